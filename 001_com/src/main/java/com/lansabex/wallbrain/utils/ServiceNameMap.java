/*
 * Holds static lookup tables for service names to port numbers, ports to descriptions, and ICMP
 * and ICMPv6 message names to type numbers. load() finds a CSV beside the class or at the root of
 * its JAR and passes it to readIanaDataFrom. It then fills the ICMP table with initIcmpType and
 * logs the table sizes and a rough memory delta. Port keys take the form "protocol/name". The
 * getters load nothing themselves, so load() must run first.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ServiceNameMap {
    private static final Logger log = LoggerFactory.getLogger(ServiceNameMap.class);

    /**
     * load() reads data only while this is empty. It is set even if reading failed, because
     * readIanaDataFrom only logs errors.
     */
    private static String version;
    private static final Map<String, String> NAME_TO_PORT = Maps.newHashMap();
    private static final Map<String, String> NAME_TO_TYPE = Maps.newHashMap();
    /**
     * A port can list several descriptions. putPortDesc keeps them in first-seen order and drops
     * duplicates.
     */
    private static final Map<String, List<String>> PORT_TO_DESC = Maps.newHashMap();

    private ServiceNameMap() {

    }

    public static String getPort(String name) {
        // The argument is lowered before the lookup, so "TCP/Http" looks up "tcp/http".
        name = StringUtils.lowerCase(name);
        return NAME_TO_PORT.get(name);
    }

    public static List<String> getDesc(String port) {
        return PORT_TO_DESC.get(port);
    }

    /**
     * Tries the exact key, then "tcp/" + name, then "udp/" + name. For example, "h323" is not a
     * key, so the lookup continues to "tcp/h323" and gives "1720". An empty stored value counts as
     * missing.
     */
    public static String getPortWithProtocols(String name) {
        name = StringUtils.lowerCase(name);

        String port = NAME_TO_PORT.get(name);
        if (StringUtils.isEmpty(port)) {
            port = NAME_TO_PORT.get("tcp/" + name);
            if (StringUtils.isEmpty(port)) {
                return NAME_TO_PORT.get("udp/" + name);
            }
        }

        return port;
    }

    /**
     * Unlike the port lookups, the name is not lowered, so it must match a key such as "icmp/echo"
     * exactly.
     */
    public static String getIcmpType(String name) {
        return NAME_TO_TYPE.get(name);
    }

    /***
     * call twice or more with lazy load
     */
    public static String load() {
        if (StringUtils.isEmpty(version)) {
            // Used-heap reading taken before loading. The logged delta is in whole megabytes and
            // is only approximate, since garbage collection may run in between.
            final long memUsed = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

            final Class<?> clazz = ServiceNameMap.class;
            String className = clazz.getSimpleName() + ".class";
            String classPath = clazz.getResource(className).toString();
            // A file URL means a class folder; a jar URL is cut after its '!' to reach the JAR
            // root.
            if (!classPath.startsWith("jar")) {
                // Class not from JAR
                String relativePath = clazz.getName().replace('.', File.separatorChar) + ".class";
                // Drops the package path and one more character to reach the class root folder.
                String classFolder = classPath.substring(0, classPath.length() - relativePath.length() - 1);
                String dataFilePath = classFolder + "/data/service-names-port-numbers.csv";
                readIanaDataFrom(dataFilePath);
            } else {
                String dataFilePath = classPath.substring(0, classPath.lastIndexOf('!') + 1) + "/data/service-names-port-numbers.csv";
                readIanaDataFrom(dataFilePath);
            }

            // The ICMP table is filled after the CSV but does not depend on it.
            initIcmpType();

            version = "20190115";

            final long afterMemUsed = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();

            log.info("map : name {}, port {}, {}MB used",
                    NAME_TO_PORT.size(),
                    PORT_TO_DESC.size(),
                    ((afterMemUsed - memUsed) / 1024) / 1024);
        }

        return version;
    }

    private static void initIcmpType() {
        NAME_TO_TYPE.put("icmp/alternate-address", "6");
        NAME_TO_TYPE.put("icmp/conversion-error", "31");
        NAME_TO_TYPE.put("icmp/echo", "8");
        NAME_TO_TYPE.put("icmp/echo-reply", "0");
        NAME_TO_TYPE.put("icmp/information-reply", "16");
        NAME_TO_TYPE.put("icmp/information-request", "15");
        NAME_TO_TYPE.put("icmp/mask-reply", "18");
        NAME_TO_TYPE.put("icmp/mask-request", "17");
        NAME_TO_TYPE.put("icmp/mobile-redirect", "32");
        NAME_TO_TYPE.put("icmp/parameter-problem", "12");
        NAME_TO_TYPE.put("icmp/redirect", "5");
        NAME_TO_TYPE.put("icmp/router-advertisement", "9");
        NAME_TO_TYPE.put("icmp/router-solicitation", "10");
        NAME_TO_TYPE.put("icmp/source-quench", "4");
        NAME_TO_TYPE.put("icmp/time-exceeded", "11");
        NAME_TO_TYPE.put("icmp/timestamp-reply", "14");
        NAME_TO_TYPE.put("icmp/timestamp-request", "13");
        NAME_TO_TYPE.put("icmp/traceroute", "30");
        NAME_TO_TYPE.put("icmp/unreachable", "3");

        NAME_TO_TYPE.put("icmp6/echo", "128");
        NAME_TO_TYPE.put("icmp6/echo-reply", "129");
        NAME_TO_TYPE.put("icmp6/membership-query", "130");
        NAME_TO_TYPE.put("icmp6/membership-reduction", "132");
        NAME_TO_TYPE.put("icmp6/membership-report", "131");
        NAME_TO_TYPE.put("icmp6/neighbor-advertisement", "136");
        NAME_TO_TYPE.put("icmp6/neighbor-redirect", "137");
        NAME_TO_TYPE.put("icmp6/neighbor-solicitation", "135");
        NAME_TO_TYPE.put("icmp6/packet-too-big", "2");
        NAME_TO_TYPE.put("icmp6/parameter-problem", "4");
        NAME_TO_TYPE.put("icmp6/router-advertisement", "134");
        NAME_TO_TYPE.put("icmp6/router-renumbering", "138");
        NAME_TO_TYPE.put("icmp6/router-solicitation", "133");
        NAME_TO_TYPE.put("icmp6/time-exceeded", "3");
        NAME_TO_TYPE.put("icmp6/unreachable", "1");
    }

    private static void putPortDesc(String port, String desc) {
        List<String> descs = PORT_TO_DESC.get(port);
        // Newlines become spaces before the duplicate check, so "a\nb" and "a b" count as one
        // description.
        desc = StringUtils.replace(desc, "\n", " ");
        if (descs == null) {
            PORT_TO_DESC.put(port, Lists.newArrayList(desc));
        } else if (!descs.contains(desc)) {
            descs.add(desc);
        }
    }

    public static void readIanaDataFrom(String dataFilePath) {
        // Fixed entries go in first, and CSV rows with the same key replace them.
        NAME_TO_PORT.put("tcp/citrix-ica", "1494");
        NAME_TO_PORT.put("tcp/ctiqbe", "2748");
        NAME_TO_PORT.put("tcp/h323", "1720");
        NAME_TO_PORT.put("tcp/sqlnet", "1521");
        NAME_TO_PORT.put("tcp/imap4", "143");
        NAME_TO_PORT.put("tcp/rsh", "514");

        NAME_TO_PORT.put("tcp/ospf", "8899");

        NAME_TO_PORT.put("udp/igmp", "465");

        // Only three of the fixed ports get descriptions here.
        putPortDesc("1494", "tcp/citrix-ica");
        putPortDesc("2748", "tcp/ctiqbe");
        putPortDesc("1720", "tcp/h323");

        try {
            URL url = new URL(dataFilePath);
            List<String[]> data = ExcelFileUtils.readExcelFile(url.openStream(), "csv", "CP949", ',');

            int i = 0;
            for (String[] line : data) {
                if (i == 0) {
                    i++;
                    continue;
                }

                i++;

                // Row 0 is the header. Rows with no port number in column 1 are skipped.
                if (StringUtils.isEmpty(line[1])) {
                    continue;
                }

                String key;
                String value;
                String desc = line[3];
                // A row with an empty protocol column is stored under "tcp-udp/" + name, so only a
                // lookup with that prefix finds it. For example, name "x", protocol "tcp" and port
                // "80" give key "tcp/x" with value "80".
                if (StringUtils.isEmpty(line[2])) {
                    key = "tcp-udp/" + line[0];
                    value = line[1];
                } else {
                    key = line[2] + "/" + line[0];
                    value = line[1];
                }
                NAME_TO_PORT.put(key, value);
                putPortDesc(value, desc);
            }
        } catch (Exception e) {
            // A failure such as a short row stops reading, and rows already stored stay in the
            // maps.
            log.error("can not read version file [{}] error[{}] ", dataFilePath, e.getMessage(), e);
        }
    }

}
