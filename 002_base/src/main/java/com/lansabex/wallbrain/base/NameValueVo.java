/*
 * A plain name/value pair; Lombok generates the accessors, equality and both constructors.
 */
package com.lansabex.wallbrain.base;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@AllArgsConstructor
@Data
public class NameValueVo {
    private String name;
    private String value;
}
