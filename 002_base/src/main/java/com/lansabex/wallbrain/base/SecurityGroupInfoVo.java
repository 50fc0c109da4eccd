/*
 * Holds one security group record: its number, name, firewall address, a protocol and port that
 * default to udp and 514, an error code and a registration date string. Lombok's @Data generates
 * the accessors, equals and hashCode. Only the four-argument constructor stamps regDate, so
 * records built any other way carry a null date until it is set.
 */
package com.lansabex.wallbrain.base;

import lombok.Data;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

@Data
public class SecurityGroupInfoVo {
    static public final String RuleInfoDateFormat = "yyyy-MM-dd HH:mm:ss";

    long securityNum;
    String securityName;
    String fwIpAddr;
    String protocol = "udp";
    int protocolPort = 514;
    String errorCode;
    String regDate;

    /**
     * The name starts as an empty string rather than null.
     */
    public SecurityGroupInfoVo() {
        securityName = "";
    }

    /**
     * Only errorCode is set here, so securityName stays null.
     */
    public SecurityGroupInfoVo(ErrorCodes errcode) {
        this.setErrorCode(errcode.getCodeName());
    }

    public SecurityGroupInfoVo(String securityName) {
        this.securityName = securityName;
    }

    public SecurityGroupInfoVo(long securityNum) {
        this.securityNum = securityNum;
    }

    public SecurityGroupInfoVo(long securityNum, String fwIpAddr) {
        this.securityNum = securityNum;
        this.fwIpAddr = fwIpAddr;
    }

    public SecurityGroupInfoVo(String securityName, String fwIpAddr) {
        this.securityName = securityName;
        this.fwIpAddr = fwIpAddr;
    }

    public SecurityGroupInfoVo(String securityName, String fwIpAddr, String protocol, int protocolPort) {
        this.securityName = securityName;
        this.fwIpAddr = fwIpAddr;
        this.protocol = protocol;
        this.protocolPort = protocolPort;

        // The zone is fixed, so regDate shows Seoul local time in the pattern above whatever the
        // server's default zone is.
        DateTimeFormatter fmt = DateTimeFormat.forPattern(RuleInfoDateFormat)
            .withZone(DateTimeZone.forID("Asia/Seoul"));
        regDate = fmt.print(new DateTime());
    }
}
