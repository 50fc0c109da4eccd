/*
 * Ranks security zones by name and by numeric level, from Management at 100 down to Unknown at 0.
 * Lookup by name goes through a shared CodesUtils helper, which can be given Unknown as the
 * fallback. The list helpers return code names in declaration order, which here is also descending
 * level order.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Security levels, each with its numeric rank.
 */
public enum SecurityLevels implements CodesBase< SecurityLevels > {
	 Management			( "Management",			100 )
	,SECURE_INTRANET	( "SecureIntranet",		90 )
	,MIS_SERVER_FARM	( "MisServerFarm", 		80 )
	,IntranetUserZone	( "IntranetUserZone", 	70 )
	,CMDBSERVER			( "cmdbserver", 		50 )
	,DMZ_SERVER_FARM	( "DmzServerFarm",		40 )
	,	UserZone		( "UserZone",			30 )
	,	InternetDmz		( "InternetDmz",		20 )
	,	Internet		( "Internet",			10 )
	,	Unknown			( "Unknown",			0 )
	;


	private final String codeName;
	private final int level;


	/**
	 * The field is named CodesUtils like its class, so inside this enum CodesUtils.getCode calls
	 * this instance.
	 */
	private static final CodesUtils< SecurityLevels > CodesUtils =
														new CodesUtils<>();


	SecurityLevels( final String codeName, final int level ) {
		this.codeName	= codeName;
		this.level		= level;
	}


	@Override
	public SecurityLevels getCode() {
		return this;
	}


	/**
	 * Case-sensitive, while isOf ignores case: for "DMZSERVERFARM", DMZ_SERVER_FARM.isOf is true
	 * but equalsName is false.
	 */
	@Override
	public boolean equalsName(String otherName) {
		return StringUtils.equals( this.codeName, otherName );
	}

	@Override
	public String getCodeName() {
		return this.codeName;
	}


	@Override
	public boolean isOf( String codeName ) {
		if ( this.codeName.equalsIgnoreCase( codeName ) ) {
			return true;
		}
		return false;
	}


	public static SecurityLevels getCode( String codeName ) {
		return getCode( codeName, false );
	}


	public int getLevel() {
		return this.level;
	}


	/**
	 * useDefault picks the fallback handed to the helper: Unknown when true, null when false.
	 */
	public static SecurityLevels getCode(
		String codeName
	   ,boolean useDefault
	) {

		return CodesUtils.getCode(
				SecurityLevels.values()
			,	codeName
			,	useDefault ? Unknown : null
		);
	}

	public static List< String > toAllNames() {

		List< String > names = Lists.newArrayList();
		for ( SecurityLevels code : SecurityLevels.values() ) {
			names.add( code.getCodeName() );
		}

		return names;
	}

	/**
	 * Same order as toAllNames but without Unknown, so it yields nine names.
	 */
	public static List< String > securityLevelList() {
		List< String > securityLevels = Lists.newArrayList();

		for( SecurityLevels securityLevel : SecurityLevels.values() ) {
			if ( !securityLevel.equals( SecurityLevels.Unknown ) ) {
				securityLevels.add( securityLevel.getCodeName() );
			}
		}
		return securityLevels;
	}


	public static final String[] securityLevelArray() {
		return securityLevelList().toArray( new String[0] );
	}


	@Override
	public String toString() {
		return this.codeName;
	}

}	// end of enum SecurityLevels
