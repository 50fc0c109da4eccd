/*
 * Configures the inherited AES string cipher with a fixed string passed to the superclass
 * constructor and a fixed key returned by getKey.
 */
package com.lansabex.wallbrain.utils.cipher;

import com.lansabex.wallbrain.base.helper.CipherAesString;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CipherAesStringData extends CipherAesString {
	private static final Logger log = LoggerFactory.getLogger(CipherAesStringData.class);
	
	public CipherAesStringData() {
		super("$$v0$$");
	}
	
	/**
	 * Overrides the superclass key source, so every instance returns this same constant key.
	 */
	@Override
	public String getKey() {
		return "PLACEHOLDER_KEY!";
	}
}
