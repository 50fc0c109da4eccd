/*
 * Holds a named destination port range with its protocol; Lombok generates accessors, equals,
 * hashCode and toString.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;

@Data
public class RulePortDetailVo {
	String name;
	Integer dstStartPort;
	Integer dstEndPort;
	String protocol;
}
