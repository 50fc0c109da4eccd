/*
 * Defines the permission domains as enum constants, each carrying a code name, a singular type
 * name, a type name used when granting rights, edit/remove/create flags, an audit flag, a role
 * level from 1 to 5 and an optional parent domain. The static to*Authorities methods pick
 * constants whose role level is at or below a threshold, and listsByUserRole maps a role string
 * onto one of those sets as code names. findBy resolves a name back to a constant, while LIST,
 * ListForFPAS and ListForCreate are fixed, hand-picked subsets. toString yields the code name, so
 * string output differs from name().
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 권한 도메인을 관리하기 위한 enumeration class
 */
public enum AuthorityDomains {
	ADMINUSERS("adminUsers", "AdminUser", "ADMINUSER",false, false, false, true,1),
	REQUESTRULESETS("requestRuleSets", "RequestRuleSet", "RULESET",true, true, true, false,1),
	DONERULESETS("doneRuleSets", "DoneRuleSet", "RULESET",true, false, false, false,1),
	PROVISIONRULES("provisionRules", "ProvisionRule", "",false, false, false, false,1),
	EXPIRERULESETS("expireRuleSets", "ExpireRuleSet", "RULESET",false, false, false, false,1),
	FIREWALLS("firewalls", "Firewall", "FIREWALL",true, false, true, false,1),
	CHANGEHISTORIES("changeHistories", "ChangeHistory", "",false, false, false, false,1),
	FIREWALLANALYSES("firewallRuleAnalyses", "FirewallRuleAnalysis", "FirewallRuleAnalysis",true, true, true, false,1),
	USERDETAILS("userDetails", "UserDetail", "USERDETAIL",true, false, false, true,1, ADMINUSERS),
	// admin role
	REWRITEREFERENCES("rewriteReferences", "RewriteReference", "REWRITEREFERENCE",false, false, true, false,2),
	ADMINUSERSETTINGS("adminUserSettings", "AdminUserSetting", "",true, true, true, false,2, ADMINUSERS),
	NETWORKNODES("networkNodes", "NetworkNode", "NetworkNode",false, false, false, false,2),
	ROUTEEDGES("routeEdges", "RouteEdge", "RouteEdge",true, false, false, false,2),
	WORKGROUPS("workGroups", "WorkGroup", "WORKGROUP",true, false, true, false,2),
	RULESETSTATUSHISTORY("ruleSetStatusHistories","RuleSetStatusHistory","RULESETSTATUSHISTORY",false,false,false,false,2),
	WEBRATING("webRatings","WebRating","WEBRATING",false,false,true,false,2),
	WEBSECURITYTEMPLATE("webSecurityTemplates","webSecurityTemplate","WEBSECURITYTEMPLATE",true,false,true,false,2),
	// superadmin role
	AUTHORITIES("authorities", "Authority", "",true, false, false, false,3),
	WORKGROUPENTRIES("workGroupEntries", "WorkGroupEntry", "", true, true, true, false,3, ADMINUSERS),
	DOMAINGROUPS("domainGroups", "DomainGroup", "",true, false, true, false,3),
	DOMAINS("domains", "Domain", "DOMAIN",true, false, true, false,3,  DOMAINGROUPS),
	FIREWALLSECURITYTEMPLATE("firewallSecurityTemplates","FirewallSecurityTemplate","FIREWALLSECURITYTEMPLATE",true,false,true,false,3),
	ZONESECURITYTEMPLATE("zoneSecurityTemplates","ZoneSecurityTemplate","ZONESECURITYTEMPLATE",true,false,true,false,3),
	FIREWALLCOMPARTMENTS("firewallCompartments", "FirewallCompartment", "",true, false, true, false,3),
	// systemadmin role
	NODESYSTEMS("nodeSystems", "NodeSystem", "NodeSytem",true, false, false, false,4),
	FIREWALLSESSIONCHECKHISTORIES("firewallSessionCheckHistories", "FirewallSessionCheckHistory", "FirewallSessionCheckHistory",false, false, false, false,4),
	SESSIONEVENTS("sessionEvents", "SessionEvent", "SessionEvent",false, false, false, false,4),
	NOTICES("notices", "Notice", "NOTICE",true, false, true, false,4),
	ACCESSCONTROL("accessControls", "AccessControl", "ACCESSCONTROL",true, false, true, false,4),
	PROVISIONRULEVIEWS("provisionRuleViews", "ProvisionRuleView", "",false, false, false, false,5),
	NOTALLOW("notAllow", "NotAllow", "NotAllow",false, false, false, false,5)
	;


	/**
	 * ROLE_SYSTEMADMIN yields the 29 constants up to level 4, ROLE_SUPERADMIN the 24 up to level
	 * 3, and any other role the 17 up to level 2; matching ignores case, a null role throws
	 * NullPointerException, and array order follows HashSet iteration rather than declaration
	 * order.
	 */
	public static final String[] listsByUserRole(String role){

		String[] list=null;
		if(role.equalsIgnoreCase("ROLE_SYSTEMADMIN") ) {
			list=toSystemAuthorities().stream().map(AuthorityDomains::getCodeName).toArray(String[]::new);
		}
		else if(role.equalsIgnoreCase("ROLE_SUPERADMIN")) {
			list=toSuperAuthorities().stream().map(AuthorityDomains::getCodeName).toArray(String[]::new);
		}
		else {
			list=toAdminAuthorities().stream().map(AuthorityDomains::getCodeName).toArray(String[]::new);
		}
		return list;
	}

	// the role level.
	public static int RoleLevelProtected = 0;
	/**
	 * Thresholds compared against each constant's roleLevel; declared levels run 1 to 5, so the
	 * two level 5 constants fall outside every set built here.
	 */
	public static int RoleLevelView = 1;
	public static int RoleLevelAdmin = 2;
	public static int RoleLevelSuperAdmin = 3;
	public static int RoleLevelSystemAdmin = 4;

	private final String codeName;

	private final String singularDomainTypeName;

	private final String authorizedDomainTypeName;

	/** 수정권한 여부 **/
	private final boolean isEditable;

	/** 삭제권한 여부 **/
	private final boolean isRemovable;

	/** 생성권한 여부 **/
	private final boolean isCreatable;

	/**
	 * True only for ADMINUSERS and USERDETAILS.
	 */
	private final boolean needAudit;

	private final int roleLevel;

	/**
	 * Null unless the nine-argument constructor receives one; USERDETAILS, ADMINUSERSETTINGS and
	 * WORKGROUPENTRIES point to ADMINUSERS, and DOMAINS to DOMAINGROUPS, which must be declared
	 * earlier because an enum constant cannot reference a later one.
	 */
	private final AuthorityDomains parentAuthorityDomains;

	/**
	 * Filled from the constants' code names during class initialization, after every constant
	 * exists; getArray returns this same array instance, so a caller writing into it changes it
	 * for all callers.
	 */
	private static final String[] LIST = new String[] {
		ADMINUSERS.codeName,
		REQUESTRULESETS.codeName,
		DONERULESETS.codeName,
		PROVISIONRULES.codeName,
		CHANGEHISTORIES.codeName,
		WORKGROUPS.codeName,
		WORKGROUPENTRIES.codeName,
		USERDETAILS.codeName,
		ADMINUSERSETTINGS.codeName,
		AUTHORITIES.codeName,
		DOMAINGROUPS.codeName,
		DOMAINS.codeName,
		FIREWALLS.codeName,
		FIREWALLANALYSES.codeName,
		FIREWALLCOMPARTMENTS.codeName,
		NETWORKNODES.codeName,
		ROUTEEDGES.codeName,
		ACCESSCONTROL.codeName,
		WEBRATING.codeName,
		WEBSECURITYTEMPLATE.codeName,
		REWRITEREFERENCES.codeName
	};


	/**
	 * Kept private and handed out only as a copy by toFpasAuthorities, so callers cannot alter it.
	 */
	private final static List<AuthorityDomains> ListForFPAS = Lists.newArrayList(
			REQUESTRULESETS,
			DONERULESETS,
			FIREWALLANALYSES,
			ADMINUSERS,
			FIREWALLS,
			WORKGROUPS,
			AUTHORITIES,
			WORKGROUPENTRIES,
			DOMAINGROUPS,
			DOMAINS,
			FIREWALLCOMPARTMENTS,
			ZONESECURITYTEMPLATE,
			NOTICES
	);

	/**
	 * Only REQUESTRULESETS, DONERULESETS and FIREWALLANALYSES count as create-list members for
	 * isListForCreate.
	 */
	private final static List<AuthorityDomains> ListForCreate = Lists.newArrayList(
			REQUESTRULESETS,
			DONERULESETS,
			FIREWALLANALYSES
	);


	/**
	 * Delegates with a null parent, so constants declared with eight arguments have no parent
	 * domain.
	 */
	AuthorityDomains(String codeName, String singularDomainTypeName,
		String authorizedDomainTypeName,boolean isEditable, boolean isRemovable, boolean isCreatable, boolean needAudit, int roleLevel) {
		this(codeName, singularDomainTypeName, authorizedDomainTypeName, isEditable, isRemovable, isCreatable, needAudit, roleLevel , null);
	}

	AuthorityDomains(String codeName, String singularDomainTypeName,
		String authorizedDomainTypeName,boolean isEditable, boolean isRemovable, boolean isCreatable, boolean needAudit, int roleLevel, AuthorityDomains parentAuthorityDomains) {
		this.codeName = codeName;
		this.singularDomainTypeName = singularDomainTypeName;
		this.authorizedDomainTypeName = authorizedDomainTypeName;
		this.isEditable = isEditable;
		this.isRemovable = isRemovable;
		this.isCreatable = isCreatable;
		this.needAudit = needAudit;
		this.roleLevel = roleLevel;
		this.parentAuthorityDomains = parentAuthorityDomains;
	}

	public String getCodeName() {
		return codeName;
	}

	/**
	 * 권한 부여시 해당 자원 타입을 알수있는 이름을 반환
	 * @return 권한 부여시 해당 자원 타입을 알수있는 이름
	 */
	public String authorizedDomainTypeName() {
		// Several constants, such as PROVISIONRULES and AUTHORITIES, hold an empty string here
		// rather than null.
		return authorizedDomainTypeName;
	}

	public String singularDomainTypeName() {
		return singularDomainTypeName;
	}

	public boolean isEditable() {
		return isEditable;
	}
	public boolean getIsEditable() {
		return isEditable;
	}

	public boolean isCreatable() {
		return isCreatable;
	}
	public boolean getIsCreatable() {
		return isCreatable;
	}

	public boolean isRemovable() {
		return isRemovable;
	}
	public boolean getIsRemovable() {
		return isRemovable;
	}


	public boolean needAudit() {
		return needAudit;
	}

	public int getRoleLevel() {
		return roleLevel;
	}

	public AuthorityDomains getParentAuthorityDomains() {
		return parentAuthorityDomains;
	}

	/**
	 * Case-sensitive and null-safe through StringUtils.equals, so "AdminUsers" or null gives false
	 * for ADMINUSERS.
	 */
	public boolean equalsName(String otherName) {
		return StringUtils.equals(codeName, otherName);
	}

	/**
	 * Joins every code name in declaration order with commas and no trailing separator, giving
	 * "adminUsers,requestRuleSets,..." through "notAllow".
	 */
	public static String toAllNames() {
		StringBuilder sb = new StringBuilder();
		for (AuthorityDomains authorityDomain : values()) {
			if (sb.length() != 0) {
				sb.append(",");
			}
			sb.append(authorityDomain.getCodeName());
		}
		return sb.toString();
	}

	/**
	 * Tests each constant in declaration order, singular name first and then code name, both
	 * ignoring case, and returns the first hit; "firewall" and "FIREWALLS" both resolve to
	 * FIREWALLS, while null or an unknown name returns null.
	 */
	public static AuthorityDomains findBy(String domainTypeName) {
		for (AuthorityDomains authorityDomain : values()) {
			if (authorityDomain.singularDomainTypeName.equalsIgnoreCase(domainTypeName)) {
				return authorityDomain;
			}
			else if (authorityDomain.codeName.equalsIgnoreCase(domainTypeName)) {
				return authorityDomain;
			}

		}
		return null;
	}



	/**
	 * Returns a new mutable HashSet each call; levels 1 to 4 give 29 constants.
	 */
	public static Set<AuthorityDomains> toSystemAuthorities() {
		Set<AuthorityDomains> authorityDomains = Sets.newHashSet();
		for (AuthorityDomains authorityDomain : values()) {
			if (authorityDomain.roleLevel <= RoleLevelSystemAdmin )
				authorityDomains.add(authorityDomain);
		}
		return authorityDomains;
	}



	/**
	 * Levels 1 to 3 give 24 constants.
	 */
	public static Set<AuthorityDomains> toSuperAuthorities() {
		Set<AuthorityDomains> authorityDomains = Sets.newHashSet();
		for (AuthorityDomains authorityDomain : values()) {
			if (authorityDomain.roleLevel <= RoleLevelSuperAdmin )
				authorityDomains.add(authorityDomain);
		}
		return authorityDomains;
	}

	/**
	 * Only level 1 qualifies, giving 9 constants such as ADMINUSERS and FIREWALLS.
	 */
	public static Set<AuthorityDomains> toViewerAuthorities() {
		Set<AuthorityDomains> authorityDomains = Sets.newHashSet();
		for (AuthorityDomains authorityDomain : values()) {
			if (authorityDomain.roleLevel <= RoleLevelView)
				authorityDomains.add(authorityDomain);
		}
		return authorityDomains;
	}

	/**
	 * Levels 1 and 2 give 17 constants.
	 */
	public static Set<AuthorityDomains> toAdminAuthorities() {
		Set<AuthorityDomains> authorityDomains = Sets.newHashSet();
		for (AuthorityDomains authorityDomain : values()) {
			if (authorityDomain.roleLevel <= RoleLevelAdmin )
				authorityDomains.add(authorityDomain);
		}
		return authorityDomains;
	}


	public static List<AuthorityDomains> toFpasAuthorities() {
		return Lists.newArrayList(ListForFPAS);
	}

	/**
	 * Filters with RoleLevelSystemAdmin, so the result is the 29 code names up to level 4 in
	 * declaration order.
	 */
	public static String[] toAdminAuthorityNames() {
		List<String> names = Lists.newArrayList();
		for (AuthorityDomains authorityDomain : values()) {
			if (authorityDomain.getRoleLevel() <= RoleLevelSystemAdmin) {
				names.add(authorityDomain.getCodeName());
			}
		}
		return names.toArray(new String[names.size()]);
	}

	/**
	 * Because this returns the code name, Enum.valueOf cannot parse the output; valueOf needs
	 * "FIREWALLS", not "firewalls".
	 */
	@Override
	public String toString() {
		return codeName;
	}


	/**
	 * A LinkedHashMap keeps declaration order, mapping each constant name to its code name, for
	 * example "FIREWALLS" to "firewalls".
	 */
	public static Map<String, String> toMap() {
		Map<String, String> map = Maps.newLinkedHashMap();
		for(AuthorityDomains x : AuthorityDomains.values()){
			map.put(x.name().toString(), x.getCodeName());
		}
		return map;
	}

	public static boolean isListForCreate(AuthorityDomains authorityDomains) {
		return ListForCreate.contains(authorityDomains);
	}



	public static String[] getArray() { return LIST; }
}
