/*
 * Carries one topology change event for a node: its address, an optional name, a change status
 * code, a domain group and a priority. Events sort by priority. A caller can test whether the
 * status matches any change type that needs a topology update.
 */
package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.TopologyChangeTypes;

import java.util.List;

import lombok.Builder;
import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class ChangeTopologyEventVo implements Comparable<ChangeTopologyEventVo> {
	String nodeIp;
	String name;
	/**
	 * Starts as the NONE code name until a constructor or setter replaces it.
	 */
	String changeStatus = TopologyChangeTypes.NONE.getCodeName();
	String domainGroup;
	int priority = 0;

	public ChangeTopologyEventVo() { }

	@Builder
	public ChangeTopologyEventVo(String ipaddr, String code, String domainGroup, int priority) {
		nodeIp = ipaddr;
		changeStatus = code;
		this.domainGroup = domainGroup;
		this.priority = priority;
	}

	/**
	 * The builder cannot set name; only this constructor or the setter does.
	 */
	public ChangeTopologyEventVo(String name, String ipaddr, String code, String domainGroup, int priority) {
		this(ipaddr, code, domainGroup, priority);
		this.name = name;
	}

	/**
	 * Skips types whose isNeedToTopologyUpdate is false and returns true on the first remaining
	 * code name equal to changeStatus, ignoring case; an empty list gives false.
	 */
	public boolean isTopologyeMatchWith(List<TopologyChangeTypes> changeTypes) {
		for ( TopologyChangeTypes changeType : changeTypes ) {
			if ( changeType.isNeedToTopologyUpdate() ) {
				if (isMatchWith(changeType.getCodeName()))
					return true;
			}
		}
		return false;
	}

	private boolean isMatchWith(String codeName) {
		// Two nulls count as a match under StringUtils.equalsIgnoreCase; null against a code name
		// does not.
		return StringUtils.equalsIgnoreCase( changeStatus, codeName );
	}

	@Override
	public int compareTo(ChangeTopologyEventVo target) {
		if ( priority > target.priority) {
			return 1;
		} else if ( priority < target.priority ) {
			return -1;
		} else {
			return 0;
		}
	}
}
