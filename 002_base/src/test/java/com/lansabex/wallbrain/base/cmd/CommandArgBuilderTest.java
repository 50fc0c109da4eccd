/*
 * Checks the argument map built by CommandArgBuilder and read back through CommandArgKey and
 * CommandArgHelper, and the string map kept by CommandResult. It also checks that a runner's
 * target URL, built from firewall settings, keeps its query values intact when parsed back.
 */
package com.lansabex.wallbrain.base.cmd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.builder.CommandRunnerInfoBuilder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class CommandArgBuilderTest {

    @Test
    public void builtArgsAreReadBackByKey() {
        // The firewall text a,,b has an empty middle id, which shows below which readers keep it
        // and which drop it.
        Map<String, Object> args = CommandArgBuilder.make().user("admin").job("7").firewall("a,,b")
                .file("rules.xlsx").password("secret").portList("80,443").build();

        assertEquals("admin", CommandArgKey.getValue(args, CommandArgKey.InputUserId));
        // several setters share InputId and INPUT_PASSWORD: the last call wins
        assertEquals("a,,b", CommandArgKey.getValue(args, CommandArgKey.InputId));
        // getValueList splits the stored value on commas, so the port list text that ended up
        // under the shared key reads back as two elements.
        assertEquals(Arrays.asList("80", "443"), CommandArgKey.getValueList(args, CommandArgKey.INPUT_PASSWORD));
        assertEquals(Arrays.asList("a", "b"), CommandArgKey.getValueList(args, CommandArgKey.InputId));
        // A key that was never set gives an empty list, and getValue with a default returns that
        // default.
        assertEquals(Collections.emptyList(), CommandArgKey.getValueList(args, CommandArgKey.InputData));
        assertEquals("dflt", CommandArgKey.getValue(args, CommandArgKey.InputType, "dflt"));
        assertTrue(CommandArgKey.hasValue(args, CommandArgKey.InputFileName));
        // hasValue is false for an empty string, not only for a missing key.
        args.put(CommandArgKey.InputOption.key, "");
        assertFalse(CommandArgKey.hasValue(args, CommandArgKey.InputOption));

        // parseArgRuleSetIds keeps the empty middle entry, unlike idList, and returns an empty
        // list when the id key is absent.
        assertEquals(Arrays.asList("a", "", "b"), CommandArgHelper.parseArgRuleSetIds(args));
        assertArrayEquals(new String[] {"a", "b"}, CommandArgHelper.idList("a,,b"));
        assertEquals(Collections.emptyList(), CommandArgHelper.parseArgRuleSetIds(CommandArgBuilder.make().build()));
    }

    @Test
    public void commandResultHoldsStringValues() {
        // add turns its value into a string, and a repeated key keeps the last value. The result
        // and error are stored under cmd_result and cmd_error.
        CommandResult result = CommandResult.create().result("done").error("none").add("count", 3).add("count", 4);

        Map<String, String> results = result.getResults();
        assertEquals("done", results.get("cmd_result"));
        assertEquals("none", results.get("cmd_error"));
        assertEquals("4", results.get("count"));
        // build writes the map as JSON with every value quoted as a string, and from loads an
        // existing map into an equal result.
        assertTrue(result.build(), result.build().contains("\"count\":\"4\""));
        assertEquals(results, CommandResult.create().from(results).getResults());
    }

    @Test
    public void runnerTargetUrlCarriesQueryValuesIntact() {
        FirewallInfoVo firewall = new FirewallInfoVo();
        firewall.setFwRootShellPwd("a&b=c+d");
        // The root shell password contains &, = and +, which would split or change a query string
        // unless encoded. It is read back from the InputId value and recovered through uriValueOf.
        String url = CommandArgKey.getValue(CommandRunnerInfoBuilder.create().setFirewallInfoVo(firewall).build()
                .getCommandArgs(), CommandArgKey.InputId);

        FirewallInfoVo received = new FirewallInfoVo("fw1", FirewallInfoVo.uriValueOf(url));
        assertEquals("a&b=c+d", received.getFwRootShellPwd());
    }
}
