/*
 * Lists the supported firewall vendors, each with a short code name, a display label and a flag
 * that hasFeatureApi reports. Name lookups go through getCode, which ignores case and falls back
 * to the Stub vendor by default. isOf and the vendor checks near the end build on getCode.
 * isSupportFeatureIDBased pairs a vendor match with a minimum version from FirewallVersions.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public enum  FirewallVendors {

    TYPE_VENDOR_STUB("Stub", "Simulation FW",true),
    TYPE_VENDOR_SECUI("Secui", "Secui MF2",true),
    TYPE_VENDOR_PALOALTO("Paloalto", "Paloalto NGFW",true),
    TYPE_VENDOR_FORTINET("Fortinet", "Fortinet FortiGate",true),
    TYPE_VENDOR_CHECKPOINT("Checkpoint", "Checkpoint NGFW",true),
    TYPE_VENDOR_CISCO("Cisco","Cisco ASA",true),
    TYPE_VENDOR_AMAZON("Amazon","Amazon AWS SG",true),
    TYPE_VENDOR_VMWARE("VMware","VMware NSX-V",true),
    TYPE_VENDOR_JUNIPER("Juniper","Juniper",true),
    TYPE_VENDOR_F5("F5","F5 Firewall",true),
    TYPE_VENDOR_FUTURE("Future","Future WeGuardia" ,true),
    TYPE_VENDOR_AHNLAB("Ahnlab","Ahnlab Trusguard",false),
    TYPE_VENDOR_MICROSOFT("Microsoft", "Microsoft Azure SG",true),
    TYPE_VENDOR_NEXG("Nexg", "NexG",false),
    TYPE_VENDOR_BLUEMAX("Bluemax", "Secui Bluemax",true),
    TYPE_VENDOR_NSXT("Nsxt", "VMware NSX-T", true)
    ;

    private final String codeName;
    private final String detail;
    private final boolean featureApi;

    /**
     * When no display label is given, the code name is used as the label.
     */
    FirewallVendors(String codeName,boolean featureApi) {
        this.codeName = codeName;
        this.featureApi = featureApi;
        this.detail = codeName;
    }

    FirewallVendors(String codeName, String detail,boolean featureApi) {
        this.codeName = codeName;
        this.detail = detail;
        this.featureApi = featureApi;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Compares case-sensitively, so "paloalto" does not equal "Paloalto", and a null name gives
     * false.
     */
    public boolean equalsName(String otherName) {
        return StringUtils.equals(this.codeName, otherName);
    }

    public boolean hasFeatureApi() {
        return this.featureApi;
    }

    public String toString() {
        return this.codeName;
    }

    /**
     * Follows declaration order, so "Stub" always comes first.
     */
    public static List<String> vendorList() {
        List<String> vendors = new ArrayList<>();
        for (FirewallVendors vendor : FirewallVendors.values()) {
            vendors.add(vendor.getCodeName());
        }
        return vendors;
    }

    public final static String[] vendorArray() {
        return vendorList().toArray(new String[]{});
    }

    /**
     * Unknown or null names resolve to TYPE_VENDOR_STUB.
     */
    public static FirewallVendors getCode(String raw) {
        return getCode(raw, true);
    }

    /**
     * Ignores case, so "FORTINET" returns TYPE_VENDOR_FORTINET; "Unknown" returns Stub, or null
     * when useDefault is false.
     */
    public static FirewallVendors getCode(String raw, boolean useDefault) {
        if (raw == null) {
            return useDefault ? TYPE_VENDOR_STUB : null;
        }
        for (FirewallVendors code : FirewallVendors.values()) {
            if (code.getCodeName().equalsIgnoreCase(raw)) {
                return code;
            }
        }
        return useDefault ? TYPE_VENDOR_STUB : null;
    }

    /**
     * Code names are unique, so getCode returns this same constant. The match then falls to the
     * case-sensitive equalsName, so TYPE_VENDOR_PALOALTO.isOf("paloalto") is false even though
     * getCode accepts that spelling.
     */
    public boolean isOf(String codeName) {
        return FirewallVendors.getCode(this.codeName).equalsName(codeName);
    }

    /**
     * Each key maps to itself, so the map serves as a set of the code names.
     */
    public static Map<String, String> getSupportMap(){
        Map<String, String> map = Maps.newHashMap();
        for (FirewallVendors code : FirewallVendors.values()) {
            map.put(code.getCodeName(), code.getCodeName());
        }

        return map;
    }

    /**
     * Only Fortinet, Paloalto and Secui can qualify; every other vendor, or a name in the wrong
     * case, gives false.
     */
    public static boolean isSupportFeatureIDBased(String vendor, String version) {
        boolean isIdBased = false;
        if(FirewallVendors.TYPE_VENDOR_FORTINET.isOf(vendor)){
            // For example, "5.4.1" is compared part by part with the minimum "5.2" (5.2.0), so
            // 5.4.1 qualifies.
            if(FirewallVersions.Fortinet_minVersion.isGreaterthanMinVersion(version, false)) {
                isIdBased = true;
            }
        } else if(FirewallVendors.TYPE_VENDOR_PALOALTO.isOf(vendor)){
            // Against the minimum "7.0", "8.1" passes and "6.1.10" fails.
            if(FirewallVersions.Paloalto_minVersion.isGreaterthanMinVersion(version, false)) {
                isIdBased = true;
            }
        } else if(FirewallVendors.TYPE_VENDOR_SECUI.isOf(vendor)){
            // Secui also checks a fourth patch part when the base version equals the minimum.
            if(FirewallVersions.Secui_minVersion.isGreaterthanSecuiMinVersion(version)) {
                isIdBased = true;
            }
        }
        return isIdBased;
    }

    public static boolean isPublicCloudFirewallVendor(String vendor) {
        // Matches only the exact names "Amazon" or "Microsoft".
        return TYPE_VENDOR_AMAZON.isOf(vendor) || TYPE_VENDOR_MICROSOFT.isOf(vendor);
    }
}
