/*
 * Container for one parsed firewall configuration: named maps of address, address group, service,
 * service group, application and schedule objects, plus the ordered rule list.
 */
package com.lansabex.wallbrain.base.fw;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.lansabex.wallbrain.base.AddressGroupObjectVo;
import com.lansabex.wallbrain.base.AddressObjectVo;
import com.lansabex.wallbrain.base.RuleObjectVo;
import com.lansabex.wallbrain.base.ScheduleObjectVo;
import com.lansabex.wallbrain.base.ServiceGroupObjectVo;
import com.lansabex.wallbrain.base.ServiceObjectVo;

import java.util.List;
import java.util.Map;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equality and hash use only configSource, so two configs from the same source compare equal
 * whatever their contents.
 */
@Builder
@Data
@EqualsAndHashCode(of = "configSource")
public class FwConfigObjectVo {

    private String configSource;

    /**
     * Builder.Default gives each builder-made instance its own empty collection instead of null,
     * so callers can put into it at once.
     */
    @Builder.Default
    private Map<String, AddressObjectVo> addressMap = Maps.newHashMap();

    @Builder.Default
    private Map<String, AddressGroupObjectVo> addressGroupMap = Maps.newHashMap();

    @Builder.Default
    private Map<String, ServiceObjectVo> serviceMap = Maps.newHashMap();

    @Builder.Default
    private Map<String, ServiceGroupObjectVo> serviceGroupMap = Maps.newHashMap();

    /**
     * Applications are stored as ServiceObjectVo, the same type as the entries in serviceMap.
     */
    @Builder.Default
    private Map<String, ServiceObjectVo> applicationMap = Maps.newHashMap();

    @Builder.Default
    private Map<String, ScheduleObjectVo> scheduleMap = Maps.newHashMap();

    @Builder.Default
    private List<RuleObjectVo> ruleObjectList = Lists.newArrayList();
}
