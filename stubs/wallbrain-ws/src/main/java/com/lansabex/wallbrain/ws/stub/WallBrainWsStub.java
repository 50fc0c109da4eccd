/*
 * In-memory stand-in for the WallBrain web service, which commands firewalls and can't be had.
 * It serves only the paths WallBrainRestApiClient calls under /wallbrain-ws/api/ and computes each
 * answer from what it was sent; nothing is pushed to any firewall.
 */
package com.lansabex.wallbrain.ws.stub;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.lansabex.wallbrain.base.ErrorCodes;
import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleObjectVo;
import com.lansabex.wallbrain.base.RuleRequestTypes;
import com.lansabex.wallbrain.base.RuleSetGroupInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.RuleStatusCodes;
import com.lansabex.wallbrain.base.builder.RuleObjectVoBuilder;
import com.lansabex.wallbrain.base.converter.JsonConverter;
import com.lansabex.wallbrain.base.helper.UrlHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps firewalls by name and rule sets by ruleSetId. A rule set moves REQUESTED -> CONFIRMED ->
 * PROVISIONED -> SYNCHRONIZED, or to DISMISSED when unregistered.
 */
public class WallBrainWsStub {
    public static final String CONTEXT_PATH = "/wallbrain-ws/api/";

    private final ObjectMapper mapper = JsonConverter.getObjectMapper(false);
    private final Map<String, FirewallInfoVo> firewalls = new LinkedHashMap<>();
    private final Map<String, RuleSetInfoVo> ruleSets = new LinkedHashMap<>();
    private final String authorization;
    private final HttpServer server;
    private int nextId = 1;

    public WallBrainWsStub(String host, int port, String user, String passwd) throws IOException {
        authorization = "Basic " + Base64.getEncoder().encodeToString((user + ":" + passwd).getBytes(StandardCharsets.UTF_8));
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext(CONTEXT_PATH, this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public Map<String, FirewallInfoVo> getFirewalls() {
        return firewalls;
    }

    public Map<String, RuleSetInfoVo> getRuleSets() {
        return ruleSets;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                reply(exchange, 401, null);
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(CONTEXT_PATH.length());
            String query = StringUtils.defaultString(exchange.getRequestURI().getRawQuery());
            Map<String, List<String>> params = UrlHelper.splitQuery(query);
            Object answer;
            switch (path) {
                case "firewall":
                    answer = registerFirewall(mapper.readValue(body, FirewallInfoVo.class));
                    break;
                case "ruleset/discover":
                    answer = discover(mapper.readValue(body, RuleSetGroupInfoVo.class));
                    break;
                case "ruleset/register":
                    answer = register(mapper.readValue(body, RuleSetGroupInfoVo.class));
                    break;
                case "ruleset":
                    answer = get(param(params, "ruleSetId"));
                    break;
                case "ruleset/confirm":
                    answer = move(param(params, "ruleSetId"), RuleStatusCodes.STATUS_CODE_REQUESTED, RuleStatusCodes.STATUS_CODE_CONFIRMED);
                    break;
                case "ruleset/commit":
                    answer = move(param(params, "ruleSetId"), RuleStatusCodes.STATUS_CODE_CONFIRMED, RuleStatusCodes.STATUS_CODE_PROVISIONED);
                    break;
                case "ruleset/sync":
                    answer = move(param(params, "ruleSetId"), RuleStatusCodes.STATUS_CODE_PROVISIONED, RuleStatusCodes.STATUS_CODE_SYNCHRONIZED);
                    break;
                case "firewall/rule":
                    answer = firewallRules(param(params, "firewallName"));
                    break;
                case "firewall/rule/ruleset":
                    answer = ruleSetIdsByFirewallRule(param(params, "firewallName"), param(params, "firewallRuleName"));
                    break;
                default:
                    reply(exchange, 404, null);
                    return;
            }
            reply(exchange, 200, mapper.writeValueAsBytes(answer));
        }
    }

    private static String param(Map<String, List<String>> params, String name) {
        List<String> values = params.get(name);
        return values == null ? "" : StringUtils.defaultString(values.get(0));
    }

    private static void reply(HttpExchange exchange, int status, byte[] json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, json == null ? -1 : json.length);
        if (json != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(json);
            }
        }
        exchange.close();
    }

    private FirewallInfoVo registerFirewall(FirewallInfoVo firewall) {
        firewalls.put(firewall.getFirewallName(), firewall);
        return firewall;
    }

    private RuleSetGroupInfoVo discover(RuleSetGroupInfoVo group) throws IOException {
        RuleSetGroupInfoVo result = new RuleSetGroupInfoVo();
        for (String firewallId : firewalls.keySet()) {
            if (!group.isDiscoverScopeFirewall(firewallId)) continue;
            for (RuleSetInfoVo ruleSet : group.getRuleSetInfoVos()) {
                RuleSetInfoVo copy = mapper.readValue(mapper.writeValueAsBytes(ruleSet), RuleSetInfoVo.class);
                copy.setFirewallId(firewallId);
                result.getRuleSetInfoVos().add(copy);
            }
        }
        return result;
    }

    private RuleSetGroupInfoVo register(RuleSetGroupInfoVo group) {
        RuleSetGroupInfoVo result = new RuleSetGroupInfoVo();
        for (RuleSetInfoVo ruleSet : group.getRuleSetInfoVos()) {
            if (RuleRequestTypes.REQUEST_TYPE_UNREGISTER.isOf(ruleSet.getRequestType())) {
                RuleSetInfoVo stored = ruleSets.get(ruleSet.getRuleSetId());
                if (stored == null) {
                    stored = ruleSets.values().stream().filter(s -> StringUtils.equals(s.getMisId(), ruleSet.getMisId())).findFirst().orElse(null);
                }
                if (stored == null) return new RuleSetGroupInfoVo(ErrorCodes.NOT_EXIST, "no rule set " + ruleSet.getMisId());
                stored.setStatusCode(RuleStatusCodes.STATUS_CODE_DISMISSED.getCodeName());
                result.getRuleSetInfoVos().add(stored);
            } else {
                ruleSet.setRuleSetId(String.format("RS-%04d", nextId++));
                ruleSet.setStatusCode(RuleStatusCodes.STATUS_CODE_REQUESTED.getCodeName());
                ruleSets.put(ruleSet.getRuleSetId(), ruleSet);
                result.getRuleSetInfoVos().add(ruleSet);
            }
        }
        return result;
    }

    private RuleSetGroupInfoVo get(String ruleSetId) {
        RuleSetInfoVo stored = ruleSets.get(ruleSetId);
        return stored == null ? new RuleSetGroupInfoVo(ErrorCodes.NOT_EXIST, "no rule set " + ruleSetId) : new RuleSetGroupInfoVo(stored);
    }

    private RuleSetGroupInfoVo move(String ruleSetId, RuleStatusCodes from, RuleStatusCodes to) {
        RuleSetGroupInfoVo result = get(ruleSetId);
        RuleSetInfoVo stored = result.getFirstRuleSetInfoVo();
        if (stored == null) return result;
        if (!from.isOf(stored.getStatusCode())) {
            return new RuleSetGroupInfoVo(ErrorCodes.INVALID, ruleSetId + " is " + stored.getStatusCode() + ", not " + from.getCodeName());
        }
        if (to == RuleStatusCodes.STATUS_CODE_PROVISIONED) {
            List<RuleInfoVo> rules = stored.getRuleInfoVos();
            for (int i = 0; i < rules.size(); i++) {
                rules.get(i).getProvisionRuleIds().add(ruleSetId + "-R" + (i + 1));
            }
        }
        stored.setStatusCode(to.getCodeName());
        return result;
    }

    private static boolean isOnFirewall(RuleSetInfoVo ruleSet, String firewallName) {
        return StringUtils.equals(ruleSet.getFirewallId(), firewallName) && !RuleStatusCodes.STATUS_CODE_DISMISSED.isOf(ruleSet.getStatusCode());
    }

    private List<RuleObjectVo> firewallRules(String firewallName) {
        List<RuleObjectVo> rules = new ArrayList<>();
        for (RuleSetInfoVo ruleSet : ruleSets.values()) {
            if (!isOnFirewall(ruleSet, firewallName)) continue;
            for (RuleInfoVo rule : ruleSet.getRuleInfoVos()) {
                for (String ruleName : rule.getProvisionRuleIds()) {
                    rules.add(RuleObjectVoBuilder.create().ruleId(ruleName).action(rule.getAction()).desc(rule.getComment()).build());
                }
            }
        }
        return rules;
    }

    private List<String> ruleSetIdsByFirewallRule(String firewallName, String firewallRuleName) {
        List<String> ruleSetIds = new ArrayList<>();
        for (RuleSetInfoVo ruleSet : ruleSets.values()) {
            if (isOnFirewall(ruleSet, firewallName) && ruleSet.getProvisionRuleIds().contains(firewallRuleName)) {
                ruleSetIds.add(ruleSet.getRuleSetId());
            }
        }
        return ruleSetIds;
    }

    /**
     * args or system properties: port (wallbrain.ws.port, default 18080), user
     * (wallbrain.ws.apiUserId, default apiuser), password (wallbrain.ws.apiUserPasswd, default
     * test). Binds 127.0.0.1 unless wallbrain.ws.host says otherwise.
     */
    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("wallbrain.ws.port", "18080"));
        String user = args.length > 1 ? args[1] : System.getProperty("wallbrain.ws.apiUserId", "apiuser");
        String passwd = args.length > 2 ? args[2] : System.getProperty("wallbrain.ws.apiUserPasswd", "test");
        String host = System.getProperty("wallbrain.ws.host", "127.0.0.1");
        WallBrainWsStub stub = new WallBrainWsStub(host, port, user, passwd);
        System.out.println("WallBrain web-service stand-in at http://" + host + ":" + stub.getPort() + CONTEXT_PATH);
    }
}
