package com.lansabex.wallbrain.base.runner;

/**
 * 방화벽 테스트.
 */
public interface UseFirewallTests {
}
