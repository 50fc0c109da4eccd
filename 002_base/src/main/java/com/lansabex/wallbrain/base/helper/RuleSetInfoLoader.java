/*
 * Builds RuleSetInfoVo objects from two kinds of input: tabular rows, each an array of column
 * strings, and a single JSON object. Rows are grouped by their misId column, each group becoming
 * one rule set with one rule per row, while the group's first accepted row also supplies the set's
 * header values. fromJson fills only header fields (dates, firewall, admission time, requester,
 * comment, misId) and adds no rules.
 */
package com.lansabex.wallbrain.base.helper;

import com.lansabex.wallbrain.base.RuleInfoVo;
import com.lansabex.wallbrain.base.RuleProtocols;
import com.lansabex.wallbrain.base.RuleRequestTypes;
import com.lansabex.wallbrain.base.RuleSetInfoVo;
import com.lansabex.wallbrain.base.ScheduleObjectVo;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class RuleSetInfoLoader {

    private RuleSetInfoLoader() {
    	
    }
    /**
     * Short rows and null cells both read as the empty string, so a row missing trailing columns
     * still passes through with blanks.
     */
    private static String getDefaultString(String[] line, int idx) {
        if (idx >= line.length) {
            return StringUtils.EMPTY;
        }
        return StringUtils.defaultString(line[idx]);
    }
    
    /**
     * The result is the HashMap's values, so the order of rule sets does not follow the order of
     * the rows.
     */
    public static Collection<RuleSetInfoVo> getRuleSetInfoListFrom(List<String[]> text) {
        Map<String, RuleSetInfoVo> misIds = new HashMap<>();
        
        int idxMisId = 0;
        int idxType = 2;
        int idxPrivateRuleSetId = 1;
        int idxUser = 3;
        int idxStartDate = 4;
        int idxEndDate = 5;
        int idxSrcAddr = 6;
        int idxDstAddr = 7;
        int idxProtocol = 8;
        int idxPort = 9;
        int idxAction = 10;
        int idxDescription = 11;
        
        for (String [] line : text) {
            String misId = getDefaultString(line, idxMisId);
            String requestType = getDefaultString(line, idxType);
            String privateRuleSetId = getDefaultString(line, idxPrivateRuleSetId);
            String requestUserId = getDefaultString(line, idxUser);
            String startDate = getDefaultString(line, idxStartDate);
            String endDate = getDefaultString(line, idxEndDate);
            String srcAddr = getDefaultString(line, idxSrcAddr);
            String dstAddr = getDefaultString(line, idxDstAddr);
            
            String protocol = getDefaultString(line, idxProtocol);
            String port = getDefaultString(line, idxPort);
            String action = getDefaultString(line, idxAction);
            String desc = getDefaultString(line, idxDescription);
            RuleSetInfoVo ruleSetInfoVo;
            // Rows whose request type or protocol getCode cannot match are dropped before
            // grouping, so they neither create a rule set nor add a rule.
            if (RuleRequestTypes.getCode(requestType, false) == null) continue;
            if (RuleProtocols.getCode(protocol, false) == null) continue;
            
            // The first accepted row for a misId fixes the rule set's request type, user, dates and
            // comment; later rows only add rules. If its dates fail to resolve, the row is dropped,
            // and the next row with that misId tries again.
            if (! misIds.containsKey(misId)) {
                ruleSetInfoVo = makeRuleSetInfoVo(misId, privateRuleSetId, requestUserId, startDate, endDate, desc);
                if (ruleSetInfoVo == null) continue;
                ruleSetInfoVo.setRequestType(RuleRequestTypes.getCodeName(requestType));
                misIds.put(misId, ruleSetInfoVo);
            } else {
                ruleSetInfoVo = misIds.get(misId); 
            }

            // The description column becomes both the rule's description and its comment; for a
            // group's first row it is also the rule set comment.
            RuleInfoVo ruleInfo = new RuleInfoVo(srcAddr, dstAddr, port, protocol, action);
            ruleInfo.setDescription(desc);
            ruleInfo.setComment(desc);
            ruleSetInfoVo.getRuleInfoVos().add(ruleInfo);
        }
        
        return misIds.values();
    }
    
    private static RuleSetInfoVo makeRuleSetInfoVo(String misId, String privateRuleSetId, String user, String startDate, String endDate, String desc) {
        RuleSetInfoVo ruleSetInfo = new RuleSetInfoVo();
        ruleSetInfo.setMisId(misId);
        ruleSetInfo.setRequestUserId(user);
        ruleSetInfo.setPrivateRuleSetId(privateRuleSetId);
        
        // The two dates reach the resolver joined as start~end; an empty result rejects the row,
        // and a non-empty one is read as start first, then expiry.
        List<DateTime> startAndEndDateTimes = ScheduleObjectVo.scheduleInputResolover(startDate+"~"+endDate);
        if(startAndEndDateTimes.isEmpty()) return null;  
        
        ruleSetInfo.setStartDateTime(startAndEndDateTimes.get(0));
        ruleSetInfo.setExpireDateTime(startAndEndDateTimes.get(1));
        ruleSetInfo.setComment(desc);
        return ruleSetInfo;
    }
    
    public static RuleSetInfoVo fromJson(JSONObject ruleSetJsonObj){
		RuleSetInfoVo ruleSetInfoVo = new RuleSetInfoVo();
		
		try {
			// All three steps share one try, so an IllegalArgumentException stops at that step: a
			// failing expireDate also leaves startDate and firewall unset, and the exception is
			// swallowed.
			DateTime expireDateTime = DateTimePatternResolver.parseDateFormatStr(ruleSetJsonObj.getString("expireDate"));
			ruleSetInfoVo.setExpireDateTime(expireDateTime);
	
			DateTime startDateTime = DateTimePatternResolver.parseDateFormatStr(ruleSetJsonObj.getString("startDate"));
			ruleSetInfoVo.setStartDateTime(startDateTime);
	
			ruleSetInfoVo.setFirewallId(ruleSetJsonObj.getString("firewall"));
		} catch(IllegalArgumentException e){}

		// optString yields an empty string for a missing key, which falls back to the current
		// time.
		String admissionDateStr = ruleSetJsonObj.optString("admissionDate");

		if(!StringUtils.isEmpty(admissionDateStr)) {
			DateTime admissionDateTime = DateTimePatternResolver.parseDateFormatStr(admissionDateStr);
			ruleSetInfoVo.setAdmissionDateTime(admissionDateTime);
		} else {
			ruleSetInfoVo.setAdmissionDateTime(DateTime.now());
		}

		// The requester is HTML-escaped with escapeHtml4, while comment and misId are stored as
		// given; these reads sit outside the try, so any exception they raise reaches the caller.
		ruleSetInfoVo.setRequestUserId(StringEscapeUtils.escapeHtml4(ruleSetJsonObj.getString("requester")));
		
		ruleSetInfoVo.setComment(ruleSetJsonObj.getString("comment"));
		
		ruleSetInfoVo.setMisId(ruleSetJsonObj.getString("misId"));
		
		return ruleSetInfoVo;
	}
}
