/*
 * Abstract checked exception that can carry an ErrorCodes value and a free-text description
 * alongside the usual message and cause; only the ErrorCodes constructors set those two fields.
 */
package com.lansabex.wallbrain.base.exception;

import com.lansabex.wallbrain.base.ErrorCodes;

public abstract class BaseServiceException extends Exception {
	
	ErrorCodes errorCode;
	String description;
	
	public BaseServiceException() {
	}

	public BaseServiceException(String message) {
		super(message);
	}
	public BaseServiceException(Throwable cause) {
		super(cause);
	}
	public BaseServiceException(Exception ex) {
		super(ex);

	}
	public BaseServiceException(String message, Exception ex) {
		super(message, ex);
	}
	public BaseServiceException(String message, Throwable cause) {
		super(message, cause);
	}
	/**
	 * The message is built from the error code's string form, so a constant X gives "return
	 * errorCode: X".
	 */
	public BaseServiceException(ErrorCodes errorCode) {
		super("return errorCode: " + errorCode);
		this.errorCode = errorCode;
	}
	
	public BaseServiceException(ErrorCodes errorCode, String description) {
		super("return errorCode: " + errorCode);
		this.errorCode = errorCode;
		this.description = description;
	}
	
	/**
	 * Returns the ordinal, so the number depends on the constant's position in ErrorCodes; it is
	 * meaningful only when an ErrorCodes constructor set the field.
	 */
	public int getReturnCode() {
		return errorCode.ordinal();
	}
	
	public String getDescription() {
		return this.description;
	}
}
