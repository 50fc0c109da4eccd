/*
 * Encrypts and decrypts strings with AES, using a key from the subclass's getKey, and tags each
 * result with a six-character version prefix. The instance's version decides how encrypt works,
 * but decrypt reads the version from the value itself, so one instance can read all three formats.
 * $$v0$$ is ECB with the raw key bytes, $$v1$$ is CBC with a random IV and the raw key bytes, and
 * $$v2$$ is CBC with the key hashed down to 16 bytes.
 */
package com.lansabex.wallbrain.base.helper;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang3.BooleanUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CipherAesString {
	private static final Logger log = LoggerFactory
			.getLogger(CipherAesString.class);

	private static final Map<String, String> providers = new HashMap<String, String>();
	static {
		providers.put("$$v2$$", "AES/CBC/PKCS5Padding"); // DIGEST
		providers.put("$$v1$$", "AES/CBC/PKCS5Padding"); // EXPLICIT IV
		providers.put("$$v0$$", "AES/ECB/PKCS5Padding");
	}

	private static final Map<String, Boolean> useDigests = new HashMap<String, Boolean>();
	static {
		useDigests.put("$$v2$$", Boolean.TRUE);
		useDigests.put("$$v1$$", Boolean.FALSE);
		useDigests.put("$$v0$$", Boolean.FALSE);
	}

	private final String ver;

	public CipherAesString() {
		this.ver = "$$v2$$";
	}

	public CipherAesString(String ver) {
		this.ver = ver;
	}

	public abstract String getKey();

	public String encrypt(String value) {
		return encryptValue(getKey(), value);
	}

	public String decrypt(String value) {
		return decryptValue(getKey(), value);
	}

	/**
	 * Without the digest, the key bytes go to AES unchanged, so their length must be 16, 24 or 32,
	 * or cipher init throws. With the digest, the SHA-256 hash is cut to its first 16 bytes, an
	 * AES-128 key. An empty array means the hash algorithm is unavailable, and both callers then
	 * return their input unchanged.
	 */
	private byte[] toDigestBytes(byte[] credential, boolean useDigest) {
		if (!useDigest) {
			return credential;
		}
		MessageDigest sha = null;
		try {
			sha = MessageDigest.getInstance("SHA-256");
		} catch (NoSuchAlgorithmException e) {
			return new byte[0];
		}

		credential = sha.digest(credential);
		// KEY SIZE : 128bit(16byte), 192bit(24byte), 256bit(32byte) (depends
		// on jurisdiction policy files)
		credential = Arrays.copyOf(credential, 16);
		return credential;
	}

	/**
	 * An empty key returns the plaintext unchanged, while any cipher failure is logged and yields
	 * null.
	 */
	public String encryptValue(String keyValue, String value) {
		if (StringUtils.isEmpty(keyValue)) {
			return value;
		}

		byte[] credential = toDigestBytes(keyValue.getBytes(),
				BooleanUtils.isTrue(useDigests.get(this.ver)));

		if (ArrayUtils.isEmpty(credential)) {
			return value;
		}

		Key key = new SecretKeySpec(credential, "AES");
		try {
			Cipher c = Cipher.getInstance(providers.get(this.ver));
			if (c == null) {
				return value;
			}

			if (StringUtils.equals(this.ver, "$$v0$$")) { // ECB
				c.init(Cipher.ENCRYPT_MODE, key);
				return this.ver
						+ Base64.encodeBase64String(c.doFinal(value
								.getBytes(Charset.forName("UTF-8"))));
			} else { // CBC, AES-128-CBC
				// A fresh 16-byte IV on each call makes two encryptions of the same text differ.
				// It is written in clear before the "$$" separator so decrypt can rebuild it.
				byte[] iv = new byte[(128 / 8)];
				(new SecureRandom()).nextBytes(iv);

				AlgorithmParameterSpec paramSpec = new IvParameterSpec(iv);
				c.init(Cipher.ENCRYPT_MODE, key, paramSpec);

				return this.ver + Base64.encodeBase64String(iv) + "$$"
						+ Base64.encodeBase64String(c.doFinal(value
								.getBytes(Charset.forName("UTF-8"))));
			}
		} catch (Exception e) {
			CipherAesString.log.error("can not encrypt : error : {}",
					e.getMessage());
			return null;
		}
	}

	/**
	 * An empty key or value is returned as given, and a failed decrypt is logged and returns the
	 * text after its prefix is stripped.
	 */
	public String decryptValue(String keyValue, String value) {
		if (StringUtils.isEmpty(keyValue) || StringUtils.isEmpty(value)) {
			return value;
		}

		String decVer = "$$v0$$";
		String ivValue = "";

		// A value without a "$$" prefix is read as bare v0 Base64. For "$$v1$$IV$$CT" the first
		// six characters become the version, and the rest splits into IV and ciphertext.
		// StringUtils.split treats each '$' as a separator and merges runs of them, which works
		// because Base64 never contains '$'.
		if (StringUtils.startsWith(value, "$$")) {
			// $$v0$${value}
			decVer = StringUtils.substring(value, 0, 6);
			value = StringUtils.substring(value, 6, value.length());

			String[] values = StringUtils.split(value, "$$");
			if (values.length == 1) {
				value = values[0];
			} else {
				ivValue = values[0];
				value = values[1];
			}
		}

		byte[] credential = toDigestBytes(keyValue.getBytes(),
				BooleanUtils.isTrue(useDigests.get(decVer)));

		if (ArrayUtils.isEmpty(credential)) {
			return value;
		}

		Key key = new SecretKeySpec(credential, "AES");
		try {
			Cipher c = Cipher.getInstance(providers.get(decVer));
			if (c == null) {
				return null;
			}
			if (StringUtils.equals(decVer, "$$v0$$")) {
				c.init(Cipher.DECRYPT_MODE, key);
			} else {
				AlgorithmParameterSpec paramSpec = new IvParameterSpec(
						Base64.decodeBase64(ivValue));
				c.init(Cipher.DECRYPT_MODE, key, paramSpec);
			}
			// The bytes are decoded as UTF-8, the same charset encrypt used on the plaintext.
			return new String(c.doFinal(Base64.decodeBase64(value)),
					Charset.forName("UTF-8"));
		} catch (Exception e) {
			CipherAesString.log.error("can not decrypt : error : {}",
					e.getMessage());
			return value;
		}

	}

}
