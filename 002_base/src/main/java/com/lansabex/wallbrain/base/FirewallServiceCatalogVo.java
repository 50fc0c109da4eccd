/*
 * Holds a named service catalog with its description, address details and port service groups;
 * both lists start empty rather than null.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;

@Data
public class FirewallServiceCatalogVo {

    String serviceCatalogName;
    String description;
    List<RuleAddressDetailInfoVo> ruleAddressDetails = Lists.newArrayList();
    List<RulePortDetailVo> portServiceGroup = Lists.newArrayList();

    public FirewallServiceCatalogVo() {
    }

    public FirewallServiceCatalogVo(String name) {
        this.serviceCatalogName = name;
    }
}
