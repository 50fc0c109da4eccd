/*
 * Checked exception that can carry an integer return code and a description besides the usual
 * message and cause.
 */
package com.lansabex.wallbrain.base;

public class ErrorCodeException extends Exception {	
	private static final long serialVersionUID = -150613496453542591L;
						 
	private int returnCode;
	private String description;
	
	public ErrorCodeException() {
		super();
	}
	
	public ErrorCodeException(String message){
		super(message);
	}
	
	public ErrorCodeException(Throwable cause){
		super(cause);
	}
	
	public ErrorCodeException(String message, Throwable cause){
		super(message, cause);
	}
	
	/**
	 * The message embeds the code, so 42 gives "return errorCode: 42"; constructors without a code
	 * leave returnCode at 0 and description null.
	 */
	public ErrorCodeException(int returnCode) {
		super("return errorCode: " + returnCode);
		this.returnCode = returnCode;
	}

	public ErrorCodeException(int returnCode, String desc) {
		super("return errorCode: " + returnCode);
		this.returnCode = returnCode;
		this.description = desc;
	}
	
	public int getReturnCode(){
		return returnCode;
	}
	
	public String getDescrption(){
		return description;
	}
}
