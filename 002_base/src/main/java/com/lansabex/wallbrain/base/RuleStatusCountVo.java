package com.lansabex.wallbrain.base;

import lombok.Data;

/**
 * Rule Request 시 호출할 때 상태별 개수에 대한 VO
 *
 */
@Data
public class RuleStatusCountVo {
	/**
	 * 전체 Rule 개수 
	 */
	int totalCount;
	/**
	 * Rule Request 시 ok가 아니고 IP가 중복되어 확인이 필요할 때의 개수
	 */
	int checkCount;
	/**
	 * Rule Request 시 Alias가 ALL 일때의 개수 
	 */
	int notAllowedCount;
	/**
	 * Rule Request 시 Duration이 지난 경우의 개수 
	 */
	int invalidCount;
	/**
	 * Combo box, Select delete 호출시 현재 상태 체크 
	 */
	int requestCount;
	/**
	 * 요청하지 않은 Rule 개수
	 */
	int dismissedCount;
	/**
	 * Kept apart from requestCount above. Like every count here it is a primitive int, so an unset
	 * count reads as 0.
	 */
	int requestedCount;
	/**
	 * Rule 동기화 개수
	 */
	int syncCount;
	/**
	 * Rule Request 시 오류 
	 */
	int errorCount;
}
