/*
 * Common contract: validate returns true when the given string is acceptable.
 */
package com.lansabex.wallbrain.base.validator;

public interface IValidator {
    boolean validate(String value);
}
