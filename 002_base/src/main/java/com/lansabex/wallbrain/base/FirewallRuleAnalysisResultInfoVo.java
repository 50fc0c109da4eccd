/*
 * Holds the outcome of analysing one firewall rule: descriptive rule and access-rule fields, plus
 * a map from each analysis attribute to an AnalysisResult holding a flag and a description.
 * Callers register or set attributes with addResultAttribute, reset them with the clear methods,
 * and then query the flags through hasResult, needToSkipValidation and the checked-attribute
 * lists. The same flags drive the text built by toResultSummary and toPreAnalyzerResultSummary.
 * Equality and hashing use only firewallRuleId and ruleDetailId, so two objects with different
 * results for the same rule compare equal. The result map and the nested result objects are kept
 * out of JSON output.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.lansabex.wallbrain.base.codes.RuleAnalysisAttrTags;
import com.lansabex.wallbrain.base.formatter.FirewallRuleAnalysisResultFormatter;

import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.apache.commons.lang3.StringUtils;

/**
 * Lombok generates accessors for every field, including the package-private sets, so
 * getViolateSrcServerList below comes from here; the final firewallRuleId gets a getter but no
 * setter.
 */
@Data
@EqualsAndHashCode(of = {"firewallRuleId", "ruleDetailId"})
public class FirewallRuleAnalysisResultInfoVo {
	
	public static final String MATCH_RESULT_OK = "OK";
	public static final String NO_DATA = "No Data"; 
	
	private String firewallName;
	private final String firewallRuleId;
	private boolean firewallRuleEnable;
	private String ruleDetailId;
	private long firewallRuleSeq;
	private String firewallRuleComment;
	private String firewallRuleAction;
	
	private String matchResult;
	private String analysisDesc;
	private String expireDay;
	private boolean isRiskRule; 
	private String matchingResultRS;
	private String candidateRSList;
	private String matchingResultDetail;
	private String candidateResultDetail;
	
	// Starts as an empty list rather than null, so callers can append without a null check.
	private List<String> checkDescriptionDetail = Lists.newArrayList();
	private int securityPoint;
	
	Set<String> analysisResultKeyword = Sets.newHashSet();
	private String resultkeyword;
	private String resultDescription;
	
	private String fwRuleSrcAddrObjects;
	private String fwRuleDstAddrObjects;
	private String fwRulePortServiceObjects;
	private String fwRuleExpiredDate;
	
	private String configurationId;
	private String accessRuleId;
	private String accessRuleSrcAddr;
	private String accessRuleDstAddr;
	private String accessRuleDstPort;
	private String accessRuleProtocol;
	private String accessRuleService;
	private String accessRuleSrcAddrZone;
	private String accessRuleDstAddrZone;

	private String accessRuleNonSegmentType;
	private String accessRuleServerYN;
	
	private String violateSrcServers;
	// Filled by callers and turned into the violateSrcServers text by updateViolateServers; as a
	// HashSet it drops duplicate server names and has no fixed order.
	Set<String> violateSrcServerList =  Sets.newHashSet();
	private String violateDstServers;
	Set<String> violateDstServerList =  Sets.newHashSet();
	
	private String requester;
	private String period;
	private String purpose;

	
	@JsonIgnore
	private final Map<RuleAnalysisAttributes, AnalysisResult> resultSets 	= Maps.newHashMap();
	@JsonIgnore
    private final Map<String, FirewallRuleAnalysisResultInfoVo> detailRuleResults = Maps.newHashMap();
	@JsonIgnore
	private FirewallRuleAnalysisResultInfoVo firewallRuleInfoVo;
		
	// Returns the attributes whose flag is true, in HashMap iteration order rather than the order
	// they were added.
	public List<RuleAnalysisAttributes> toCheckedResultAttributes() {
	    List<RuleAnalysisAttributes> checkedAttributes = Lists.newArrayList();
	    for (RuleAnalysisAttributes attr : resultSets.keySet()) {
	        if (resultSets.get(attr).isResult) {
	            checkedAttributes.add(attr);
	        }
	    }
	    return checkedAttributes;
	}
	
	// Same filter as toCheckedResultAttributes, also requiring the attribute to carry the given
	// tag.
	public List<RuleAnalysisAttributes> getCheckedResultAttributesByTag(RuleAnalysisAttrTags tag) {
	    List<RuleAnalysisAttributes> checkedAttributes = Lists.newArrayList();
	    for (RuleAnalysisAttributes attr : resultSets.keySet()) {
	       if (resultSets.get(attr).isResult && attr.hasAttrTag(tag)) {
	           checkedAttributes.add(attr);
	       }
	    }
	    
	    return checkedAttributes;
	}
	
	// Starts with an empty result map; attributes are added later through addResultAttribute.
	public FirewallRuleAnalysisResultInfoVo(String firewallRuleId) {
		this.firewallRuleId =  firewallRuleId;
	}
	
	// Seeds the new object with one attribute, its flag and its description.
	public FirewallRuleAnalysisResultInfoVo(String firewallRuleId, RuleAnalysisAttributes attribute, boolean isResult, String description) {
		this.firewallRuleId =  firewallRuleId;
		if(resultSets.containsKey(attribute)) {
			setResultAttribute(attribute, isResult, description);
		} else {
			resultSets.put(attribute, new AnalysisResult( attribute, isResult, description));
		}
	}
	
	// Adds an unset entry (false, empty description) only when the attribute is absent, so an
	// existing flag and description are left untouched.
	public void addResultAttribute(RuleAnalysisAttributes attribute) {
		if (!hasAttribute(attribute)) {
			resultSets.put(attribute, new AnalysisResult(attribute));
		} 
	}
	
	// Keeps the entry but sets its flag to false and its description to null (not the empty string
	// used by the one-argument add); an absent attribute is created in that cleared state.
	public void clearResultAttribute(RuleAnalysisAttributes attribute) {
		addResultAttribute(attribute, false, null);
	}
	
	// Every attribute visited here is already in the map, so clearResultAttribute only updates it
	// in place and never puts a new key while the values are being iterated.
	public void clearResultAttributeTag(RuleAnalysisAttrTags attrTag) {
		for (AnalysisResult result : resultSets.values()) {
			if (result.name.hasAttrTag(attrTag)) {
				clearResultAttribute(result.name);
			}
		}
	}
	
	public void changeAccessRule(String srcAddr, String dstAddr, String dstPort, String protocol) {
		this.accessRuleSrcAddr = srcAddr;
		this.accessRuleDstAddr = dstAddr;
		this.accessRuleDstPort = dstPort;
		this.accessRuleProtocol = protocol;
	}
	
	// Inserts or overwrites: a new attribute gets a fresh AnalysisResult, an existing one has its
	// flag and description replaced.
	public void addResultAttribute(RuleAnalysisAttributes attribute, boolean isResult, String description) {
		if (!hasAttribute(attribute)) {
			resultSets.put(attribute, new AnalysisResult(attribute, isResult, description));
		} else {
		    setResultAttribute(attribute, isResult, description);
        }
	}
	
	// The attribute must already be in the map; otherwise get returns null and the assignment
	// throws a NullPointerException.
	public void setResultAttribute(RuleAnalysisAttributes attribute, boolean isResult, String description) {
		resultSets.get(attribute).isResult = isResult;
		resultSets.get(attribute).description = description;
	}
	
	public boolean hasAttribute(RuleAnalysisAttributes attribute) {
		if (resultSets.containsKey(attribute)) {
			return true;
		} else {
			return false;
		}
	}
	
	// An attribute that was never added counts as false.
	public boolean hasResult(RuleAnalysisAttributes attribute) { 
	    if (resultSets.get(attribute) != null) {
	    	return resultSets.get(attribute).isResult;
	    }
	    
	    return false;
	}
	
	// ORs the flags of the listed attributes, ignoring absent ones; an empty list gives false. For
	// example, A set to true and B absent gives true.
	public boolean hasResult(List<RuleAnalysisAttributes> attributes) {
		boolean result = false;
	    for (RuleAnalysisAttributes attribute : attributes) {
	    	if (resultSets.get(attribute) != null) {
	    		result |= resultSets.get(attribute).isResult;
	    	}
	    }
	    
	    return result;
	}
	
	// Returns true as soon as any flagged entry is one of the redundant, no-zone, expired,
	// disabled, deny or manual checks; other flagged attributes do not count.
	public boolean needToSkipValidation() {
		for (AnalysisResult analysisResult : resultSets.values()) {
			if (analysisResult.isResult) {
				if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_REDUNDANT)) {
					return true;
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NOZONE)) {
					return true;
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_EXPIRED)) {
					return true;
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DISABLED)) {
					return true;
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DENY)) {
					return true;
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_MANUAL)) {
					return true;
				}
			}
		}
		return false;
	}
	
	// True only when the no-renew check is present and flagged.
	public boolean needToRecursionNoRenew() {
		for (AnalysisResult analysisResult : resultSets.values()) {
			if (analysisResult.isResult) {
				if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NORENEW)) {
					return true;
				}
			}
		}
		return false;
	}
	
	@Deprecated
	public boolean checkSameDuration() {
		boolean durationNotShort = false;
		boolean durationNotLong = false;
		for (AnalysisResult analysisResult : resultSets.values()) {
			if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DURATION_SHORT)) {
				if (analysisResult.isResult) {
					return false;
				} else {
					durationNotShort = true;
				}
			}
			
			if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DURATION_LONG)) {
				if (analysisResult.isResult) {
					return false;
				} else {
					durationNotLong = true;
				}
			}
		}
		
		return durationNotLong && durationNotShort;
	}
	
	// Writes each server set, joined by newlines, into its string field and returns a one-line
	// form; for example src {a,b} and dst {c} give "src : a,b, dst : c", and empty sets give "src
	// : , dst : ".
	public String updateViolateServers() {
		StringBuilder sb = new StringBuilder();
		this.setViolateSrcServers(StringUtils.join(this.getViolateSrcServerList(), "\n"));
		sb.append("src : ").append(StringUtils.join(this.getViolateSrcServerList(), ","));
		
		this.setViolateDstServers(StringUtils.join(this.getViolateDstServerList(), "\n"));
		sb.append(", dst : ").append(StringUtils.join(this.getViolateDstServerList(), ","));
		
		return sb.toString();
	}
	
	
	// Builds a tab-separated list of parenthesised fragments for flagged entries, skipping the
	// analysis-id entry; the order follows HashMap iteration, and no flagged entries give an empty
	// string.
	public String toResultSummary() {
		StringBuilder sb = new StringBuilder();
		for (AnalysisResult analysisResult : resultSets.values()) {
			if (!RuleAnalysisAttributes.ATTRIBUTE_VALUE_ANALYSIS_ID.equalCode(analysisResult.getName())) {
				if (analysisResult.isResult) {
					if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_REDUNDANT)) {
						sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
					} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NOZONE)) {
						sb.append("(Zone 해당안됨").append(analysisResult.getDescription()).append(")").append("\t");
					} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_EXPIRED)) {
						sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
					} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_PERMANENT)) {
						sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
					} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DISABLED)) {
						sb.append("(").append("Disabled").append(")").append("\t");
					} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_EXPIRED_30DAYS)) {
						// left out of the summary
					} else {
						// Attributes without a special case are formatted by their tag, and the
						// builder the formatter returns is kept for the following entries.
						sb = FirewallRuleAnalysisResultFormatter.appendResultSummary(analysisResult.name.getAttrTag(), analysisResult.getDescription(), sb);
					}
				}
			}
		}
		
		return sb.toString();
	}
	
	
	
	// Only the eight listed pre-check and user port/IP attributes add a fragment; any other
	// flagged attribute is ignored.
	public String toPreAnalyzerResultSummary() {
		StringBuilder sb = new StringBuilder();
		for (AnalysisResult analysisResult : resultSets.values()) {
			if (analysisResult.isResult) {
				if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_PRECHECK_EXCESSIVE)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_PRECHECK_SERVICE)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_PRECHECK_ANYOBJECT)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_PRECHECK_PERMANENT)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_PRECHECK_PERMANENTRULE_FILTER)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_PRECHECK_DENYRULE_FILTER)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_USERPORT)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} else if (analysisResult.getName().equalCode(RuleAnalysisAttributes.ATTRIBUTE_CHECK_USERIP)) {
					sb.append("(").append(analysisResult.getDescription()).append(")").append("\t");
				} 
			}
		}
		
		// No matching flagged entry gives the fixed text "No problem" instead of an empty string.
		return StringUtils.defaultIfEmpty(sb.toString(), "No problem");
	}	
	
	// True if at least one entry of any kind is flagged.
	public boolean hasResultChecked() {
		for (AnalysisResult analysisResult : resultSets.values()) {
			if (analysisResult.isResult) {
				return true;
			} 
		}
		return false;
	}	
	
	// Linear scan that returns the first match, or null if none; StringUtils.equals lets a null id
	// match an entry whose id is also null.
	public static FirewallRuleAnalysisResultInfoVo findByRuleId(List<FirewallRuleAnalysisResultInfoVo> resultInfoVos, String firewallRuleId) {
		for (FirewallRuleAnalysisResultInfoVo resultInfoVo : resultInfoVos) {
			if (StringUtils.equals(resultInfoVo.getFirewallRuleId(), firewallRuleId)) {
				return resultInfoVo;
			}
		}
		return null; 
	}
	
	// Static form of clearResultAttributeTag for an entry looked up by rule id; an id not in the
	// map leaves everything unchanged.
	public static void clearMapResults(Map<String, FirewallRuleAnalysisResultInfoVo> mapResults, String firewallRuleId, RuleAnalysisAttrTags attrTag) {
	    FirewallRuleAnalysisResultInfoVo infoVo = mapResults.get(firewallRuleId);
	    if (infoVo != null) {
	        for (AnalysisResult result : infoVo.resultSets.values()) {
	            if (result.name.hasAttrTag(attrTag)) {
	                infoVo.clearResultAttribute(result.name);
	            }
	        }
	    }
	}
	
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("firewallRuleId : ").append(firewallRuleId);
		return sb.toString();
	}
	
	// Entries compare equal by attribute name only, so flag and description do not affect
	// equality; Lombok adds the (name, isResult, description) constructor.
	@AllArgsConstructor
	@EqualsAndHashCode(of = "name")
	public static class AnalysisResult {
		private final RuleAnalysisAttributes name;
		private boolean isResult;
		private String description;
		
		/**
		 * Default unset state: flag false and an empty description.
		 */
		public AnalysisResult(RuleAnalysisAttributes name) {
			this.name = name;
			this.isResult = false;
			this.description = "";
		}

		public boolean getResult() {
			return isResult;
		}

		public String getDescription() {
			return description;
		}

		public RuleAnalysisAttributes getName() {
			return name;
		}

		@Override
		public String toString() {
			return "AnalysisResult [name=" + name + ", isResult=" + isResult + ", description=" + description + "]";
		}
	}
}
