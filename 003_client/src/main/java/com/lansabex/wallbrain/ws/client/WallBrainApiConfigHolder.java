/*
 * Holds the web service base URL and the API user credential, both read from the Spring
 * Environment with built-in defaults. init runs after injection and sets baseUrl from a property;
 * setBaseUrl can later replace it with one built from a host and port.
 */
package com.lansabex.wallbrain.ws.client;

import javax.annotation.PostConstruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Component;

@Component
public class WallBrainApiConfigHolder {
    private static final Logger log = LoggerFactory.getLogger(WallBrainApiConfigHolder.class);

    private String baseUrl;

    @Autowired
    private Environment env;

    @PostConstruct
    void init() {
        baseUrl = env.getProperty("wallbrain.ws.baseUrl", "http://localhost:8080/wallbrain-ws/api/");
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * Reads both properties on every call and joins them as user:password.
     */
    public String getUserCredential() {
        String apiUser = env.getProperty("wallbrain.ws.apiUserId", "apiuser");
        String apiUserPasswd = env.getProperty("wallbrain.ws.apiUserPasswd", "test");

        return String.format("%s:%s", apiUser, apiUserPasswd);
    }

    /**
     * Overwrites whatever init loaded, keeping the fixed service path after the port.
     */
    public void setBaseUrl(String host, int port) {
        baseUrl = String.format("http://%s:%d/wallbrain-ws/api/", host, port);
    }
}
