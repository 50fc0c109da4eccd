/*
 * Pairs a protocol code name with a port range entity. The constructor chosen fixes the protocol:
 * no arguments give ANY over the range "any", integer ports give TCP, and a bare entity gives IP.
 * Both fields are final, so @Data adds getters but no setters. The static helpers turn a port
 * string into TCP entries.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.builder.PortObjectEntityBuilder;
import lombok.Data;

import java.util.List;

@Data
public class ServiceObjectPortVo {
	public static final PortObjectEntity TEMPLATE = new PortObjectEntity();
	/**
	 * A shared instance built through the entity constructor, so its protocol is IP.
	 */
	public static final ServiceObjectPortVo NEUTRAL_SERVICE_OBJECT = new ServiceObjectPortVo(PortObjectEntity.NEUTRAL_PORT_OBJECT);

	private final String protocol; 
	private final PortObjectEntity portEntity;

	public ServiceObjectPortVo() {
		this.protocol = RuleProtocols.ANY.getCodeName();
		this.portEntity = PortObjectEntityBuilder.getPortObjectByRangeStr("any");
	}

	public ServiceObjectPortVo(RuleProtocols ruleProtocols, String portStr) {
		this.protocol = ruleProtocols.getCodeName();
		this.portEntity = PortObjectEntityBuilder.getPortObjectByRangeStr(portStr);
	}

	/**
	 * Ports given as numbers are always treated as TCP.
	 */
	public ServiceObjectPortVo(int startPort, int endPort) {
		this.protocol = RuleProtocols.TCP.getCodeName();
		this.portEntity = new PortObjectEntity(startPort,endPort);
	}

	public ServiceObjectPortVo(int startPort) {
		this.protocol = RuleProtocols.TCP.getCodeName();
		this.portEntity = new PortObjectEntity(startPort);
	}

	public ServiceObjectPortVo(PortObjectEntity entity) {
		this.protocol = RuleProtocols.IP.getCodeName();// service object는 ip type을 표현하기 위한것..
		this.portEntity = entity;
	}

	/**
	 * Always parses the string as a TCP port range.
	 */
	public static ServiceObjectPortVo valueOf(String portStr) {
		return new ServiceObjectPortVo(RuleProtocols.TCP, portStr);
	}

	public static List<ServiceObjectPortVo> getServiceObjectPortVos(String inputPort) {
		return getServiceObjectPortVos(inputPort, false);
	}

	public static List<ServiceObjectPortVo> getServiceObjectPortVos(String inputPort,boolean isMerge) {
		// Makes one TCP entry per string returned by the parser, in its order; no strings yields
		// an empty list.
		List<String> ports = PortObjectEntityBuilder.parsingPortStr(inputPort);
		List<ServiceObjectPortVo> serviceObjectPortVos = Lists.newArrayList();
		for(String port : ports) {
			serviceObjectPortVos.add(new ServiceObjectPortVo(RuleProtocols.TCP, port));
		}
		return serviceObjectPortVos;
	}
}
