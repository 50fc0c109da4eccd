/*
 * Describes one user directory provider by type, name, addresses, port, key, base domain and
 * priority, all strings. getProviderNameByTypes turns an LDAP-style base DN into a dotted name via
 * domainRegExp, isLdapDomain compares against that, and isRadiusDomain compares against the base
 * domain's host part.
 */
package com.lansabex.wallbrain.base;

import com.lansabex.wallbrain.base.codes.DomainUserProviderTypes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@EqualsAndHashCode
@ToString
public class DomainUserProviderInfoVo {
	
	public static final String facebookAppId = "YOUR_FACEBOOK_APP_ID";
	public static final String facebookAppSecret = "YOUR_FACEBOOK_APP_SECRET";
	
	@Getter
	@Setter
	String providerType;
	@Getter
	@Setter
	String providerName;
	@Getter
	@Setter
	String providerIp;
	@Getter
	@Setter
	String secondaryIp;
	@Getter
	@Setter
	String providerPort;
	@Getter
	@Setter
	String providerKey;
	@Getter
	@Setter
	String baseDomain;
	/**
	 * Defaults to "2147483647", the string form of Integer.MAX_VALUE.
	 */
	@Getter
	@Setter
	String priority = Integer.toString(Integer.MAX_VALUE);

	public DomainUserProviderInfoVo(){
	}

	public DomainUserProviderInfoVo(String ip, String port){
		this(ip, port, null);
	}
	
	/**
	 * A null or empty type falls back to the default type code from DomainUserProviderTypes.
	 */
	public DomainUserProviderInfoVo(String ip, String port, String type){
		this.providerIp = ip;
		this.providerPort = port;
		if( StringUtils.isEmpty(type) ) {
			this.providerType = DomainUserProviderTypes.KNOX.getCodeName();
		}else {
			this.providerType = type;
		}
	}

	public String getProviderNameByTypes() {
		if (getBaseDomain() != null) {
			return domainRegExp(getBaseDomain());
		}
		return null;
	}

	/**
	 * equalsIgnoreCase is null-safe, so a null domainName matches when baseDomain is null or has
	 * no DC parts.
	 */
	public Boolean isLdapDomain(String domainName) {
		if (StringUtils.equalsIgnoreCase(domainName, getProviderNameByTypes())) {
			return true;
		}
		return false;
	}

	/**
	 * Unlike isLdapDomain, this needs baseDomain to be non-null.
	 */
	public Boolean isRadiusDomain(String domainName) {
		// compares against the part of the base domain before the first ':'
		if (StringUtils.equalsIgnoreCase(domainName, baseDomain.split(":")[0])) {
			return true;
		}
		return false;
	}

	/**
	 * Strips spaces, then joins each DC value with dots: "CN=Users, DC=corp, DC=example" gives
	 * "corp.example"; no DC= match gives null.
	 */
	public String domainRegExp(String name) {

		Pattern pattern = Pattern.compile("(?i)(DC=)+([a-zA-Z0-9-]*)");

		StringBuilder sb = new StringBuilder();
		Matcher m = pattern.matcher(name.replace(" ", ""));

		while (m.find()) {
			sb.append(m.group(2));
			sb.append(".");
		}

		String tmp = sb.toString();

		if (tmp.length() > 0) {
			return tmp.substring(0, tmp.length() - 1);
		} else {
			return null;
		}
	}
}
