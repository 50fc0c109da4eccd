package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.builder.FirewallInfoBuilder;
import com.lansabex.wallbrain.base.codes.SimulationModeCases;
import com.lansabex.wallbrain.base.converter.JsonConverter;
import com.lansabex.wallbrain.base.fw.FwTransactionContext;
import com.lansabex.wallbrain.base.helper.UrlHelper;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 방화벽 정보 클래스입니다.
 */
@Data
public class FirewallInfoVo {
    private static final Logger log = LoggerFactory.getLogger(FirewallInfoVo.class);
    /** 규칙 자동삭제 주기 기본값입니다. */
    public static int DefaultExpiredRuleRetentionDay = 30;
    /** 방화벽 기본 포트 기본값입니다. */
    public static String DefaultFirewallPort = "443";

    /**
     * Values stored in firewallConnection. SUCCESS and WARN both mean the firewall can be reached.
     */
    public static final String CONNECTION_STATUS_SUCCESS = "SUCCESS";
    public static final String CONNECTION_STATUS_FAIL = "FAIL";
    public static final String CONNECTION_STATUS_WARNING = "WARN";

    /** 방화벽 고유번호입니다. */
    private String firewallUuid;
    /** 방화벽 이름입니다. */
    private String firewallName;
    /** 방화벽 IP 주소입니다. */
    private String firewallInetAddress;
    /** 관리 포트입니다. */
    private String firewallPort;
    /** 관리 SSH 포트입니다. */
    private String firewallSshPort;
    /** 방화벽 url 입니다. 특수 접속 경로를 가진 방화벽의 경우 사용합니다. */
    private String firewallProxyUrl;
    /** 방화벽 설명입니다. */
    private String description;
    /** 접속 ID입니다. */
    private String fwUserId;
    /** 접속 비밀번호입니다. */
    @ToString.Exclude
    private String fwPwd;
    /** 노드에서 필요한 경우 사용하는 root shell 비밀번호입니다. */
    @ToString.Exclude
    private String fwRootShellPwd;
    /** Secui root 암호입니다. */
    @ToString.Exclude
    private String fwRootPwd;
    /** 방화벽 벤더입니다. */
    private String firewallVendor;
    /** 방화벽 버전입니다. */
    private String firewallVersion = "1.0";
    /** 방화벽 접속 가능 여부입니다. SUCCESS, FAIL, WARN 상태입니다. */
    private String firewallConnection;
    /** 방화벽 모델입니다. */
    private String firewallModel;
    /** 요청 규칙 통합 옵션입니다. */
    private boolean optionMergeRequestRule;
    /** 재사용 규칙 통합 옵션입니다. */
    private boolean optionMergeReuseRule;
    /** 신청 확인 규칙 통합 옵션입니다. */
    private boolean optionMergeConfirmRule;
    /** VDOM 사용 여부입니다. */
    private boolean vdomUse;
    /** VDOM 이름입니다. */
    private String vdomName;
    /** 규칙 자동삭제 사용 여부입니다. */
    private boolean autoCleanupExpiredRule;
    /** 규칙 자동삭제 주기입니다. 일 단위입니다. */
    private int expiredRuleRetention;
    /** 신청완료 통보 사용 여부입니다. */
    private boolean notifyWorkComplete;
    /** 구성 아이디입니다. */
    private String entityId;
    /** 설계 모드입니다. */
    private boolean simulationMode;
    /** 설계 확인 환경입니다. */
    private String simulationModeCase;
    /** 한번의 실행 작업에서 1회만 커밋하는 정책 적용 모드입니다.  */
    private boolean bulkCommitMode;
    /** 방화벽 객체 정보 자동 재수집 사용 여부입니다. */
    private boolean autoSyncMode;
    /** 방화벽 자동 확인 모드입니다. */
    private boolean autoConfirmMode;
    /** 삭제 롤백 모드입니다. */
    private boolean deleteRollbackMode;
    /** 방화벽 명시적 zone 사용 모드. true : 명시적  */
    private boolean explicitZoneMode;
    /** 방화벽 설계의 zone 명시 설정 시 자동 zone 매핑을 위한 zone 조회 사용 모드이다. */
    private boolean explicitZoneDiscovery;
    /** 명시적 사용 기간 동기화 여부. */
    private boolean explicitSchedule;
    /** 주말 일 경우 스케줄 종료일. true : 금요일, false : 일요일. */
    private boolean weekendExpireSchedule;
    /** 월말 기간 적용 여부. true : 말일, false : 다음월 1일. */
    private boolean monthlyExpireSchedule;
    /** 스케줄 객체 미사용 여부 */
    private boolean noUseScheduleObject;
    /** 방화벽 region */
    private String region;
    /** 방화벽 내부 zones */
    private String firewallInternalZones;
    /** 방화벽 담당 그룹 */
    private String workGroupName;
    /** 방화벽 담당 부서 */
    private String costDeptName;
    /** 방화벽 지원 도메인 */
    private String domainName;
    /** 방화벽 지원 도메인 그룹 */
    private String domainGroupName;
    /** 방화벽 작업 컨텍스트 */
    private FwTransactionContext fwTransactionContext;
    /** ID 기반 방화벽 여부 */
    private boolean IDBaseFirewall;
    /** IDBase 방화벽 syslog 전송 protocol */
    private String IDBaseProtocol;
    /** IDBase 방화벽 syslog 전송 port */
    private int IDBasedPort;
    /** 방화벽 node 그룹 */
    private String nodeGroupId;
    /** 방화벽 node id */
    private String nodeId;
    /** Standby 방화벽 보유 여부 */
    private boolean hasStandby;
    /** 조회 전용 모드 여부 */
    private boolean isViewMode;
    /** 조회 전용 사용자 */
    private String fwViewModeUserId;
    /** 로그 분석 프로파일 */
    private String logInsightProfile;
    /** 방화벽 호스트명 */
    private String fwHostname;
    /** 방화벽 하드웨어 시리얼 정보 */
    private String fwHwSerial;
    /** 방화벽안의 객체 수집 시 필요한 SecurityGroup 정보 */
    private List<String> securityGroupIds = Lists.newArrayList();
    /** 방화벽안의 객체 수집 시 필요한 NetworkSecurityGroup 정보 */
    private List<String> networkSecurityGroupIds;
    /** 클라우드 접속 client */
    private String client;
    /** 클라우드 접속 tenant */
    private String tenant;
    /** 클라우드 접속 key */
    private String key;
    /** 클라우드 구독 id */
    private String subscriptionId;
    /** 관련 옵션 */
    private List<NameValueVo> optionSettings = Lists.newArrayList();

    /** 다음 자동커밋 시간 */
    private DateTime nextAutoCommitDateTime;
    /** 등록 시간 */
    private String regDate;

    /** 방화벽 날짜 형식 */
    public static final String FIREWALL_DATEFORMAT = "yyyy-MM-dd HH:mm:ss";

    public FirewallInfoVo() {
        this.init();
    }

    public FirewallInfoVo(String firewallName) {
        this.init();
        this.firewallName = firewallName;
    }

    public FirewallInfoVo(String firewallName, FirewallVendors firewallVendor) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = firewallVendor.getCodeName();
    }

    public FirewallInfoVo(String firewallName, FirewallVendors firewallVendor, Set<FirewallOptions> optionSet) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = firewallVendor.getCodeName();
        this.setOptions(optionSet);
    }

    public FirewallInfoVo(String firewallName, boolean optionMergeRequestRule) {
        this.init();
        this.firewallName = firewallName;
        this.optionMergeRequestRule = optionMergeRequestRule;
    }

    public FirewallInfoVo(String firewallName, boolean optionMergeRequestRule, boolean optionMergeReuseRule) {
        this.init();
        this.firewallName = firewallName;
        this.optionMergeRequestRule = optionMergeRequestRule;
        this.optionMergeReuseRule = optionMergeReuseRule;
    }

    public FirewallInfoVo(String firewallName, Set<FirewallOptions> optionSet) {
        this.init();
        this.firewallName = firewallName;
        this.setOptions(optionSet);
    }

    public FirewallInfoVo(String firewallName, URI uri, Set<FirewallOptions> optionSet) {
        this.init();
        this.firewallName = firewallName;
        this.setOptions(optionSet);
        this.updateAddressByUri(uri);
    }

    public FirewallInfoVo(String firewallName, String firewallVendor, String firewallInetAddress, String firewallPort, String fwUserId, String fwUserPwd) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = firewallVendor;
        this.firewallInetAddress = firewallInetAddress;
        this.firewallPort = firewallPort;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
    }

    /**
     * 방화벽 주소를 입력한 URI 형식에 따라 설정합니다.
     * @param firewallName 방화벽 이름
     * @param uri      방화벽 접속 방법을 입력한 URI
     */
    public FirewallInfoVo(String firewallName, URI uri) {
        this.init();
        this.firewallName = firewallName;
        this.updateAddressByUri(uri);
    }

    public FirewallInfoVo(String firewallName, String firewallVendor, URI uri) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = firewallVendor;
        this.updateAddressByUri(uri);
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, URI uri) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.updateAddressByUri(uri);
    }

    public FirewallInfoVo(String firewallName, String firewallVendor, String firewallInetAddress, String fwUserId, String fwUserPwd) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = firewallVendor;
        this.firewallInetAddress = firewallInetAddress;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
    }

    public FirewallInfoVo(String firewallName, String firewallVendor, String firewallInetAddress, String fwUserId, String fwUserPwd, Boolean vdomUse, String vdomName) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = firewallVendor;
        this.firewallInetAddress = firewallInetAddress;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
        this.vdomUse = vdomUse;
        this.vdomName = vdomName;
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, String firewallInetAddress, String fwUserId, String fwUserPwd) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.firewallInetAddress = firewallInetAddress;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, String firewallInetAddress, String fwUserId, String fwUserPwd, Boolean vdomUse, String vdomName) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.firewallInetAddress = firewallInetAddress;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
        this.vdomUse = vdomUse;
        this.vdomName = vdomName;
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, String firewallInetAddress, String fwUserId, String fwUserPwd, Boolean vdomUse, String vdomName,
                          String defaultSecurityGroupId) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.firewallInetAddress = firewallInetAddress;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
        this.vdomUse = vdomUse;
        this.vdomName = vdomName;
        // securityGroupIds is created by the field initializer before the constructor body runs,
        // so this appends to an empty list.
        this.securityGroupIds.add(defaultSecurityGroupId);
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, String firewallInetAddress, String fwHostPort, String fwUserId, String fwUserPwd) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.firewallInetAddress = firewallInetAddress;
        this.firewallPort = fwHostPort;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, String firewallInetAddress, String fwHostPort, String fwUserId, String fwUserPwd, Boolean vdomUse, String vdomName) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.firewallInetAddress = firewallInetAddress;
        this.firewallPort = fwHostPort;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
        this.vdomUse = vdomUse;
        this.vdomName = vdomName;
    }

    public FirewallInfoVo(String firewallName, FirewallVendors typeVendor, String region, String client, String tenant, String key, String subscriptinoId , Boolean vdomUse, String vdomName) {
        this.init();
        this.firewallName = firewallName;
        this.firewallVendor = typeVendor.getCodeName();
        this.region =  region;
        this.client = client;
        this.tenant = tenant;
        this.key = key;
        this.subscriptionId = subscriptinoId;
        this.vdomUse = vdomUse;
        this.vdomName = vdomName;
    }

    public FirewallInfoVo(FirewallVendors typeVendor, String firewallInetAddress, String fwUserId, String fwUserPwd) {
        this.init();
        this.firewallVendor = typeVendor.getCodeName();
        this.firewallInetAddress = firewallInetAddress;
        this.fwUserId = fwUserId;
        this.fwPwd = fwUserPwd;
    }
    /**
     * Every constructor calls this first, so values it sets to make a working stub are overridden
     * by the arguments assigned after it. Jackson in valueOfJsonText also uses the no-arg
     * constructor, so fields missing from the JSON keep these defaults.
     */
    private void init() {
        this.fwUserId = "fwadmin";
        this.firewallInetAddress = "127.0.0.1";
        this.firewallVendor = FirewallVendors.TYPE_VENDOR_STUB.getCodeName();
        this.firewallVersion = "1.0";
        // Copies the static default at construction time. Changing DefaultFirewallPort later does
        // not update existing objects, but it does change how buildUrl and buildHost compare the
        // port.
        this.firewallPort = DefaultFirewallPort;
        this.vdomUse = false;
        this.vdomName = "root";
        this.autoCleanupExpiredRule = false;
        this.expiredRuleRetention = DefaultExpiredRuleRetentionDay;
        this.notifyWorkComplete = false;
        this.optionMergeRequestRule = true;
        // IDBasedPort defaults to 514 below, the usual syslog port.
        this.IDBaseFirewall = false;
        /*
		 * ID 기반 방화벽에서 로그분석 서버가 사용하는 Syslog Listener 포트에 대한 기본값 설정
		 */
        this.IDBasedPort = 514;
        this.bulkCommitMode = false;
        this.noUseScheduleObject = false;
    }

    private void setOptions(Set<FirewallOptions> optionSet) {
        // All three flags are recomputed from the set. optionMergeRequestRule, which init turns
        // on, becomes false if it is not in the set.
        this.optionMergeRequestRule = FirewallOptions.optionMergeRequestRule.isEnabled(optionSet);
        this.optionMergeReuseRule = FirewallOptions.optionMergeReuseRule.isEnabled(optionSet);
        this.optionMergeConfirmRule = FirewallOptions.optionMergeConfirmRule.isEnabled(optionSet);
    }

    /**
     * 조회전용 사용자가 여러명인 경우, idx 숫자를 기반으로 선택하여 반환합니다.
     */
    public String selectViewModeUserId(int idx) {
    	// StringUtils.split drops empty tokens, so "a,,b" gives two ids. A null or empty value is
    	// returned as is.
    	String[] viewModeUserIds = StringUtils.split(this.getFwViewModeUserId(), ",");

    	if (viewModeUserIds == null || viewModeUserIds.length == 0) {
    		return this.getFwViewModeUserId();
    	}

    	// 음수 처리
    	if (idx < 0) {
    		idx = -idx;
    	}

    	// The index wraps around the list. With "a,b,c", idx 4 gives 4 % 3 = 1, "b", and idx -5
    	// gives 5 % 3 = 2, "c".
    	int modIdx = idx % viewModeUserIds.length;
    	return viewModeUserIds[modIdx];
    }

    /** URL 형식을 분석합니다. */
    public static URI uriValueOf(String uriStr){
        return UrlHelper.uriValueOf(uriStr);
    }

    /**
     * URI로 부터 접속 주소를 설정합니다.
     * @param uri URI 형식의 접속 주소
     */
    private void updateAddressByUri (URI uri) {
        this.firewallInetAddress = uri.getHost();
        // URI.getPort returns -1 when no port is given, so the port from init
        // (DefaultFirewallPort) is kept.
        if(uri.getPort() > 0) {
            this.firewallPort = String.valueOf(uri.getPort());
        }
        if (!StringUtils.isEmpty(uri.getUserInfo())) {
            // Split at the first ':' only. "admin:p:w" gives user "admin" and password "p:w". A
            // user info without ':' leaves both fields unchanged.
            String[] userInfos = uri.getUserInfo().split(":", 2);
            if (userInfos.length > 1) {
                this.fwUserId = userInfos[0];
                this.fwPwd = userInfos[1];
            }
        }
        this.vdomUse = false;
        if (!StringUtils.isEmpty(uri.getPath())) {
            // Every '/' is dropped, not just the leading one. "/vdom1" gives vdom "vdom1" and
            // "/a/b" gives "ab". An empty path or "/" keeps vdomUse false, because it was reset
            // just above.
            String path = uri.getPath().replace("/", "");
            if (!path.isEmpty()) {
                this.vdomUse = true;
                this.vdomName = path;
            }
        }
        if (StringUtils.equals(uri.getScheme(), "file")) {
            String[] schemeSpecifics = StringUtils.split(uri.getSchemeSpecificPart(), '?');
            // The facts file reader receives this object after host, credentials and vdom are set,
            // so it sees those values. The address comes from what it returns.
            this.firewallInetAddress = FirewallInfoBuilder.updateByEc2FactsFile(schemeSpecifics[0], this);
        }

        if (!StringUtils.isEmpty(uri.getRawQuery())) {
            String firewallVendorName = UrlHelper.getQueryValue(uri.getRawQuery(),"firewallVendor");
            String fwUserIdValue = UrlHelper.getQueryValue(uri.getRawQuery(),"fwUserId");
            if (!StringUtils.isEmpty(fwUserIdValue)) {
                this.fwUserId = fwUserIdValue;
            }
            String fwPwdValue = UrlHelper.getQueryValue(uri.getRawQuery(),"fwPwd");
            if (!StringUtils.isEmpty(fwPwdValue)) {
                this.fwPwd = fwPwdValue;
            }
            String ec2FactsFilename = UrlHelper.getQueryValue(uri.getRawQuery(),"firewallEc2FactsFilename");
            if (!StringUtils.isEmpty(ec2FactsFilename)) {
                this.firewallInetAddress = FirewallInfoBuilder.updateByEc2FactsFile(ec2FactsFilename, this);
            }
            // Without a firewallVendor key the vendor passed to the constructor (or init's) is kept.
            if (!StringUtils.isEmpty(firewallVendorName)) {
                this.firewallVendor = FirewallVendors.getCode(firewallVendorName, true).getCodeName();
            }
            this.fwRootShellPwd = UrlHelper.getQueryValue(uri.getRawQuery(),"fwRootShellPwd");
            this.fwRootPwd = UrlHelper.getQueryValue(uri.getRawQuery(),"fwSecuiRootPwd");
            this.fwViewModeUserId = UrlHelper.getQueryValue(uri.getRawQuery(),"fwViewModeUserId");
            this.simulationMode = UrlHelper.getQueryValueBoolean(uri.getRawQuery(),"simulationMode", false);
            this.simulationModeCase = UrlHelper.getQueryValue(uri.getRawQuery(),"simulationModeCase");
            this.bulkCommitMode = UrlHelper.getQueryValueBoolean(uri.getRawQuery(), "bulkCommitMode", false);
            this.firewallProxyUrl = UrlHelper.getQueryValue(uri.getRawQuery(),"firewallProxyUrl");
            this.firewallInternalZones = UrlHelper.getQueryValue(uri.getRawQuery(), "firewallInternalZones");
            this.firewallSshPort = UrlHelper.getQueryValue(uri.getRawQuery(), "firewallSshPort");
            this.IDBaseProtocol = UrlHelper.getQueryValue(uri.getRawQuery(), "IdBaseProtocol");
            this.IDBaseFirewall = UrlHelper.getQueryValueBoolean(uri.getRawQuery(), "IDBaseFirewall", false);
            /*
			 * ID 기반 방화벽에서 로그분석 서버가 사용하는 Syslog Listener 포트 입력 처리
			 */
            this.IDBasedPort = UrlHelper.getQueryValueInteger(uri.getRawQuery(), "IDBasedPort", 514);
            this.logInsightProfile = UrlHelper.getQueryValue(uri.getRawQuery(), "logInsightProfile");
            // Each query key that names a FirewallOptionSettings is appended under its getKey.
            // Unknown keys are ignored. Entries are added, never replaced, so calling this twice
            // adds duplicates, and getOptionSetting returns the first match.
            for (String queryKey: UrlHelper.getQueryKeys(uri.getRawQuery())) {
                FirewallOptionSettings firewallOptionSettings = FirewallOptionSettings.getByKeyName(queryKey);
                if (firewallOptionSettings != null) {
                    String value = UrlHelper.getQueryValue(uri.getRawQuery(), queryKey);
                    log.debug("firewall Options : {} -> value {}", firewallOptionSettings, value);
                    this.optionSettings.add(new NameValueVo(firewallOptionSettings.getKey(), value));
                }
            }
        }
        // Passwords are left out of this log line on purpose.
        log.debug("uri : user -> {} vdom {} : [{}] vendor {}, sshPort {}, internalZones : {}]", this.fwUserId,
                this.vdomUse, this.vdomName, this.firewallVendor, this.firewallSshPort, this.firewallInternalZones);
    }

    /**
     * 지정한 방화벽 옵션을 반환합니다. 설정값이 없는 경우 null을 반환합니다.
     * @param key      옵션 키
     * @return 옵션 값
     */
    public String getOptionSetting(String key) {
        return getOptionSetting(key, null);
    }

    /** 해당 옵션의 사용 여부를 확인합니다. 옵션 설정값이 false 인 경우 false, 그 외 값이 있는 경우 true를 반환합니다. 설정값이 없는 경우 false를 반환합니다. */
    public boolean isOptionSetting(String key) {
        // A missing key defaults to "false", which counts as off, as does "FALSE" in any case. Any
        // other stored value, even an empty one, counts as on.
        if (StringUtils.equalsIgnoreCase(getOptionSetting(key, "false"), "false")) {
            return false;
        }
        return true;
    }

    public boolean isOptionSetting(FirewallOptionSettings setting) {
        return isOptionSetting(setting.getKey());
    }

    /** 오브젝트 사용 X 설정에 대해 배제 설정 */
	public boolean isNoUseScheduleObject() {
		return this.noUseScheduleObject;
	}

    /**
     * 지정한 방화벽 옵션을 반환합니다.
     * @param key  옵션 키
     * @return 설정값이 없는 경우 defaultValue를 대신 반환합니다.
     */
    public String getOptionSetting(String key, String defaultValue) {
        for (NameValueVo keyValueVo: optionSettings) {
            // Keys match ignoring case, and the first entry found wins. A null key throws
            // NullPointerException.
            if (key.equalsIgnoreCase(keyValueVo.getName())) {
                return keyValueVo.getValue();
            }
        }
        return defaultValue;
    }

    public String getOptionSetting(FirewallOptionSettings key, String defaultValue) {
        // Looks up by getCodeName, while entries from a URI are stored under getKey. The two must
        // be equal, ignoring case, to match.
        return getOptionSetting(key.getCodeName(), defaultValue);
    }

    public Long toEntityIdLong() {
        // A null or non-numeric entityId gives 0.
        return NumberUtils.toLong(this.getEntityId(), 0L);
    }

    /** REST 명령 URL을 만듭니다.
     * @param method http/https
     * @param subUrl api url 중 방화벽 url을 제외한 나머지
     */
    public String buildUrl(String method, String subUrl) {
        if (StringUtils.equals(this.firewallPort, FirewallInfoVo.DefaultFirewallPort)) {
            return String.format("%s://{host}/%s", method, subUrl);
        } else {
            return String.format("%s://{host}:%s/%s", method, this.firewallPort, subUrl);
        }
    }

    public String buildHost() {
        if (StringUtils.equals(this.firewallPort, FirewallInfoVo.DefaultFirewallPort)) {
            return String.format("%s", this.firewallInetAddress);
        } else {
            return String.format("%s:%s", this.firewallInetAddress, this.firewallPort);
        }
    }

    /** URL 형식의 접속 타켓 주소를 생성합니다. */
    public String buildTarget() {
        // The vdom goes into the URL path, which updateAddressByUri reads back as the vdom. A URL
        // from toTargetUrl parsed again gives the same address, port, user, password, vdom and
        // vendor. A vdom flagged on but with an empty name is left out, so it comes back off.
        if (this.vdomUse && !StringUtils.isEmpty(this.vdomName)) {
            return String.format("%s/%s", buildHost(), this.vdomName);
        } else {
            return buildHost();
        }
    }

    private String urlEncode(String rawValue) {
        try {
            return URLEncoder.encode(rawValue, "UTF-8");
        } catch (Exception e) {
            return rawValue;
        }
    }

    /** 완성된 접속 URL을 생성합니다. ?firewallVendor= 형식으로 설정합니다. */
    public String toTargetUrl() {
        // The result contains the password. Use toStringSummary for logs. User and password are
        // URL-encoded so ':' or '@' in them cannot split the user info or host. The port is
        // written only when it differs from DefaultFirewallPort, matching how updateAddressByUri
        // keeps the default when no port is given.
        return String.format("%s://%s:%s@%s?firewallVendor=%s", "https", urlEncode(this.fwUserId), urlEncode(this.fwPwd), buildTarget(), this.firewallVendor);
    }

    /** 완성된 접속 URL의 호스트를 생성합니다. */
    public String toTargetUrlHost() {
        return String.format("%s://%s", "https", buildTarget());
    }

    /** REST 명령에 사용할 변수 host를 설정합니다.  */
    public Map<String, String> buildUrlVariables() {
        Map<String, String> urlVariables = Maps.newHashMap();
        urlVariables.put("host", this.firewallInetAddress);
        return urlVariables;
    }

    public int getFirewallSshPort(int defaultPort) {
        if (StringUtils.isEmpty(this.firewallSshPort)) {
            return defaultPort;
        }
        // An empty or null value gives defaultPort. A non-numeric value gives 0, not the default.
        return NumberUtils.toInt(this.firewallSshPort);
    }

    public int getFirewallPort(int defaultPort) {
        if (StringUtils.isEmpty(this.firewallPort)) {
            return defaultPort;
        }
        // An empty or null value gives defaultPort. A non-numeric value gives 0, not the default.
        return NumberUtils.toInt(this.firewallPort);
    }

    /** 방화벽 접속 정보를 지웁니다. */
    public void resetFirewallConnection () {
        // Address, vendor, password and version are cleared and the status set to FAIL. User id,
        // ports and vdom are kept.
        this.setFirewallVersion("");
        this.setFwPwd(null);
        this.setFirewallVendor(null);
        this.setFirewallInetAddress(null);
        this.setFirewallConnection(FirewallInfoVo.CONNECTION_STATUS_FAIL);
    }

    /** 적용 컨텍스트 정보를 초기화 합니다. */
    public void clearFwTransactionContext() {
    	// Drops the reference so the next job starts without a context.
    	this.setFwTransactionContext(null);
    }

    /** 설계 구성 모드에 대해 확인합니다. */
    public boolean isSimulationModeCase(SimulationModeCases simulationModeCases) {
        if (simulationModeCases.isOf(this.simulationModeCase)) {
            return true;
        }
        return false;
    }
    /** 방화벽 접속 가능 상태를 반환합니다. */
    public boolean isFirewallConnection() {
        // A WARN status still counts as connectable, so callers go on as if connected.
        return StringUtils.equals(this.firewallConnection, FirewallInfoVo.CONNECTION_STATUS_SUCCESS) ||
                StringUtils.equals(this.firewallConnection, FirewallInfoVo.CONNECTION_STATUS_WARNING);
    }

    /** 방화벽 접속 상태를 반환합니다. */
    public boolean isFirewallConnectionWarning() {
        return StringUtils.equals(this.firewallConnection, FirewallInfoVo.CONNECTION_STATUS_WARNING);
    }

    /** 로깅을 위한 접속 요약정보를 문자열로 반환합니다. 암호는 제외합니다. */
    public String toStringSummary() {
        // Built only from the target, so no user or password reaches the log.
        StringBuilder sb = new StringBuilder();
        sb.append(buildTarget());
        return sb.toString();
    }

    public static FirewallInfoVo valueOfJsonText(String jsonText) throws JsonParseException, JsonMappingException, IOException {
        return JsonConverter.getObjectMapper(false).readValue(jsonText, new TypeReference<FirewallInfoVo>() {});
    }

    /** 방화벽 모델이 Rule Grouping 기능을 지원하는지 여부입니다. */
    public boolean isRuleGrouping() {
        // True for every vendor except Amazon.
        if (FirewallVendors.TYPE_VENDOR_AMAZON.isOf(this.firewallVendor)) {
            return false;
        }
        return true;
    }

    /** 방화벽 모델이 Session 방화벽 기능을 지원하는지 여부입니다 - Fortinet */
    public boolean isSupportSessionFirewallForFortinet() {
        if (FirewallVendors.TYPE_VENDOR_FORTINET.isOf(this.firewallVendor)) {
            return FirewallVersions.Fortinet_minVersion.isGreaterthanMinVersion(this.firewallVersion, false);
        }
        return false;
    }

    /** 방화벽 모델이 Session 방화벽 기능을 지원하는지 여부입니다 - Secui */
    public boolean isSupportSessionFirewallForSecui() {
        if (FirewallVendors.TYPE_VENDOR_SECUI.isOf(this.firewallVendor)) {
            return FirewallVersions.Secui_minVersion.isGreaterthanSecuiMinVersion(this.firewallVersion);
        }
        return false;
    }

    /** 방화벽 모델이 Session 방화벽 기능을 지원하는지 여부입니다 - Paloalto */
    public boolean isSupportSessionFirewallForPaloalto() {
        if (FirewallVendors.TYPE_VENDOR_PALOALTO.isOf(this.firewallVendor)) {
            return FirewallVersions.Paloalto_minVersion.isGreaterthanMinVersion(this.firewallVersion, false);
        }
        return false;
    }
    
    public boolean isPublicCloudFirewall() {
    	if (FirewallVendors.TYPE_VENDOR_AMAZON.isOf(this.firewallVendor) 
    			|| FirewallVendors.TYPE_VENDOR_MICROSOFT.isOf(this.firewallVendor)) {
    		return true;
    	}
    	return false;
    }

}
