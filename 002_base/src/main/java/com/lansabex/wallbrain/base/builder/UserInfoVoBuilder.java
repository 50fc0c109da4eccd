/*
 * Fills a UserInfoVo through chained setters: create() makes an empty object, each call sets one
 * or two fields, and build() returns that same instance.
 */
package com.lansabex.wallbrain.base.builder;

import com.lansabex.wallbrain.base.UserInfoVo;

public final class UserInfoVoBuilder {

	private final UserInfoVo instance;
	
	private UserInfoVoBuilder() {
		this.instance = new UserInfoVo();
	}
	
	public static UserInfoVoBuilder create() {
		return new UserInfoVoBuilder();
	}
	
	public UserInfoVo build() {
		return instance;
	}
	
	/**
	 * The id is stored as the epid, not the user id, and the email is the id followed by a fixed
	 * mail domain.
	 */
	public UserInfoVoBuilder userIdAndSamsungEmail(String userId) {
		instance.setUserEpid(userId);
		instance.setUserEmail(new StringBuilder(userId).append("@mail.example").toString());
		return this;
	}
	
	public UserInfoVoBuilder userId(String userId) {
		instance.setUserId(userId);
		return this;
	}
	public UserInfoVoBuilder epid(String epid) {
		instance.setUserEpid(epid);
		return this;
	}
	public UserInfoVoBuilder email(String email) {
		instance.setUserEmail(email);
		return this;
	}
	public UserInfoVoBuilder name(String name) {
		instance.setUserName(name);
		return this;
	}
}
