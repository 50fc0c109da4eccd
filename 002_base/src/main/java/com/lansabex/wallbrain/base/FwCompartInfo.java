/*
 * Holds one compartment's code, name, security level and list of IP ranges as a mutable bean. The
 * security level starts as the SECURE_INTRANET code name until it is set.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.codes.SecurityLevels;

import java.util.List;

import lombok.Data;

@Data
public class FwCompartInfo {

    String comptCd;
    String comptNm;
    String securityLevel = SecurityLevels.SECURE_INTRANET.getCodeName();
    /**
     * There is no setter for this list, so entries are added by mutating the list that the getter
     * returns.
     */
    private final List<String> rangeIpList = Lists.newArrayList();

    public String getComptCd() {
        return comptCd;
    }

    public String getComptNm() {
        return comptNm;
    }

    public String getSecurityLevel() {
        return securityLevel;
    }

    public List<String> getRangeIpList() {
        return rangeIpList;
    }

    public void setComptCd(String comptCd) {
        this.comptCd = comptCd;
    }

    public void setComptNm(String comptNm) {
        this.comptNm = comptNm;
    }

    public void setSecurityLevel(String securityLevel) {
        this.securityLevel = securityLevel;
    }
}
