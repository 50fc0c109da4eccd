package com.lansabex.wallbrain.base.it4u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.validator.RuleInfoVoValidator;

import java.util.Collection;
import java.util.Collections;

import org.junit.Test;

/**
 * Checks how an FwRequestInfo request row turns into a RuleInfoVo, and how a list of rows turns
 * into rule sets.
 */
public class FwRequestInfoTest {

    @Test
    public void requestRowWithProtocolEtcBecomesValidTcpRule() {
        FwRequestInfo request = new FwRequestInfo();
        // Surrounding spaces are trimmed, the tilde range becomes a hyphen range, protocol ETC
        // becomes TCP and action N becomes deny, as the joined string below expects.
        request.setSrcIp(" 10.0.0.1 ");
        request.setDstIp("10.0.0.2");
        request.setDstPort("1000~2000");
        request.setProtocol("ETC");
        request.setAction("N");

        RuleInfoVo rule = request.toRuleInfoVo();
        assertEquals("10.0.0.1 10.0.0.2 1000-2000 TCP deny", String.join(" ", rule.getSrcAddr(), rule.getDstAddr(),
                rule.getDstPort(), rule.getProtocol(), rule.getAction()));
        // The converted rule must also pass RuleInfoVoValidator.
        assertTrue(new RuleInfoVoValidator().validate(rule));
    }

    @Test
    public void requestForAllPortsKeepsItsRuleSet() {
        FwRequestInfo request = new FwRequestInfo();
        request.setReqNo("R1");
        request.setSrcIp("10.0.0.1");
        request.setDstIp("10.0.0.2");
        // A port of -1 becomes 0 in the rule, and the request still yields exactly one rule set.
        request.setDstPort("-1");
        request.setProtocol("TCP");

        Collection<RuleSetInfoVo> sets = FwRequestInfo.toRuleSetInfos(Collections.singletonList(request));
        assertEquals(1, sets.size());
        assertEquals("0", sets.iterator().next().getRuleInfoVos().get(0).getDstPort());
    }
}
