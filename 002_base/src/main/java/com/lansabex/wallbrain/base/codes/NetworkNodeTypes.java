/*
 * Defines the node kinds of the network model with lower-case text codes and offers them as a map,
 * list or array for callers that need plain strings. Instance comparisons ignore case through
 * isOf. Static getCode hands name resolution to a shared CodesUtils instance.
 */
package com.lansabex.wallbrain.base.codes;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum NetworkNodeTypes implements CodesBase<NetworkNodeTypes>{
    FIREWALL("firewall"),
    NETWORK("network"),
    LOGINSIGHT("loginsight"),
    MANUAL("manual"),
    TOPOLOGY("topology");

    private final String codeName;
    private static final CodesUtils<NetworkNodeTypes> CODES_UTILS = new CodesUtils<> ();

    private NetworkNodeTypes(String codeName) {
        this.codeName = codeName;
    }

    @Override
    public String getCodeName() {
        return this.codeName;
    }

    @Override
    public NetworkNodeTypes getCode() {
        return this;
    }

    @Override
    public boolean equalsName(String otherName) {
        return isOf(otherName);
    }

    @Override
    public boolean isOf(String codeName) {
        return StringUtils.equalsIgnoreCase(this.codeName, codeName);
    }

    /**
     * Maps each code name to itself; the HashMap keeps no order.
     */
    public static Map<String, String> getMap() {
        Map<String, String> map = Maps.newHashMap();
        for (NetworkNodeTypes code : values()) {
            map.put(code.getCodeName(), code.getCodeName());
        }
        return map;
    }

    /**
     * Returns code names in declaration order, with "firewall" first and "topology" last, in a new
     * list on each call.
     */
    public static List<String> nodeTypeList() {
        List<String> nodeTypes = Lists.newArrayList();
        for (NetworkNodeTypes nodeType : values()) {
            nodeTypes.add(nodeType.getCodeName());
        }
        return nodeTypes;
    }

    /**
     * Builds a fresh list and copies it into an array, so each call returns a new array.
     */
    public final static String[] nodeTypeArray() {
        return nodeTypeList().toArray(new String[0]);
    }

    public static NetworkNodeTypes getCode(String raw) {
        return CODES_UTILS.getCode(values(), raw);
    }
}
