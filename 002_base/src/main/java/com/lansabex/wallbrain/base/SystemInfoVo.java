/*
 * Describes one system in a group, with its priority, address, active and failover state,
 * timestamps and license list. Equality and hashing use only systemGroupId and systemId, so two
 * instances with different ids or states still match in sets and maps. toString leaves out the id
 * and the registration and modification times.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

/**
 * <p/>
 * Description : 시스템 vo
 * <p/>
 *
 */
@Data
@ToString(exclude = {"id", "registrationDateTime", "modificationDateTime"})
@EqualsAndHashCode(of = {"systemGroupId", "systemId"})
public class SystemInfoVo {

    @Getter
    private long id;
    @Getter
    private String systemGroupId;
    // Together with systemGroupId, this is the only field used for equality.
    @Getter private String systemId;
    @Getter int systemPriority;
    @Getter private String systemName;
    @Getter boolean isolated;
    @Getter private String systemIpAddress;
    @Getter boolean active;
    @Getter boolean failover;
    @Getter private DateTime activeDateTime;
    @Getter private DateTime watchdogDateTime;
    @Getter private DateTime registrationDateTime;
    @Getter private DateTime modificationDateTime;

    // Starts as an empty list so that callers reading it before any assignment get no null.
    @Getter  private List<NodeSystemLicenseInfoVo> systemLicenseList = Lists.newArrayList();

    public SystemInfoVo() {}

    public SystemInfoVo(String systemGroupId, String systemId) {
        this.systemGroupId = systemGroupId;
        this.systemId = systemId;
    }

    // Parses a "group-system" key. For "G1-S2", the group is G1 and the system is S2. An empty
    // key, or any split that does not give exactly two parts (such as "G1-S2-X" or "G1"), leaves
    // both ids null.
    public SystemInfoVo(String systemKey) {
        if(StringUtils.isEmpty(systemKey)) {
            return;
        }

        String[] keys = systemKey.split("-");
        if(keys.length != 2) {
            return;
        }

        this.systemGroupId = keys[0];
        this.systemId = keys[1];
    }

    public void setId(long id) {
        this.id = id;
    }
    public void setSystemGroupId(String systemGroupId) {
        this.systemGroupId = systemGroupId;
    }
    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }
    public void setSystemPriority(int systemPriority) {
        this.systemPriority = systemPriority;
    }
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
    public void setIsolated(boolean isolated) {
        this.isolated = isolated;
    }
    public void setSystemIpAddress(String systemIpAddress) {
        this.systemIpAddress = systemIpAddress;
    }
    public void setActive(boolean active) {
        this.active = active;
    }
    public void setFailover(boolean failover) {
        this.failover = failover;
    }
    public void setActiveDateTime(DateTime activeDateTime) {
        this.activeDateTime = activeDateTime;
    }
    public void setWatchdogDateTime(DateTime watchdogDateTime) {
        this.watchdogDateTime = watchdogDateTime;
    }
    public void setRegistrationDateTime(DateTime registrationDateTime) {
        this.registrationDateTime = registrationDateTime;
    }
    public void setModificationDateTime(DateTime modificationDateTime) {
        this.modificationDateTime = modificationDateTime;
    }
    // Replaces the list reference itself rather than copying its elements.
    public void setSystemLicenseList(List<NodeSystemLicenseInfoVo> systemLicenseList) {
        this.systemLicenseList = systemLicenseList;
    }
}
