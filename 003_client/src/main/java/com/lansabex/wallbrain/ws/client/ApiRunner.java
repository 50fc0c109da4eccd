/*
 * Command-line dispatcher for a rule-set web service client: execute reads the sub-command from
 * args[1] and hands the whole args array to a handler, which takes its own parameters from args[2]
 * and args[3] and calls the REST client. Registration reads rows from a file, turns them into
 * rule-set objects, optionally discovers target firewalls for each one, then registers the sets
 * one at a time. Unregister fetches an existing set by id, marks every set in it as an unregister
 * request and resubmits it through the same register call. The other handlers pass an id or name
 * straight to the client and log the response.
 */
package com.lansabex.wallbrain.ws.client;

import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.RuleObjectVo;
import com.lansabex.wallbrain.base.RuleRequestTypes;
import com.lansabex.wallbrain.base.RuleSetGroupInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.builder.RuleSetGroupInfoBuilder;
import com.lansabex.wallbrain.base.cmd.IRunnerExecutable;
import com.lansabex.wallbrain.base.helper.MisIdGenerator;
import com.lansabex.wallbrain.base.helper.RuleSetInfoLoader;
import com.lansabex.wallbrain.utils.ExcelFileUtils;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

@Component
public class ApiRunner implements IRunnerExecutable {
    private static final Logger log = LoggerFactory.getLogger(ApiRunner.class);

    /**
     * Lazy injection means the client bean is resolved on its first call instead of when this
     * component is built.
     */
    @Autowired
    @Lazy
    private WallBrainRestApiClient apiClient;

    /**
     * Each set is wrapped in its own group and sent separately. A non-empty misId overwrites the
     * set's own id. With an empty firewallId the targets are discovered per set; otherwise the
     * given id is stamped on the set and discovery is skipped. A set whose discovery throws, or
     * whose discovery or register result reports an error, is logged and skipped.
     */
    public int callRegisterRuleSet(String misId, String firewallId, Collection<RuleSetInfoVo> ruleSetInfoVos) {
        int count = 0;
        int registerCount = 0;
        for(RuleSetInfoVo ruleSetInfoVo : ruleSetInfoVos) {
            count++;
            if ( !StringUtils.isEmpty(misId)) {
                ruleSetInfoVo.setMisId(misId);
            }

            log.debug("ruleSetInfoVo : {} privateRuleSetId {}", ruleSetInfoVo.getMisId(), ruleSetInfoVo.getPrivateRuleSetId());

            // Skips sets whose expiry is more than one day in the past, unless the request is an
            // unregister. For example, a register request that expired two days ago is skipped,
            // while the same set with an unregister request is still sent.
            if (ruleSetInfoVo.getExpireDateTime().isBefore(DateTime.now().minusDays(1))
                    && !ruleSetInfoVo.getRequestType().equalsIgnoreCase(RuleRequestTypes.REQUEST_TYPE_UNREGISTER.getCodeName())
                    ) {
                log.warn("already expired rule : {}", ruleSetInfoVo);
                continue;
            }

            // The client calls take groups, so the single set goes into a fresh group of one.
            RuleSetGroupInfoVo ruleSetGroupInfoVo = new RuleSetGroupInfoVo();
            ruleSetGroupInfoVo.getRuleSetInfoVos().add(ruleSetInfoVo);

            RuleSetGroupInfoVo discoverRuleSetGroupInfoVo = null;

            if (StringUtils.isEmpty(firewallId)) {
                try {
                    // An exception here skips only this set and the loop goes on to the next.
                    discoverRuleSetGroupInfoVo = apiClient.discoverRuleSet(ruleSetInfoVo.getMisId(), ruleSetGroupInfoVo);
                } catch (Exception e) {
                    log.warn("discoverRuleSet : misId {} / {}", ruleSetInfoVo.getMisId(), ruleSetInfoVo, e);

                    continue;
                }

                if ( discoverRuleSetGroupInfoVo.hasError()) {
                    log.error("can not discover err {}", discoverRuleSetGroupInfoVo);
                    continue;
                }
                log.info("discoverd firewallIds : [{}]", discoverRuleSetGroupInfoVo.getFirewallIds());
            } else {
                // With a known firewall the wrapper group is sent as is, so it always holds
                // exactly this one set.
                discoverRuleSetGroupInfoVo = ruleSetGroupInfoVo;
                ruleSetInfoVo.setFirewallId(firewallId);
            }

            // An empty set list after discovery means no firewall matched this rule, so nothing is
            // registered.
            if (!discoverRuleSetGroupInfoVo.getRuleSetInfoVos().isEmpty()) {
                RuleSetGroupInfoVo result = apiClient.registerRuleSet(ruleSetInfoVo.getMisId(), discoverRuleSetGroupInfoVo);
                if ( result.hasError()) {
                    log.error("can not register err {}", result);
                    continue;
                }
                registerCount++;
            } else {
                log.warn("not exist firewall : misId {}", ruleSetInfoVo.getMisId());
            }
        }

        log.info("totoal count : {}, registerCount {}", count, registerCount);
        // Returns the number of sets read, counting skipped and failed ones; the success count is
        // only logged.
        return count;
    }

    /**
     * register &lt;file&gt; [firewallId]: reads rows from a csv, xlsx, xls or txt file and sends the
     * rule sets they make. Without a firewallId each set is discovered first.
     */
    private void registerRuleSet(String[] args) {
        String fileName = "";
        String firewallId = "";
        if (args.length > 2) {
            fileName = args[2];
        }
        if (args.length > 3) {
            firewallId = args[3];
        }

        log.info("register ruleSets from {} firewallId [{}]", fileName, firewallId);
        // A null row list means the file could not be read, and nothing is sent.
        List<String[]> rows = ExcelFileUtils.getDataList(fileName, ExcelFileUtils.getDefaultEncodingType());
        if (rows == null) {
            log.error("can not read file {}", fileName);
            return;
        }
        // Passing an empty misId leaves each set with the id loaded from its own row.
        callRegisterRuleSet("", firewallId, RuleSetInfoLoader.getRuleSetInfoListFrom(rows));
    }

    /**
     * Reads the set back from the service, switches every set in the group to an unregister
     * request and sends the group through registerRuleSet under the first set's misId.
     */
    public void unregisterRuleSet(String[] args) {
        String ruleSetId = "";
        if (args.length > 2) {
            ruleSetId = args[2];
        }

        RuleSetGroupInfoVo checkRuleSetGroupInfoVo = apiClient.getRuleSetByRuleSetId(ruleSetId);
        // Stops when the lookup reports an error or returns no set, because the misId below comes
        // from the first set.
        if (checkRuleSetGroupInfoVo.hasError() || checkRuleSetGroupInfoVo.getFirstRuleSetInfoVo() == null) {
            log.error("not exist ruleSetInfoVo : {} error {}", ruleSetId, checkRuleSetGroupInfoVo.getResultInfoVo());
            return;
        }

        checkRuleSetGroupInfoVo.updateRequetTypeAll(RuleRequestTypes.REQUEST_TYPE_UNREGISTER);

        RuleSetGroupInfoVo result = apiClient.registerRuleSet(checkRuleSetGroupInfoVo.getFirstRuleSetInfoVo().getMisId(), checkRuleSetGroupInfoVo);
        if ( result.hasError()) {
            log.error("can not unregister ruleSetInfoVo : {} error {}", ruleSetId, result.getResultInfoVo());
            return;

        }
    }

    /**
     * With no arguments, built-in sample source and destination addresses are used, and the
     * destination is read only when a source is also given. A generated sample misId keys both the
     * built group and the discover call.
     */
    private void discoverRule(String[] args) {
        String srcAddr = "10.1.2.3";
        String dstAddr = "20.1.2.3";
        if (args.length > 2) {
            srcAddr = args[2];
            if (args.length > 3) {
                dstAddr = args[3];
            }
        }

        log.info("discover src -> dst  : {} -> {}", srcAddr, dstAddr);
        String misId = MisIdGenerator.generateSampleMisId();
        RuleSetGroupInfoVo ruleSetGroupInfoVo = RuleSetGroupInfoBuilder.create()
                .setMisId(misId).addRule(srcAddr, dstAddr).build();

        RuleSetGroupInfoVo discoverRuleSetGroupInfoVo = apiClient.discoverRuleSet(misId, ruleSetGroupInfoVo);
        log.info("discovered filrewall Ids [{}]", discoverRuleSetGroupInfoVo.getFirewallIds());
    }


    /**
     * Confirm, commit and sync each pass the rule-set id from args[2] to the matching client call
     * and only log the result; a missing argument sends an empty id.
     */
    private void confirmRuleSet(String[] args) {
        String ruleSetId = "";
        if (args.length > 2) {
            ruleSetId = args[2];
        }

        log.info("confirm  ruleSet : {}", ruleSetId);

        RuleSetGroupInfoVo result = apiClient.confirmRuleSet(ruleSetId);
        log.info("result [{}]", result);
    }

    private void commitRuleSet(String[] args) {
        String ruleSetId = "";
        if (args.length > 2) {
            ruleSetId = args[2];
        }

        log.info("commit  ruleSet : {}", ruleSetId);

        RuleSetGroupInfoVo result = apiClient.commitRuleSet(ruleSetId);
        log.info("result [{}]", result);
    }


    private void syncRuleSet(String[] args) {
        String ruleSetId = "";
        if (args.length > 2) {
            ruleSetId = args[2];
        }

        log.info("sync  ruleSet : {}", ruleSetId);

        RuleSetGroupInfoVo result = apiClient.syncRuleSet(ruleSetId);
        log.info("result [{}]", result);
    }

    /**
     * Both values default to empty when absent; the info string is converted by
     * FirewallInfoVo.uriValueOf before the firewall object is built.
     */
    public void registerFirewall(String[] args) {
        String firewallId = "";
        String firewallInfo = "";
        if (args.length > 2) {
            firewallId = args[2];
        }
        if (args.length > 3) {
            firewallInfo = args[3];
        }

        log.info("register firewall  : {} with {}", firewallId, firewallInfo);

        FirewallInfoVo result = apiClient.registerFirewall(new FirewallInfoVo(firewallId, FirewallInfoVo.uriValueOf(firewallInfo)));
        log.info("result [{}]", result);
    }

    private void getFirewallRule(String[] args) {
        String firewallName = "";
        if (args.length > 2) {
            firewallName = args[2];
        }

        // The firewall name is passed as given, so a missing argument queries with an empty name.
        List<RuleObjectVo> ruleObjects = apiClient.getFirewallRule(firewallName);
        log.info("result [{}]", ruleObjects);
    }

    /**
     * The rule name is read only when a firewall name is also present.
     */
    private void getRuleSetIdsByFirewallRule(String[] args) {
        String firewallName = "";
        String firewallRuleName = "";
        if (args.length > 2) {
            firewallName = args[2];
            if (args.length > 3) {
                firewallRuleName = args[3];
            }
        }

        List<String> ruleSetIds = apiClient.getRuleSetIdsByFirewallRule(firewallName, firewallRuleName);
        log.info("result [{}]", ruleSetIds);
    }

    /**
     * args[0] is never read; args[1] picks the command. Returns 1 only when no command is given;
     * an unknown command is logged and still returns 0.
     */
    @Override
    public int execute(String[] args) {
        if (args.length <= 1) {
            log.error("need to command {register|unregister|discover}");
            return 1;
        }

        // getTarget runs before any handler, so every command logs which service it is talking to.
        log.info("ws target : {}", apiClient.getTarget());

        String command = args[1];

        switch (command) {
            case "register":
                registerRuleSet(args);
                break;
            case "unregister":
                unregisterRuleSet(args);
                break;
            case "discover":
                discoverRule(args);
                break;
            case "confirm":
                confirmRuleSet(args);
                break;
            case "commit":
                commitRuleSet(args);
                break;
            case "sync":
                syncRuleSet(args);
                break;
            case "registerFirewall":
                registerFirewall(args);
                break;
            case "getFirewallRule":
                getFirewallRule(args);
                break;
            case "getRuleSetIdsByFirewallRule":
                getRuleSetIdsByFirewallRule(args);
                break;
            default:
                log.error("not exist command {}", command);
        }

        return 0;
    }
}
