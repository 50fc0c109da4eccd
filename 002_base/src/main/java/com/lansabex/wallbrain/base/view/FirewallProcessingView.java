/*
 * Wraps a list of firewall processing statuses as table data, with both record counts set to 1.
 */
package com.lansabex.wallbrain.base.view;

import com.lansabex.wallbrain.base.FirewallProcessingStatus;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import net.sf.json.JSONObject;

@Data
@EqualsAndHashCode(callSuper = false)
public class FirewallProcessingView extends DataTableInfoBase<List<FirewallProcessingStatus>> {

    public FirewallProcessingView(List<FirewallProcessingStatus> aaData) {
        super(aaData);
    }
    
    public static JSONObject toJSONObject(List<FirewallProcessingStatus> firewallProcessingStatus) {
        // Only the aaData key is written; the counts and failure list are left out of the result.
        JSONObject result = new JSONObject();        
        result.put(DataTableInfoBase.aaDataAttr, firewallProcessingStatus);
        return result;
    }
}
