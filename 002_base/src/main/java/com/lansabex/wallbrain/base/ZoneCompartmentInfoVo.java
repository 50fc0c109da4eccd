package com.lansabex.wallbrain.base;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

import lombok.Data;

/**
 * 
 * 방화벽관련 ZoneCompartmentVo 정보 객체.
 *
 */

@Data
public class ZoneCompartmentInfoVo {

	/**
	 * 방화벽 명
	 */
	private String	firewallName;
	
	/**
	 * 대역 명
	 */
	private String	zoneType;
	
	/**
	 * 대역 명
	 */
	private String	compartment;
	
	/**
	 * When address
	 */
	private String	whenAddress;
	
	/**
	 * 커스터마이징된 Zone명
	 */
	private String  customZoneName;
	
	/**
	 * 대역을 설명하는 기록
	 */
	private String	description;
	
	
	
	/**
	 * Lombok does not generate toString here. Since nothing is appended, the output holds only the
	 * class name and identity hash.
	 */
	@Override
	public String toString() {

		ToStringBuilder	sb = new ToStringBuilder(this, ToStringStyle.MULTI_LINE_STYLE);
		
		return sb.toString();
	}
	

}
