/*
 * Groups FwRequestInfo entries with a flag and a counter; Lombok @Data generates getters, setters
 * for the non-final fields, equals, hashCode and toString.
 */
package com.lansabex.wallbrain.base.it4u;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class FwRequestInfoGroup {

    private final List<FwRequestInfo> fwRequestInfos;

    private boolean needToCheckExist;

    private int syncCount;

    public FwRequestInfoGroup() {
        this.fwRequestInfos = Lists.newArrayList();
    }

    public FwRequestInfoGroup(List<FwRequestInfo> fwRequestInfos) {
        // Stores the caller's list reference directly, so later changes to that list show through
        // this group.
        this.fwRequestInfos = fwRequestInfos;
    }
}
