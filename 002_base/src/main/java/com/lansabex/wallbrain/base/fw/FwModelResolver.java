/*
 * Maps model names to normalized model codes loaded from tabular rows, and looks them up by exact
 * key.
 */
package com.lansabex.wallbrain.base.fw;

import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import lombok.Data;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Data
public class FwModelResolver {

    private static final Logger log = LoggerFactory.getLogger(FwModelResolver.class);

    private final Map<String, String> modelMap = Maps.newHashMap();

    /**
     * Each row needs at least three cells: index 1 is the trimmed key, index 2 the trimmed,
     * upper-cased value, and index 0 is ignored. A repeated key keeps the last row's value.
     */
    public void load(List<String[]> dataList) {
        for (String [] data : dataList) {
            modelMap.put(data[1].trim(), data[2].trim().toUpperCase());
            log.debug("model {} -> {}", data[1].trim(), data[2].trim().toUpperCase());
        }
    }

    /**
     * The lookup is exact and does not trim, so callers must pass the key as stored; unknown keys
     * return null.
     */
    public String getModel(String model) {
        return modelMap.get(model);
    }
}
