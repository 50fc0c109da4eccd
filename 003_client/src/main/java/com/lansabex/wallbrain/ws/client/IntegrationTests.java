/*
 * Declares an empty interface with no methods or constants.
 */
package com.lansabex.wallbrain.ws.client;

public interface IntegrationTests {
}
