/*
 * For each rule whose srcAddr, dstAddr or dstPort holds the literal "error", builds one JSON
 * object with the rule id and the failed field names under failList. Rules with no such field are
 * left out, and the array follows the rule list's order.
 */
package com.lansabex.wallbrain.base.helper;

import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleSetInfoVo;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

public class RuleSetInfoErrorResolver {

    private RuleSetInfoErrorResolver() {

    }

    public static JSONArray getResultFailReason(RuleSetInfoVo ruleSetInfoVo) {
        JSONArray resultJsonArr = new JSONArray();

        for (RuleInfoVo ruleInfo : ruleSetInfoVo.getRuleInfoVos()) {
            JSONObject jsonObj = new JSONObject();

            // json-lib accumulate stores one failure as a plain string and makes an array from the
            // second, so one failure gives "srcAddr" and two give ["srcAddr","dstAddr"]. A null
            // field here throws NullPointerException.
            if (ruleInfo.getSrcAddr().equals("error")) {
                jsonObj.accumulate("failList", "srcAddr");
            }
            if(ruleInfo.getDstAddr().equals("error")) {
                jsonObj.accumulate("failList", "dstAddr");
            }
            if(ruleInfo.getDstPort().equals("error")) {
                jsonObj.accumulate("failList", "dstPort");
            }
            if(jsonObj.containsKey("failList")) {
                jsonObj.put("id", ruleInfo.getRuleId());
                resultJsonArr.element(jsonObj);
            }
        }
        return resultJsonArr;
    }
}
