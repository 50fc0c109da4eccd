/*
 * Empty Lombok data type with no fields, so it carries no state.
 */
package com.lansabex.wallbrain.base.fw;

import lombok.Data;

@Data
public class FwSessionContext {

}
