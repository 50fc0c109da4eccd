/*
 * Fluent builder that fills one FwCompartInfo with a code, a name and IP ranges; build() returns
 * that same object.
 */
package com.lansabex.wallbrain.base.builder;

import com.lansabex.wallbrain.base.FwCompartInfo;

public final class FwCompartInfoBuilder {

	private final FwCompartInfo instance = new FwCompartInfo();

	private FwCompartInfoBuilder() {}

	public static FwCompartInfoBuilder create() {
		return new FwCompartInfoBuilder();
	}

	public FwCompartInfoBuilder compartId(String id) {
		this.instance.setComptCd(id);
		return this;
	}

	public FwCompartInfoBuilder name(String name) {
		this.instance.setComptNm(name);
		return this;
	}

	public FwCompartInfoBuilder addIp(String ip) {
		// Each call adds one entry to the collection from getRangeIpList, which must already exist
		// on the new FwCompartInfo.
		this.instance.getRangeIpList().add(ip);
		return this;
	}

	public FwCompartInfo build() {
		return this.instance;
	}

}
