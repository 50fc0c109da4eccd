package com.lansabex.wallbrain.base.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.FirewallInfoVo;
import com.lansabex.wallbrain.base.NodeSystemLicenseInfoVo;

import org.joda.time.DateTime;
import org.junit.Test;

/**
 * Checks the InfluxDB line-protocol text that InfluxDBConverter builds for firewalls and licenses.
 * Each input object becomes one line, and the lines are separated by newlines. Tags come before
 * the first space and fields after it. The assertions fix how names lose their spaces, how unset
 * values become defaults, and how the standby flag and the expiry date turn into numeric and
 * boolean values.
 */
public class InfluxDBConverterTest {

    @Test
    public void firewallLinesCarryTagsFieldsAndStandbyCounts() {
        FirewallInfoVo paired = new FirewallInfoVo();
        paired.setFirewallUuid("u1");
        paired.setFirewallName("My FW");
        paired.setFirewallInetAddress("127.0.0.1");
        paired.setFirewallVendor("Secui");
        paired.setRegDate("20240101");
        paired.setHasStandby(true);
        FirewallInfoVo single = new FirewallInfoVo();
        // Only the address is set on this firewall. The checks below expect a different country
        // code from the first line's, and standby counts of one.
        single.setFirewallInetAddress("105.0.0.1");

        String[] lines = InfluxDBConverter.firewallToInflux("srv", Lists.newArrayList(paired, single)).split("\n");

        assertEquals(2, lines.length);
        // Tags come in a fixed order. The space in the name is removed from both the tag value and
        // the field value. The port tag reads 443 although no port was set on the object.
        assertTrue(lines[0], lines[0].startsWith("firewallInfo,fpms_server_ip=srv,country_code=KR,firewall_uuid=u1,"
                + "firewall_name=MyFW,firewall_address=127.0.0.1,firewall_port=443,firewall_vendor=Secui,"));
        assertTrue(lines[0], lines[0].contains(",firewall_reg_date=20240101 firewall_uuid=\"u1\",firewall_name=\"MyFW\","));
        assertTrue(lines[0], lines[0].contains(",firewall_member_size=2,"));
        // With hasStandby true, value stays 1.0 per firewall, while firewall_member_size and
        // value_include_standby both become 2.
        assertTrue(lines[0], lines[0].endsWith(",value=1.0,value_include_standby=2.0"));
        assertTrue(lines[1], lines[1].contains("country_code=US,"));
        assertTrue(lines[1], lines[1].endsWith(",value=1.0,value_include_standby=1.0"));
    }

    @Test
    public void licenseLinesMarkExpiry() {
        NodeSystemLicenseInfoVo valid = new NodeSystemLicenseInfoVo();
        valid.setLicenseName("base license");
        valid.setExpireDateTime(DateTime.now().plusDays(1));
        NodeSystemLicenseInfoVo expired = new NodeSystemLicenseInfoVo();
        expired.setExpireDateTime(DateTime.now().minusDays(1));

        String[] lines = InfluxDBConverter.licenseToInflux("srv", Lists.newArrayList(valid, expired)).split("\n");

        // A license that expires tomorrow gives license_expire_result=false, and its name loses
        // its space as firewall names do.
        assertTrue(lines[0], lines[0].startsWith("license,fpms_server_ip=srv,license_name=baselicense,license_expire_result=false,"));
        assertTrue(lines[0], lines[0].endsWith("\",value=1.0"));
        // Without a name, the tag and the field both read "-". An expiry in the past gives true,
        // which the field section writes as a quoted string.
        assertTrue(lines[1], lines[1].startsWith("license,fpms_server_ip=srv,license_name=-,license_expire_result=true,"));
        assertTrue(lines[1], lines[1].contains(" license_name=\"-\",license_expire_result=\"true\","));
    }
}
