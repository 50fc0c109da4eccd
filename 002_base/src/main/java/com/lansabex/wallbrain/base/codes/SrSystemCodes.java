/*
 * Enumerates source systems by code string, some with mixed case or a hyphen, such as "U-Hub".
 * Each is... predicate compares this constant's code with the named constant's code, ignoring
 * case.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum SrSystemCodes {

	 ISSP	("iSSP")
	,UHUB	("U-Hub")
	,SGSP	("SGSP")
	,IT4U	("IT4U")
	,KNOX	("KNOX")
	,SEM	("SEM")
	;

	private final String codeName;



	private SrSystemCodes( final String codeName ) {
		this.codeName = codeName;
	}



	public String getCodeName() {
		return this.codeName;
	}




	/**
	 * Case-sensitive, unlike the is... predicates, so equalsName("u-hub") is false for UHUB.
	 */
	public boolean equalsName( String otherName ) {
		return StringUtils.equals( this.codeName, otherName );
	}



	@Override
	public String toString() {
		return this.codeName;
	}



	public boolean isSgsp() {

		return this.codeName.equalsIgnoreCase( SrSystemCodes.SGSP.codeName );
	}



	public boolean isUhub() {

		return this.codeName.equalsIgnoreCase( SrSystemCodes.UHUB.codeName );
	}



	public boolean isIt4u() {

		return this.codeName.equalsIgnoreCase( SrSystemCodes.IT4U.codeName );
	}

	public boolean isKnox() {
		return this.codeName.equalsIgnoreCase( SrSystemCodes.KNOX.codeName );
	}

	public boolean isSem() {
		return this.codeName.equalsIgnoreCase( SrSystemCodes.SEM.codeName );
	}

}	// end of enum SrSystemCodes
