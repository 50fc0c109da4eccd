/*
 * Counts applications starting from one, and returns itself, unchecked-cast, as its type
 * parameter.
 */
package com.lansabex.wallbrain.base.fw;

import lombok.Data;

@Data
public class FwTransactionContext<T> {
	private int appliedCount = 1;

	public int addAndGetAppliedCount() {
		appliedCount = appliedCount + 1;
		return appliedCount;
	}

	public T getContext() {
		return (T)this;
	}

}
