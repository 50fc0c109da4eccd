package com.lansabex.wallbrain.base.runner;

/**
 * 느린 테스트.
 */
public interface SlowTests {
}
