/*
 * Describes a department by code, name, representative code and name, and two Gbm values, all
 * strings with Lombok getters, setters, equals and hashCode.
 */
package com.lansabex.wallbrain.base;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;

@EqualsAndHashCode
public class DeptInfoVo {
	@Setter
	@Getter
    private String deptCode;
    @Setter
    @Getter
	private String deptName;
    @Setter
    @Getter
    private String representCode;
    @Setter
    @Getter
	private String representName;
    @Setter
    @Getter
	private String GbmCode;
    @Setter
    @Getter
	private String GbmName;

	/**
	 * Lists only the first four values, unlabelled, for example DeptInfoVo[D1,Sales,R1,N1]; the
	 * Gbm fields count in equals but are left out here.
	 */
	@Override
	public String toString(){
		ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);

		sb.append(this.deptCode);
		sb.append(this.deptName);
		sb.append(this.representCode);
		sb.append(this.representName);

		return sb.toString();
	}
}
