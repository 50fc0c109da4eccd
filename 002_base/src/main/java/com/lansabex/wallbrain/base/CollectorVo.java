/*
 * Describes a node to collect from: its address, credentials, port, type, vendor and domain group,
 * with helpers that classify it as a firewall and as a firewall of one vendor.
 */
package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.NetworkNodeTypes;

import lombok.Builder;
import lombok.Data;

import org.apache.commons.lang3.StringUtils;

@Data
public class CollectorVo {
	private String name;
	private String ipaddr;
	private String community;
	private String credentialValue;
	private String port = "161";
	private String type = NetworkNodeTypes.NETWORK.getCodeName();
	private String vendor;
	private String domainGroup = "Default";
	private String connectedFirewallId;

	public CollectorVo() { }

	/**
	 * A null or empty port leaves the default "161" in place; type, vendor and domain group keep
	 * their defaults.
	 */
	@Builder
	public CollectorVo(String ipaddr, String community, String port) {
		this.ipaddr = ipaddr;
		this.community = community;
		if ( StringUtils.isNotEmpty( port ) ) {
			this.port = port;
		}
	}

	public boolean isFirewall() {
		return StringUtils.equalsIgnoreCase( type, NetworkNodeTypes.FIREWALL.getCodeName());
	}

	/**
	 * True only when the type is the firewall code and the vendor equals the vendor code, both
	 * ignoring case.
	 */
	public boolean isSecuiFirewall() {
		if ( isFirewall() ) {
			return StringUtils.equalsIgnoreCase( vendor, FirewallVendors.TYPE_VENDOR_SECUI.getCodeName() );
		}
		return false;
	}
}
