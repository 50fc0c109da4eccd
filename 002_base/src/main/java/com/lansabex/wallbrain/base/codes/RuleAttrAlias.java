/*
 * Maps rule attribute names, as they arrive in text, to the attribute key each one stands for, so
 * that several spellings resolve to one key. Each constant holds its own name and an attr; an
 * alias constant copies its attr from an earlier constant, so sourceAddress gets srcAddr's attr,
 * "srcAddr". getCode finds a constant by case-insensitive name, and getAttr turns a name into its
 * key or a caller's default. Static lists group constants into categories, and the is...Type
 * methods test membership in them.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum RuleAttrAlias implements CodesBase< RuleAttrAlias > {
	ruleId					("ruleId"),
	RULE_ADDRESS			("ruleAddress"),

	srcAddr					("srcAddr"),
	/**
	 * The target must be declared earlier, so that it is already constructed when its attr is
	 * read.
	 */
	srcAddress				("srcAddress", srcAddr),
	sourceAddress			("sourceAddress", srcAddr),
	dstAddr					("dstAddr"),
	dstAddress				("dstAddress", dstAddr),
	destAddress				("destAddress", dstAddr),
	dstPort					("dstPort"),

	ADDRESS_NAME			("addressName"),
	addressType				("addressType"),
	addrType				("addrType", addressType),

	zoneType				("zoneType"),
	srcZone					("srcZone"),
	dstZone					("dstZone"),
	protocol				("protocol"),
	proto					("proto", protocol),

	action					("action"),
	misId					("misId"),
	requestUserId			("requestUserId"),
	REQUEST_USER_EMAIL_ADDRESS("requestUserEmailAddress"),
	statusCode				("statusCode"),
	expireDateTime			("expireDateTime"),
	startDateTime			("startDateTime"),
	COMMENT					("comment"),
	ALL						("allColumn"),

	REGISTRATION_DATETIME_ATTR ("registrationDateTime"),

	RULE_TAG				("ruleTag"),

	OPPOSITE_RULE_TAG		("oppositeRuleTag"),

	SRC_ADDR_TAG			("srcAddrTag"),

	DST_ADDR_TAG			("dstAddrTag"),

	SERVICE					("service"),

	RULE_ORDER_SET			("ruleOrderSet"),
	RULE_ORDER_DIRECTION	("ruleOrderDirection"),

	APPLICATION				("application"),

	DISCOVERED_SRC_ZONE					("discoveredSrcZone"),
	DISCOVERED_DST_ZONE					("discoveredDstZone"),
	SRC_DISCOVERED_FIREWALL_ZONE_ADDRESS("srcDiscoveredFirewallZoneAddress"),
	DST_DISCOVERED_FIREWALL_ZONE_ADDRESS("dstDiscoveredFirewallZoneAddress"),

	/* attributes for lambda object */
	LAMBDA_OBJECT_DEFAULT		("default"),
	LAMBDA_OBJECT_REQUEST_RULE	("requestRule"),
	LAMBDA_OBJECT_NETWORK_CLASS	("networkClass"),
	LAMBDA_OBJECT_NETWORK_MASKBIT("networkMaskBit"),

	RULESET_ID ("ruleSetId"),

	firewall	("firewall"),
	/**
	 * FIREWALL_ID resolves to the attr "firewall", so both names select the same key.
	 */
	FIREWALL_ID	("firewallId",firewall);


	/**
	 * name is the spelling matched on lookup; attr is the key it resolves to, and equals name
	 * unless the constant is an alias.
	 */
	private final String name;
	private final String attr;

	/**
	 * Static fields of an enum are set only after every constant is built, so these lists can name
	 * constants; each category method just calls contains on one of them.
	 */
	private static final List< RuleAttrAlias > DateTimeTypeLists =
		Lists.newArrayList(
			RuleAttrAlias.expireDateTime,
			RuleAttrAlias.startDateTime,
			RuleAttrAlias.REGISTRATION_DATETIME_ATTR
			);


	private static final List< RuleAttrAlias > RuleAddressTypeLists =
		Lists.newArrayList(
			RuleAttrAlias.srcAddr,
			RuleAttrAlias.dstAddr
			);


	private static final List< RuleAttrAlias > StringTypeLists =
		Lists.newArrayList(
			RuleAttrAlias.protocol,
			RuleAttrAlias.action,
			RuleAttrAlias.statusCode,
			RuleAttrAlias.APPLICATION,
			RuleAttrAlias.srcZone,
			RuleAttrAlias.dstZone
			);


	private static final List< RuleAttrAlias > FirewallZoneTypeLists =
		Lists.newArrayList(
			RuleAttrAlias.DISCOVERED_SRC_ZONE,
			RuleAttrAlias.DISCOVERED_DST_ZONE
			);


	private static final List< RuleAttrAlias > FirewallZoneAddressTypeLists =
		Lists.newArrayList(
			RuleAttrAlias.SRC_DISCOVERED_FIREWALL_ZONE_ADDRESS,
			RuleAttrAlias.DST_DISCOVERED_FIREWALL_ZONE_ADDRESS
			);



	RuleAttrAlias (
		final String name
	) {
		this.name = name;
		this.attr = name;
	}


	RuleAttrAlias (
			final String name
			,final String attr
		) {
			this.name = name;
			this.attr = attr;
		}


	/**
	 * Copies the target's resolved attr rather than its name, so an alias of an alias still ends
	 * at the root key.
	 */
	RuleAttrAlias (
		final String name
	   ,final RuleAttrAlias ruleAttrAlias
	) {
		this.name = name;
		this.attr = ruleAttrAlias.getAttr();
	}


	public String getName() {
		return name;
	}

	public final String getAttr() {
		return attr;
	}


	/**
	 * Compares ignoring case, so isEqual("SRCADDR") is true for srcAddr; a null argument gives
	 * false.
	 */
	public boolean isEqual( String name ) {
		if ( this.name.equalsIgnoreCase( name ) ) {
			return true;
		}
		return false;
	}


	public boolean isEqual( RuleAttrAlias ruleAttrAlias ) {
		if ( this.equals( ruleAttrAlias ) ) {
			return true;
		}
		return false;
	}


	/**
	 * Scans the constants in declaration order with a case-insensitive compare, so a null or
	 * unknown name returns null. For example, "SourceAddress" returns sourceAddress itself, not
	 * srcAddr; use getAttr to reach the shared key.
	 */
	public static RuleAttrAlias getCode( String name ) {
		for ( RuleAttrAlias code : RuleAttrAlias.values() ) {
			if ( StringUtils.equalsIgnoreCase( code.getName(), name ) ) {
				return code;
			}
		}

		return null;
	}


	/**
	 * getAttr("destAddress", x) returns "dstAddr", while an unknown or null name returns
	 * defaultValue.
	 */
	public static String getAttr( String name, String defaultValue ) {
		RuleAttrAlias ruleAttrAlias = RuleAttrAlias.getCode( name );

		if ( ruleAttrAlias == null ) {
			return defaultValue;
		}

		return ruleAttrAlias.getAttr();
	}


	public boolean isDateTimeType() {
		return DateTimeTypeLists.contains( this );
	}


	public boolean isRuleAddressType() {
		return RuleAddressTypeLists.contains( this );
	}


	public boolean isStringType() {
		return StringTypeLists.contains( this );
	}


	public boolean isFirewallZoneType() {
		return FirewallZoneTypeLists.contains( this );
	}


	public boolean isFirewallZoneAddressType() {
		return FirewallZoneAddressTypeLists.contains( this );
	}


	/**
	 * Builds a new list on every call, holding the discovered zone and zone-address constants plus
	 * srcZone and dstZone; zoneType is not in it.
	 */
	public boolean isAttrAboutZone() {

		List< RuleAttrAlias > aboutZone = Lists.newArrayList();
		aboutZone.addAll( FirewallZoneTypeLists );
		aboutZone.addAll( FirewallZoneAddressTypeLists );
		aboutZone.addAll(
				Lists.newArrayList(
						RuleAttrAlias.srcZone
					,	RuleAttrAlias.dstZone
				)
		);

		return aboutZone.contains( this );
	}

	/**
	 * @return true if the attribute is 'dstPort' else false;
	 */
	public boolean isRulePortType() {
		return RuleAttrAlias.dstPort.equals( this );
	}

	/**
	 * Only RULE_ORDER_SET counts; RULE_ORDER_DIRECTION returns false.
	 */
	public boolean isRuleOrderType( ) {
		return RuleAttrAlias.RULE_ORDER_SET.equals( this );
	}

	@Override
	public String toString() {
		return name;
	}


	@Override
	public RuleAttrAlias getCode() {
		return this;
	}


	@Override
	public String getCodeName() {
		return name;
	}

	@Override
	public boolean equalsName(String otherName) {
		return StringUtils.equalsIgnoreCase( name, otherName );
	}


	/**
	 * Unlike equalsName, getCode and isEqual, this compare is case-sensitive, so isOf("SRCADDR")
	 * is false for srcAddr.
	 */
	@Override
	public boolean isOf( String codeName ) {
		return StringUtils.equals( name, codeName );
	}
}
