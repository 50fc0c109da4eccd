package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class FirewallRuleAnalysisInfoVo {
	private String								analysisWorkId;
	private String								adminUserId;
	private String								firewallId;
	private String								doneDateTime;			//분석 완료 일시
	private String								startDateTime;			// 분석 요청 일시;
	private String								workSource;
	private String								workSourceFileName;
	private String								workType;
	private String								result;
	private String								jobStatus;
	private String								entityId;

	private int									analysisFwRuleCount;			//분석 대상 정책
	private int									uploadFwRuleCount;			//업로드된 정책
	private int									analysisAllowFwRuleCount;		//분석 대상의 ALLOW TARGET 정책
	private int									analysisPermanentFwRuleCount;	//분석 정책 중 영구 정책
	private int									analysisExpiredFwRuleCount;	//분석 정책 중 만료 정책
	private int									activeFwRuleCount;			//분석 정책 중 분석 시점에 Active 정책
	private int									protocolFwRuleCount;			//분석 정책 중 4LAYER Protocol 정책
	private int									ipTypeFwRuleCount;			//분석 정책 중 IP 정책


	private int									matchedRuleCount;				// 매칭 현황
	private int									notMatchedRuleCount;			//Without Request, 즉 매칭되지 않은 룰 개수
	int											riskRuleCount;
	int											partitionalMatchedRuleCount;
	int											noRiskPeriodNotMatchedRuleCount;
	int											riskPeriodNotMatchedRuleCount;
	int											extendRangeRuleCount;
	int											objectAddRuleCount;
	int											notReflectExtensionRuleCount;
	int											appliedwithoutRequestRuleCount;
	
	/**
	 * The list is final with no setter, so results are added through the getter's list before
	 * countResults runs.
	 */
	private final List<FirewallRuleAnalysisResultInfoVo>	results	= Lists.newArrayList();
	
	/***
	 * Result 결과를 count화
	 */
	public void countResults() {
		// Counters are added to and never reset, so a second call adds onto the first totals. One
		// result may carry several attributes and count toward several totals.
		for ( FirewallRuleAnalysisResultInfoVo result : results ) {
			if ( result.hasResult(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NOTFOUND) )
				notMatchedRuleCount++;
			if ( result.hasResult(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DURATION_LONG) )
				noRiskPeriodNotMatchedRuleCount++;
			if ( result.hasResult(RuleAnalysisAttributes.ATTRIBUTE_CHECK_DURATION_SHORT) )
				riskPeriodNotMatchedRuleCount++;
			if ( result.hasResult(RuleAnalysisAttributes.ATTRIBUTE_CHECK_WIDEGROUPING) )
				extendRangeRuleCount++;
			if ( result.hasResult(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NOTMATCH) )
				objectAddRuleCount++;
			if ( result.hasResult(RuleAnalysisAttributes.ATTRIBUTE_CHECK_NORENEW) )
				notReflectExtensionRuleCount++;
		}

		partitionalMatchedRuleCount = extendRangeRuleCount + objectAddRuleCount;
		appliedwithoutRequestRuleCount = notMatchedRuleCount;
		// For example, extendRange 2, objectAdd 3, riskPeriod 1 and notReflectExtension 4 give
		// partitional 5 and risk 5 + 1 + 4 = 10; objectAdd is counted once, inside partitional.
		riskRuleCount = partitionalMatchedRuleCount + riskPeriodNotMatchedRuleCount + notReflectExtensionRuleCount;
	}
}
