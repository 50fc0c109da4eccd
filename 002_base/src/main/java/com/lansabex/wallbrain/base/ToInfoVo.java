/*
 * Converts an object into an info view of type T, optionally with detail.
 */
package com.lansabex.wallbrain.base;

public interface ToInfoVo<T> {
    T toInfoVo();
    T toInfoVo(boolean withDetail);
}
