package com.lansabex.wallbrain.base.runner;

/**
 * 통합 테스트.
 */
public interface IntegrationTests {
}
