/*
 * Holds the detail record for one IP address: the base asset fields plus information taken from
 * the internal CMDB. Lombok @Data generates the accessors, equals and hashCode, while toString is
 * written by hand.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.joda.time.DateTime;

/**
 * 상세 정보를 얻기 위한 VO 객체
 */
@Data
public class RuleAddressDetailInfoVo {

    // 자산정보 기본값
    private String ipAddress;
    private String description;
    private DateTime lastSyncDateTime;
    
    
    // 내부 db(CMDB) 정보    
    /** CI 명 */
    private String ciName;
    /** CI 유형명 */
    private String ciTypeName;
    /** CI 유형 코드 */
    private String ciTypeCode;
    /** CI 상태명 */
    private String ciStatName;
    /** CI 운영 용도 **/
    private String ciUseName;
    /** 운영 서비스명 */
    private String osInfraServiceName;
    /** 서브시스템 서비스명 */
    private String subsystemServiceName;
    /** 서브시스템 시스템명 */
    private String subsystemSystemName;
    /** 서브시스템 시스템 우선순위 */
    private String subsystemSystemPriority;
    /** 네트워크 모델명 */
    private String networkModelName;
    /** 서버 도입일자 */
    private String adoptDate;
    /**
     * This is a primitive int, so it is 0 until set, and toString prints 0 rather than a null
     * marker.
     */
    private int scoreCmdb;
    private String priorityCmdb;
    private String descriptionCmdb;

    /**
     * This public flag is not appended in toString.
     */
    public boolean hasUpdated;


    // public constructors
    public RuleAddressDetailInfoVo() {}

    /**
     * The same message goes into both ciName and description, so either field shows it when there
     * is no data; every other field keeps its default.
     */
    public RuleAddressDetailInfoVo(String nodataMessage) {
        this.ciName = nodataMessage;
        this.description = nodataMessage;
    }

    /**
     * Only the address and CI name are set; description and the CMDB fields stay null.
     */
    public RuleAddressDetailInfoVo(String ipAddress, String ciName) {
        this.ipAddress = ipAddress;
        this.ciName = ciName;
    }

    // public methods
    @Override
    public String toString() {
        // SIMPLE_STYLE prints only the values, without field names, so the order of the appends
        // below is the only way to tell fields apart.
        ToStringBuilder message = new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE);
        message.append(this.ipAddress).append(this.description).append(this.lastSyncDateTime).append(this.ciName)
                .append(this.ciTypeName).append(this.ciTypeCode).append(this.ciStatName).append(this.ciUseName)
                .append(this.osInfraServiceName).append(this.subsystemServiceName).append(this.subsystemSystemName)
                .append(this.subsystemSystemPriority).append(this.networkModelName).append(this.adoptDate)
                .append(this.scoreCmdb).append(this.priorityCmdb).append(this.descriptionCmdb);

        return message.toString();
    }
}
