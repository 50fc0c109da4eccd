/*
 * Collects compartment infos together with a sync count.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.Setter;

@Data
public class FwCompartInfoGroup {
    private final List<FwCompartInfo> fwCompartInfos;
    @Setter
    private int syncCount;

    public FwCompartInfoGroup() {
        this.fwCompartInfos = Lists.newArrayList();
    }

    /**
     * The given list is stored as the same reference, so later changes to it show through this
     * group.
     */
    public FwCompartInfoGroup(final List<FwCompartInfo> fwCompartInfos) {
        this.fwCompartInfos = fwCompartInfos;
    }

    /**
     * Returns the names in list order, keeping duplicates and null names.
     */
    public List<String> getCompartNames() {
        List<String> compartName = Lists.newArrayList();
        for (FwCompartInfo fwCompartInfo : fwCompartInfos) {
            compartName.add(fwCompartInfo.getComptNm());
        }
        return compartName;
    }
}
