/*
 * Turns lists of firewall and license records into InfluxDB line protocol text, one line per
 * record. Each line is the measurement name, comma-joined key=value tags, a space, comma-joined
 * fields, and then a newline. Tag values go through getNonBlankString, which strips every space
 * and turns blank values into "-". A stray space would otherwise end the tag set early. String
 * fields are double-quoted, and numeric fields are left unquoted. Both methods share the caller's
 * server IP as a tag on every line.
 */
package com.lansabex.wallbrain.base.converter;

import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.NodeSystemLicenseInfoVo;

import java.util.List;

import static org.apache.commons.lang3.StringUtils.defaultIfBlank;
import static org.apache.commons.lang3.StringUtils.replace;
import static org.apache.commons.lang3.StringUtils.startsWith;

public class InfluxDBConverter {
    /**
     * The private constructor stops instances from being created, so callers use the static
     * methods only.
     */
    private InfluxDBConverter() {

    }

    /**
     * Returns one line per firewall, or an empty string for an empty list. The server IP is
     * written into the tag exactly as given.
     */
    public static String firewallToInflux(String fpmsServerIp, List<FirewallInfoVo> firewalls) {
        final StringBuilder stringBuilder = new StringBuilder();

        for(FirewallInfoVo firewall : firewalls) {
            final int fwMemberSize;
            // The member count is 2 when the firewall has a standby unit and 1 when it does not.
            // The count feeds both the member_size tag and field.
            if(firewall.isHasStandby()) {
                fwMemberSize = 2;
            } else {
                fwMemberSize = 1;
            }

            stringBuilder.append("firewallInfo,");

            // tags
            stringBuilder.append("fpms_server_ip=" + fpmsServerIp + ",");
            final String countryCode = InfluxDBConverter.getCountryCode(firewall.getFirewallInetAddress());
            stringBuilder.append("country_code=" + countryCode + ",");
            stringBuilder.append("firewall_uuid=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallUuid()) + ",");
            stringBuilder.append("firewall_name=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallName()) + ",");
            stringBuilder.append("firewall_address=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallInetAddress()) + ",");
            stringBuilder.append("firewall_port=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallPort()) + ",");
            stringBuilder.append("firewall_vendor=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallVendor()) + ",");
            stringBuilder.append("firewall_model=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallModel()) + ",");
            stringBuilder.append("firewall_version=" + InfluxDBConverter.getNonBlankString(firewall.getFirewallVersion()) + ",");
            stringBuilder.append("firewall_standby=" + InfluxDBConverter.getNonBlankString(String.valueOf(firewall.isHasStandby())) + ",");
            stringBuilder.append("firewall_member_size=" + InfluxDBConverter.getNonBlankString(String.valueOf(fwMemberSize)) + ",");
            stringBuilder.append("firewall_domain=" + InfluxDBConverter.getNonBlankString(firewall.getDomainName()) + ",");
            stringBuilder.append("firewall_domain_group=" + InfluxDBConverter.getNonBlankString(firewall.getDomainGroupName()) + ",");
            stringBuilder.append("firewall_node_group_id=" + InfluxDBConverter.getNonBlankString(firewall.getNodeGroupId()) + ",");
            stringBuilder.append("firewall_cost_dept=" + InfluxDBConverter.getNonBlankString(firewall.getCostDeptName()) + ",");
            stringBuilder.append("firewall_work_group=" + InfluxDBConverter.getNonBlankString(firewall.getWorkGroupName()) + ",");
            // This last tag ends with a space instead of a comma, which marks where the field set
            // begins.
            stringBuilder.append("firewall_reg_date=" + InfluxDBConverter.getNonBlankString(firewall.getRegDate()) + " ");

            // fields
            stringBuilder.append("firewall_uuid=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallUuid()) + "\",");
            stringBuilder.append("firewall_name=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallName()) + "\",");
            stringBuilder.append("firewall_address=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallInetAddress()) + "\",");
            stringBuilder.append("firewall_port=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallPort()) + "\",");
            stringBuilder.append("firewall_vendor=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallVendor()) + "\",");
            stringBuilder.append("firewall_model=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallModel()) + "\",");
            stringBuilder.append("firewall_version=\"" + InfluxDBConverter.getNonBlankString(firewall.getFirewallVersion()) + "\",");
            stringBuilder.append("firewall_standby=\"" + InfluxDBConverter.getNonBlankString(String.valueOf(firewall.isHasStandby())) + "\",");
            // This field has no quotes, so InfluxDB stores it as a number and not as a string.
            stringBuilder.append("firewall_member_size=" + InfluxDBConverter.getNonBlankString(String.valueOf(fwMemberSize)) + ",");
            stringBuilder.append("firewall_domain=\"" + InfluxDBConverter.getNonBlankString(firewall.getDomainName()) + "\",");
            stringBuilder.append("firewall_domain_group=\"" + InfluxDBConverter.getNonBlankString(firewall.getDomainGroupName()) + "\",");
            stringBuilder.append("firewall_node_group_id=\"" + InfluxDBConverter.getNonBlankString(firewall.getNodeGroupId()) + "\",");
            stringBuilder.append("firewall_cost_dept=\"" + InfluxDBConverter.getNonBlankString(firewall.getCostDeptName()) + "\",");
            stringBuilder.append("firewall_work_group=\"" + InfluxDBConverter.getNonBlankString(firewall.getWorkGroupName()) + "\",");
            // Unlike the other fields, this one keeps its inner spaces and only maps a blank date
            // to "-". That is acceptable because the value sits inside quotes.
            stringBuilder.append("firewall_reg_date=\"" + defaultIfBlank(firewall.getRegDate(), "-") + "\",");

            // The value field is always 1.0, so summing it counts firewalls. value_include_standby
            // is 2.0 when there is a standby and 1.0 otherwise, so summing it counts physical
            // units.
            stringBuilder.append("value=1.0,");
            if(firewall.isHasStandby()) {
                stringBuilder.append("value_include_standby=2.0");
            } else {
                stringBuilder.append("value_include_standby=1.0");
            }

            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }

    public static String getCountryCode(String firewallIp) {
        if(startsWith(firewallIp, "105")) {
            return "US";
        } else if(startsWith(firewallIp, "106")) {
            return "GB";
        } else if(startsWith(firewallIp, "107")) {
            return "SG";
        } else if(startsWith(firewallIp, "108")) {
            return "JP";
        } else if(startsWith(firewallIp, "109")) {
            return "CN";
        } else {
            return "KR";
        }
    }

    /**
     * Removes every space, then maps null, empty or whitespace-only results to "-". For example,
     * "Main FW" becomes "MainFW" and "   " becomes "-". Tab and newline characters are kept when
     * they sit among other text.
     */
    public static String getNonBlankString(String before) {
        return defaultIfBlank(replace(before, " ", ""), "-");
    }

    /**
     * Every license must have a non-null expiry date, or the isAfterNow call throws a
     * NullPointerException. An empty list gives an empty string.
     */
    public static String licenseToInflux(String fpmsServerIp, List<NodeSystemLicenseInfoVo> licenses) {
        final StringBuilder stringBuilder = new StringBuilder();

        for(NodeSystemLicenseInfoVo license : licenses) {
            stringBuilder.append("license,");

            // tags
            stringBuilder.append("fpms_server_ip=" + fpmsServerIp + ",");
            stringBuilder.append("license_name=" + InfluxDBConverter.getNonBlankString(license.getLicenseName()) + ",");

            // The expired flag is false only when the expiry is strictly later than now. An expiry
            // equal to the current instant counts as expired.
            if(license.getExpireDateTime().isAfterNow()) {
                stringBuilder.append("license_expire_result=false,");
            } else {
                stringBuilder.append("license_expire_result=true,");
            }

            // Joda's DateTime.toString gives ISO-8601 text with no spaces, so getNonBlankString
            // leaves it unchanged.
            stringBuilder.append("license_expire_date=" + InfluxDBConverter.getNonBlankString(license.getExpireDateTime().toString()) + " ");

            // fields
            stringBuilder.append("license_name=\"" + InfluxDBConverter.getNonBlankString(license.getLicenseName()) + "\",");

            if(license.getExpireDateTime().isAfterNow()) {
                stringBuilder.append("license_expire_result=\"false\",");
            } else {
                stringBuilder.append("license_expire_result=\"true\",");
            }

            stringBuilder.append("license_expire_date=\"" + InfluxDBConverter.getNonBlankString(license.getExpireDateTime().toString()) + "\",");

            // The constant 1.0 lets a sum of this field count licenses.
            stringBuilder.append("value=1.0");

            stringBuilder.append("\n");
        }

        return stringBuilder.toString();
    }
}
