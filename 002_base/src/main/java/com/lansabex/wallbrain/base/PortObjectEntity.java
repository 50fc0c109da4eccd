/*
 * Concrete port range storing start and end as Integer fields, with static factories that parse
 * text through a shared template instance.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;

@Getter
@Setter
@EqualsAndHashCode(callSuper=false)
public class PortObjectEntity extends PortEntityBase<PortObjectEntity> {

	/**
	 * Used only as the receiver for valueOfType; parsing builds new objects and leaves this one at
	 * 0-65535.
	 */
	public static final PortObjectEntity TEMPLATE    = new PortObjectEntity();
	/**
	 * Goes through the single-port constructor, so both ports are 99999.
	 */
	public static final PortObjectEntity InvalidPortObject = new PortObjectEntity(INVALID_PORT);       // invalid Port 인스턴스를 만들 경우....
	public static final PortObjectEntity NEUTRAL_PORT_OBJECT = new PortObjectEntity(NEUTRAL_PORT);

	private Integer startPort;
	private Integer endPort;

	/**
	 * The no-argument form covers every port.
	 */
	public PortObjectEntity() {
		updateBy(ANY_PORT, MAX_PORT);
	}
	
	public PortObjectEntity(Integer inStartPort) {
		updateBy(inStartPort);
	}
	
	public PortObjectEntity(Integer startPort, Integer endPort) {
		updateBy(startPort, endPort);
	}
	
	@Override
	public PortObjectEntity newInstance(int start, int end) {
		return new PortObjectEntity(start, end);
	}
	
	@Override
	public String toString() {
		return this.toStringRangeFormat();
	}
	
	public static PortObjectEntity valueOf (String portStr) {
        return TEMPLATE.valueOfType(portStr);
	}
	
	/**
	 * Splits on comma, slash and semicolon and skips blank pieces, so "80, /443" gives [80, 443];
	 * the pieces are not parsed.
	 */
	public static List<String> toPortList(String portStr) {
		List<String> portList = Lists.newArrayList();
		String[] portArray = portStr.split(",|/|;");
		for (String portEntry : portArray) {
			if (StringUtils.isEmpty(portEntry) || StringUtils.isWhitespace(portEntry)) {
				continue;
			}
			portList.add(StringUtils.trim(portEntry));
		}

		return portList;
	}
	
	/**
	 * The whole string becomes one entity; commas are not split here.
	 */
	public static List<PortObjectEntity> getPortObjectEntity(String portStr) {
		return Lists.newArrayList(TEMPLATE.valueOfType(portStr));
	}

	public static PortObjectEntity valueOf (int port) {
        return new PortObjectEntity(port);
	}	
}
