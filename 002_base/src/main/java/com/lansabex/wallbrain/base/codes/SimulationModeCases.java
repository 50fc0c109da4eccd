/*
 * Lists outcome codes for simulation mode, each with its string form. getCode finds a case by
 * case-insensitive match, and toAllNames returns every code string in declaration order.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public enum SimulationModeCases implements CodesBase < SimulationModeCases >{

	/**
	 * The session-log constants drop their prefix in the code string, so SESSION_LOG_ALLOW is
	 * "ALLOW"; SESSION_LOG_NOTSUPPORT is the exception and keeps it.
	 */
	OK					("OK")
	, WRONG_PASSWORD	("WRONG_PASSWORD")
	, WRONG_USERID		("WRONG_USERID")
	, CANNOT_CONNECT	("CANNOT_CONNECT")

	, SESSION_LOG_NOTFOUND		("NOTFOUND")
	, SESSION_LOG_ALLOW			("ALLOW")
	, SESSION_LOG_DENY			("DENY")
	, SESSION_LOG_SLOWQUERY		("SLOWQUERY")
	, SESSION_LOG_NOTSUPPORT	("SESSION_LOG_NOTSUPPORT")

	, SESSION_SAMPLE_CASE		("SAMPLE_CASE")

	, APPLY_ERROR		("APPLY_ERROR")
	;


	private final String codeName;


	SimulationModeCases(String codeName) {
		this.codeName = codeName;
	}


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
		if( this.codeName.equalsIgnoreCase( codeName ) ) {
			return true;
		}

		return false;
	}


	/**
	 * Linear, case-insensitive scan: getCode("deny") returns SESSION_LOG_DENY, and an unknown or
	 * null name returns null.
	 */
	public static SimulationModeCases getCode( String codeName ) {

		for( SimulationModeCases code : SimulationModeCases.values() ) {
			if ( StringUtils.equalsIgnoreCase( code.getCodeName(), codeName ) ) {
				return code;
			}
		}

		return null;
	}


	public static List< String > toAllNames() {

		List< String > names = Lists.newArrayList();
		for ( SimulationModeCases code : SimulationModeCases.values() ) {
			names.add( code.getCodeName() );
		}

		return names;
	}


	@Override
	public String toString() {
		return this.codeName;
	}


	@Override
	public SimulationModeCases getCode() {
		return this;
	}
}
