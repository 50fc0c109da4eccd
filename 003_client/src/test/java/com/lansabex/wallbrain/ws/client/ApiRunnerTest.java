/*
 * Drives the command-line client end to end. A local WallBrainWsStub is started once on a free
 * port, and its URL reaches the client through a system property. Each test runs ApiRunnerMain.run
 * with standard error captured, then checks the exit code, the captured log and the stub's stored
 * firewalls and rule sets. Rule sets are put straight into the stub's map, and the test keeps the
 * same objects, so a command's effect shows as a change to an object it holds. Both maps are
 * cleared before each test, so no test depends on another's data.
 */
package com.lansabex.wallbrain.ws.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.RuleStatusCodes;
import com.lansabex.wallbrain.ws.stub.WallBrainWsStub;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs each command as the program does (ApiRunnerMain's Spring context) against the stand-in.
 */
public class ApiRunnerTest {
    /**
     * Shared by all tests; started before the first and stopped after the last.
     */
    private static WallBrainWsStub stub;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The stub's own rule set map. Clearing or filling it here changes what the stub serves.
     */
    private Map<String, RuleSetInfoVo> ruleSets;
    /**
     * What the last run call wrote to standard error.
     */
    private String log;

    @BeforeClass
    public static void startStub() throws Exception {
        // Port 0 lets the stub pick a free port, and getPort gives the real one. These credentials
        // must match what the client sends by default; a wrong password property later gives an
        // auth failure.
        stub = new WallBrainWsStub("127.0.0.1", 0, "apiuser", "test");
        // Set before any run, because each run builds a new Spring context that reads the property
        // at that point.
        System.setProperty("wallbrain.ws.baseUrl", "http://127.0.0.1:" + stub.getPort() + "/wallbrain-ws/api/");
    }

    @AfterClass
    public static void stopStub() {
        // Cleared so later test classes do not inherit this URL.
        System.clearProperty("wallbrain.ws.baseUrl");
        stub.stop();
    }

    @Before
    public void clearStub() {
        // Clearing both maps keeps data from one test out of the next.
        stub.getFirewalls().clear();
        ruleSets = stub.getRuleSets();
        ruleSets.clear();
    }

    /** Runs the program with args[0] as a placeholder and keeps what it logged. */
    private int run(String... command) {
        // Standard error is swapped for a buffer so the log can be checked. It is restored in
        // finally even if run throws, then the buffer is echoed to the real stream.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            // api fills args[0], because the command is read from args[1].
            return ApiRunnerMain.run(ArrayUtils.insert(0, command, "api"));
        } finally {
            System.setErr(err);
            log = out.toString();
            err.print(log);
        }
    }

    /**
     * Stores a rule set with one allow rule, commented web- plus the id, directly in the stub. It
     * returns the same object, so a test can read the status the stub later sets on it.
     */
    private RuleSetInfoVo store(String ruleSetId, String misId, String firewallId, RuleStatusCodes status) {
        RuleSetInfoVo ruleSet = new RuleSetInfoVo(misId, firewallId);
        ruleSet.setRuleSetId(ruleSetId);
        ruleSet.setStatusCode(status.getCodeName());
        RuleInfoVo rule = new RuleInfoVo("10.1.1.1", "20.1.1.1", "80", "TCP", "allow");
        rule.setComment("web-" + ruleSetId);
        ruleSet.getRuleInfoVos().add(rule);
        ruleSets.put(ruleSetId, ruleSet);
        return ruleSet;
    }

    @Test
    public void noCommandGivesOneAndUnknownCommandZero() {
        // With no command the exit code is 1. An unknown command is logged, and the run still
        // exits 0.
        assertEquals(1, run());
        assertEquals(0, run("bogus"));
        assertTrue(log, log.contains("not exist command bogus"));
    }

    @Test
    public void discoverFindsEveryStoredFirewall() {
        stub.getFirewalls().put("fw-a", new FirewallInfoVo("fw-a"));
        stub.getFirewalls().put("fw-b", new FirewallInfoVo("fw-b"));

        assertEquals(0, run("discover", "10.1.2.3", "20.1.2.3"));
        // The order of the two ids is not fixed, so the pattern allows both.
        assertTrue(log, log.matches("(?s).*discovered filrewall Ids \\[\\[(fw-a, fw-b|fw-b, fw-a)\\]\\].*"));
    }

    @Test
    public void registerSendsRowsOfCsvFileToPinnedFirewall() throws Exception {
        // An existing request for MIS-3, which the third CSV row is expected to dismiss.
        RuleSetInfoVo old = store("RS-OLD", "MIS-3", "fw-pin", RuleStatusCodes.STATUS_CODE_REQUESTED);
        File csv = folder.newFile("rules.csv");
        // The rows are written in EUC-KR. The third row's request type is non-ASCII text, which
        // the command must decode to act on it.
        Files.write(csv.toPath(), String.join("\n",
                "MIS-1,P-1,REGISTER,user1,2024-01-01,2099-12-31,10.1.1.1,20.1.1.1,TCP,80,allow,web",
                "MIS-2,P-2,REGISTER,user1,2020-01-01,2020-01-31,10.1.1.2,20.1.1.2,TCP,443,allow,expired",
                "MIS-3,P-3,해지,user1,2020-01-01,2020-01-31,10.1.1.3,20.1.1.3,TCP,22,allow,expired unregister")
                .getBytes(Charset.forName("EUC-KR")));

        assertEquals(0, run("register", csv.getPath(), "fw-pin"));

        // Only MIS-1 is added. The MIS-2 row's dates lie in the past, and the third row changes
        // RS-OLD instead of adding a set.
        assertEquals(2, ruleSets.size());
        RuleSetInfoVo registered = ruleSets.values().stream().filter(r -> r != old).findFirst().get();
        assertEquals("MIS-1", registered.getMisId());
        // The firewall given on the command line is the one used for the new rule set.
        assertEquals("fw-pin", registered.getFirewallId());
        assertEquals("REQUESTED", registered.getStatusCode());
        assertEquals("DISMISSED", old.getStatusCode());
    }

    @Test
    public void unregisterDismissesRuleSet() {
        RuleSetInfoVo ruleSet = store("RS-U", "MIS-U", "fw-u", RuleStatusCodes.STATUS_CODE_REQUESTED);

        // unregister moves the stored rule set to DISMISSED.
        assertEquals(0, run("unregister", "RS-U"));
        assertEquals("DISMISSED", ruleSet.getStatusCode());
    }

    @Test
    public void confirmCommitSyncMoveRuleSetOn() {
        RuleSetInfoVo ruleSet = store("RS-C", "MIS-C", "fw-c", RuleStatusCodes.STATUS_CODE_REQUESTED);

        // Each command moves the same rule set one state further: REQUESTED, CONFIRMED,
        // PROVISIONED, SYNCHRONIZED.
        run("confirm", "RS-C");
        assertEquals("CONFIRMED", ruleSet.getStatusCode());
        run("commit", "RS-C");
        assertEquals("PROVISIONED", ruleSet.getStatusCode());
        run("sync", "RS-C");
        assertEquals("SYNCHRONIZED", ruleSet.getStatusCode());
    }

    @Test
    public void failedCallsReachErrorBranch() {
        // An unknown rule set id still exits 0. The client's error group reaches the log with the
        // not-exist code.
        assertEquals(0, run("unregister", "RS-NONE"));
        assertTrue(log, log.contains("not exist ruleSetInfoVo : RS-NONE error ResultInfoVo(errorCode=not-exist"));

        RuleSetInfoVo ruleSet = store("RS-A", "MIS-A", "fw-a", RuleStatusCodes.STATUS_CODE_REQUESTED);
        // The wrong password is read by the next run's new context. It is cleared in finally, so
        // later tests authenticate again.
        System.setProperty("wallbrain.ws.apiUserPasswd", "wrong");
        try {
            run("unregister", "RS-A");
        } finally {
            System.clearProperty("wallbrain.ws.apiUserPasswd");
        }
        assertTrue(log, log.contains("not exist ruleSetInfoVo : RS-A error ResultInfoVo(errorCode=auth fail"));
        // After the auth failure the rule set's status is unchanged.
        assertEquals("REQUESTED", ruleSet.getStatusCode());
    }

    @Test
    public void registerFirewallSendsDecodedPassword() {
        // The URL carries credentials and a percent-encoded fwPwd. The stub must receive p+s%s, so
        // %2B and %25 are decoded, and the host becomes the firewall address.
        assertEquals(0, run("registerFirewall", "fw-e", "https://admin:x@127.0.0.1:8443/?fwPwd=p%2Bs%25s"));

        FirewallInfoVo firewall = stub.getFirewalls().get("fw-e");
        assertEquals("127.0.0.1", firewall.getFirewallInetAddress());
        assertEquals("p+s%s", firewall.getFwPwd());
    }

    @Test
    public void firewallRuleLookupsAfterCommit() {
        RuleSetInfoVo ruleSet = store("RS-L", "MIS-L", "fw-l", RuleStatusCodes.STATUS_CODE_CONFIRMED);
        // Before the commit, the firewall lists no rule from this set.
        run("getFirewallRule", "fw-l");
        assertFalse(log, log.contains("web-RS-L"));

        run("commit", "RS-L");
        // The commit gives the rule a provision id, which is used below as the firewall rule name.
        String ruleName = ruleSet.getFirstRuleInfoVo().getFirstProvisionRuleId();
        run("getFirewallRule", "fw-l");
        assertTrue(log, log.contains("description=web-RS-L"));
        run("getRuleSetIdsByFirewallRule", "fw-l", ruleName);
        // Looking up that rule name returns the id of the rule set that produced it.
        assertTrue(log, log.contains("result [[RS-L]]"));
    }
}
