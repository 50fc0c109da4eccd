/*
 * Classifies topology change events by a lowercase code. isNeedToTopologyUpdate is true for every
 * type except NONE. getNetworkChangeTypes returns only the edgeadded code, and getMap maps each
 * code to itself. Name comparisons are passed to a CodesUtils helper.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

public enum TopologyChangeTypes implements CodesBase< TopologyChangeTypes > {

	EDGEADDED	( "edgeadded" )
	,FIREWALLADDED	( "firewalladded" )
	,ENABLEDZONE	( "enabledzone" )
	,NONE	( "none" )
	;

	public static List<String> getNetworkChangeTypes() {
		return Lists.newArrayList(
				EDGEADDED.codeName
		);
	}

	private final String codeName;
	/**
	 * This is an instance field, not a static one, so each constant builds its own helper; it is
	 * also public.
	 */
	public final CodesUtils<TopologyChangeTypes> CodeUtils
		= new CodesUtils<TopologyChangeTypes>();



	private TopologyChangeTypes( final String codeName ) {
		this.codeName = codeName;
	}



	@Override
	public String getCodeName() {
		return this.codeName;
	}

	public boolean isNeedToTopologyUpdate() {
		return 	FIREWALLADDED.equals( this )
				|| EDGEADDED.equals( this )
				|| ENABLEDZONE.equals( this );
	}

	public static Map< String, String > getMap() {
		Map< String, String > map = Maps.newHashMap();

		for (TopologyChangeTypes code : TopologyChangeTypes.values()) {
			map.put(code.getCodeName(), code.getCodeName());
		}
		return map;
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#getCode()
	 */
	@Override
	public TopologyChangeTypes getCode() {
		return this;
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#equalsName(java.lang.String)
	 */
	@Override
	public boolean equalsName( String otherName ) {
		// Passes this constant and the name to the helper, which decides how they are compared.
		return CodeUtils.equalsName( this, otherName );
	}


	/**
	 * @see com.lansabex.wallbrain.base.codes.CodesBase#isOf(java.lang.String)
	 */
	@Override
	public boolean isOf( String codeName ) {
		return CodeUtils.isOf( this, codeName );
	}

}
