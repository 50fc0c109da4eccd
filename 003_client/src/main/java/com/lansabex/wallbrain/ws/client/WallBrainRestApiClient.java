/*
 * Sends requests to the web service through one RestTemplate and turns every outcome into a return
 * value instead of an exception. Each public method picks a path template, an HTTP method and an
 * optional body, then goes through call. call adds headers built from the configured credential
 * and fills the path placeholders from the trailing arguments in order. It then keeps session data
 * from the response headers and maps any RestClientException to an ApiException with an error
 * code. Rule set methods go through callGroup, which turns that exception or an empty body into an
 * error group. Firewall methods catch it themselves and log.
 */
package com.lansabex.wallbrain.ws.client;

import com.lansabex.wallbrain.base.ErrorCodes;
import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.RuleObjectVo;
import com.lansabex.wallbrain.base.RuleSetGroupInfoVo;
import com.lansabex.wallbrain.utils.RestApiClientBase;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Component;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.ResourceAccessException;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * REST client of the WallBrain web service. Every path is relative to the configured base URL.
 * Calls that return a group never return null: a failed call gives a group whose hasError() is
 * true, like an error the server reports. The other calls log a failure and return null or an
 * empty list.
 */
@Component
public class WallBrainRestApiClient extends RestApiClientBase {
    private static final Logger log = LoggerFactory.getLogger(WallBrainRestApiClient.class);

    /**
     * Templates are appended to the base URL as they stand, so the base URL must end with a slash.
     * Each {name} is filled from uriVariables by position, not by name.
     */
    private static final String PATH_DISCOVER = "ruleset/discover?misId={misId}";
    private static final String PATH_REGISTER = "ruleset/register?misId={misId}";
    private static final String PATH_RULESET = "ruleset?ruleSetId={ruleSetId}";
    private static final String PATH_CONFIRM = "ruleset/confirm?ruleSetId={ruleSetId}";
    private static final String PATH_COMMIT = "ruleset/commit?ruleSetId={ruleSetId}";
    private static final String PATH_SYNC = "ruleset/sync?ruleSetId={ruleSetId}";
    private static final String PATH_FIREWALL = "firewall";
    private static final String PATH_FIREWALL_RULE = "firewall/rule?firewallName={firewallName}";
    /**
     * The two placeholders are filled in order: firewallName, then firewallRuleName.
     */
    private static final String PATH_FIREWALL_RULE_RULESET = "firewall/rule/ruleset?firewallName={firewallName}&firewallRuleName={firewallRuleName}";

    /**
     * Base URL and credential are read from the holder on every call, not kept in this class.
     */
    @Autowired
    private WallBrainApiConfigHolder configHolder;

    /**
     * Initialised during construction, before configHolder is injected, so it cannot use that
     * field. The base URL is added per request instead.
     */
    private final RestTemplate restTemplate = getRestTemplate();

    public String getTarget() {
        return configHolder.getBaseUrl();
    }

    /**
     * The group is sent as the JSON body and misId fills the query parameter. The result is never
     * null.
     */
    public RuleSetGroupInfoVo discoverRuleSet(String misId, RuleSetGroupInfoVo group) {
        return callGroup(HttpMethod.POST, PATH_DISCOVER, group, misId);
    }

    public RuleSetGroupInfoVo registerRuleSet(String misId, RuleSetGroupInfoVo group) {
        return callGroup(HttpMethod.POST, PATH_REGISTER, group, misId);
    }

    public RuleSetGroupInfoVo getRuleSetByRuleSetId(String ruleSetId) {
        // GET with no body; the rule set id fills the query string.
        return callGroup(HttpMethod.GET, PATH_RULESET, null, ruleSetId);
    }

    public RuleSetGroupInfoVo confirmRuleSet(String ruleSetId) {
        // Confirm, commit and sync differ only in their path. Each POSTs with no body.
        return callGroup(HttpMethod.POST, PATH_CONFIRM, null, ruleSetId);
    }

    public RuleSetGroupInfoVo commitRuleSet(String ruleSetId) {
        return callGroup(HttpMethod.POST, PATH_COMMIT, null, ruleSetId);
    }

    public RuleSetGroupInfoVo syncRuleSet(String ruleSetId) {
        return callGroup(HttpMethod.POST, PATH_SYNC, null, ruleSetId);
    }

    public FirewallInfoVo registerFirewall(FirewallInfoVo firewallInfoVo) {
        try {
            // The anonymous type reference keeps the generic type, so RestTemplate can deserialise
            // the body. An empty body is returned as null.
            return call(HttpMethod.POST, PATH_FIREWALL, firewallInfoVo, new ParameterizedTypeReference<FirewallInfoVo>() {});
        } catch (ApiException e) {
            log.error("registerFirewall failed : {} {}", e.getErrorMessage(), e.getCause().getMessage());
            // On failure, callers get null, the same as for an empty body, so they must check.
            return null;
        }
    }

    public List<RuleObjectVo> getFirewallRule(String firewallName) {
        try {
            // A failure gives an empty list, which looks the same as a firewall with no rules.
            return call(HttpMethod.GET, PATH_FIREWALL_RULE, null, new ParameterizedTypeReference<List<RuleObjectVo>>() {}, firewallName);
        } catch (ApiException e) {
            log.error("getFirewallRule failed : {} {}", e.getErrorMessage(), e.getCause().getMessage());
            return Collections.emptyList();
        }
    }

    public List<String> getRuleSetIdsByFirewallRule(String firewallName, String firewallRuleName) {
        try {
            // The arguments fill firewallName, then firewallRuleName.
            return call(HttpMethod.GET, PATH_FIREWALL_RULE_RULESET, null, new ParameterizedTypeReference<List<String>>() {}, firewallName, firewallRuleName);
        } catch (ApiException e) {
            log.error("getRuleSetIdsByFirewallRule failed : {} {}", e.getErrorMessage(), e.getCause().getMessage());
            return Collections.emptyList();
        }
    }

    /**
     * A null body, e.g. a 200 response with no content, becomes an UNKNOWN error group. An
     * ApiException becomes a group carrying its error code and the cause's message. Callers
     * therefore only need hasError.
     */
    private RuleSetGroupInfoVo callGroup(HttpMethod method, String path, Object body, Object... uriVariables) {
        try {
            RuleSetGroupInfoVo result = call(method, path, body, new ParameterizedTypeReference<RuleSetGroupInfoVo>() {}, uriVariables);
            return result != null ? result : new RuleSetGroupInfoVo(ErrorCodes.UNKNOWN, "empty response");
        } catch (ApiException e) {
            return new RuleSetGroupInfoVo(e.getErrorCode(), e.getCause().getMessage());
        }
    }

    /**
     * Builds a new request for each call. Headers come from the current user credential, and the
     * URL is the base URL plus the path template with placeholders expanded from uriVariables.
     */
    private <T> T call(HttpMethod method, String path, Object body, ParameterizedTypeReference<T> type, Object... uriVariables) throws ApiException {
        HttpEntity<Object> request = new HttpEntity<>(body, getRequestHeader(configHolder.getUserCredential()));
        try {
            ResponseEntity<T> response = restTemplate.exchange(configHolder.getBaseUrl() + path, method, request, type, uriVariables);
            // Session data from the response headers is kept for later requests. This runs only on
            // success, because exchange throws on an error status by default.
            setSession(response.getHeaders());
            return response.getBody();
        } catch (RestClientException e) {
            // ResourceAccessException signals an I/O failure such as a refused connection. A 401
            // maps to AUTH_FAIL, and any other RestClientException maps to INTERNAL_ERROR.
            ErrorCodes code = e instanceof ResourceAccessException ? ErrorCodes.CONNECTION_ERROR
                    : e instanceof HttpClientErrorException.Unauthorized ? ErrorCodes.AUTH_FAIL : ErrorCodes.INTERNAL_ERROR;
            // The original exception goes in as the cause, whose message the callers log or put
            // into error groups.
            throw new ApiException(code, e);
        }
    }
}
