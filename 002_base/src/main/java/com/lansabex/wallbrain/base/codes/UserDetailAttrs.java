/*
 * Maps user detail attribute names to the keys they stand for. EMAIL is an alias that resolves to
 * EMAIL_ADDRESS's attr, "emailAddress". getCode finds a constant by case-insensitive name, and
 * getAttr turns a name into its key or a caller's default.
 */
package com.lansabex.wallbrain.base.codes;

import org.apache.commons.lang3.StringUtils;

public enum UserDetailAttrs implements CodesBase< UserDetailAttrs > {
	  USER_NAME			( "userName" )
	, EMAIL_ADDRESS		( "emailAddress" )
	, EMAIL				( "email", UserDetailAttrs.EMAIL_ADDRESS )
	;



	private final String name;
	private final String attr;



	UserDetailAttrs( final String name ) {
		this.name = name;
		this.attr = name;
	}


	UserDetailAttrs( final String name, final String attr ) {
		this.name = name;
		this.attr = attr;
	}


	/**
	 * Copies the target's resolved attr, so an alias of an alias still lands on the root key.
	 */
	UserDetailAttrs( final String name, final UserDetailAttrs alias ) {
		this.name = name;
		this.attr = alias.getAttr();
	}


	public String getName() {
		return this.name;
	}


	public final String getAttr() {
		return this.attr;
	}


	public boolean isEqual( final String name ) {
		return this.name.equalsIgnoreCase( name );
	}


	public boolean isEqual( final UserDetailAttrs alias ) {
		return this.equals( alias );
	}


	public static UserDetailAttrs getCode( final String name ) {
		for ( UserDetailAttrs code : UserDetailAttrs.values() ) {
			if ( StringUtils.equalsIgnoreCase ( code.getName(), name ) ) {
				return code;
			}
		}
		return null;
	}


	/**
	 * getAttr("EMAIL", x) returns "emailAddress", while an unknown or null name returns
	 * defaultValue.
	 */
	public static String getAttr( final String name, final String defaultValue ) {
		UserDetailAttrs alias = UserDetailAttrs.getCode( name );
		if ( alias == null ) {
			return defaultValue;
		}
		return alias.getAttr();
	}


	@Override
	public String toString() {
		return this.name;
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#getCode()
	 */
	@Override
	public UserDetailAttrs getCode() {
		return this;
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#getCodeName()
	 */
	@Override
	public String getCodeName() {
		return this.name;
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#equalsName(java.lang.String)
	 */
	@Override
	public boolean equalsName(String otherName) {
		// Ignores case, so equalsName("EMAIL") is true for EMAIL.
		return StringUtils.equalsIgnoreCase( this.name, otherName );
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#isOf(java.lang.String)
	 */
	@Override
	public boolean isOf(String codeName) {
		// Case-sensitive, unlike equalsName and getCode, so isOf("USERNAME") is false for
		// USER_NAME.
		return StringUtils.equals( this.name, codeName );
	}


}	// end of enum UserDetailAttrs
