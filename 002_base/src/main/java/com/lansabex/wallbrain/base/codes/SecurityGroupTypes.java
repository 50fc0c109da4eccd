/*
 * Names the kinds of security group by a lowercase code string, which getCodeName and toString
 * return; isOf ignores case, so isOf("FIREWALL") is true for FIREWALL.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum SecurityGroupTypes {

	 DEFAULT	( "default" )
	,FIREWALL	( "firewall" )
	,GROUPING	( "grouping" )
	,MULTI		( "multi" )
	;


	private final String codeName;



	private SecurityGroupTypes( final String codeName ) {
		this.codeName = codeName;
	}



	public String getCodeName() {
		return this.codeName;
	}


	@Override
	public String toString() {
		return this.codeName;
	}


	public boolean isOf( String codeName ) {
		return StringUtils.equalsIgnoreCase( this.codeName, codeName );
	}

}	// end of enum SecurityGroupTypes
