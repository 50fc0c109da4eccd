/*
 * Keeps two static lookup tables between protocol names and protocol numbers, filled by load()
 * from a CSV found beside the class or at the root of its JAR. readIanaDataFrom first seeds a few
 * fixed names, then adds one name and number pair per data row. getNumber and getName only read
 * the tables, so load() must run first.
 */
package com.lansabex.wallbrain.utils;

import com.google.common.collect.Maps;

import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ProtocolNameMap {
    private static final Logger log = LoggerFactory.getLogger(ProtocolNameMap.class);
    /**
     * load() reads data only while this is empty. It is set even when reading failed, because
     * readIanaDataFrom only logs errors.
     */
    private static String version;
    private static final Map<String, String> NUMBER_TO_NAME = Maps.newHashMap();
    private static final Map<String, String> NAME_TO_NUMBER = Maps.newHashMap();

    private ProtocolNameMap() {

    }

    public static String getNumber(String name) {
        // Numeric text such as "6" is returned as is, so callers may pass either a name or a
        // number.
        if (StringUtils.isNumeric(name)) {
            return name;
        }

        // The lookup ignores case: "ICMP6" is lowered to "icmp6" before the get.
        return NAME_TO_NUMBER.get(StringUtils.lowerCase(name));
    }

    public static String getName(String number) {
        return NUMBER_TO_NAME.get(number);
    }

    /***
     * call twice or more with lazy load
     */
    public static String load() {
        if (StringUtils.isEmpty(version)) {

            final Class<?> clazz = ProtocolNameMap.class;
            String className = clazz.getSimpleName() + ".class";
            String classPath = clazz.getResource(className).toString();
            if (!classPath.startsWith("jar")) {
                // Class not from JAR
                String relativePath = clazz.getName().replace('.', File.separatorChar) + ".class";
                String classFolder = classPath.substring(0, classPath.length() - relativePath.length() - 1);
                String dataFilePath = classFolder + "/data/protocol-numbers.csv";
                readIanaDataFrom(dataFilePath);
            } else {
                // Keeps the URL up to and including '!', so the path points at the root of the
                // same JAR.
                String dataFilePath = classPath.substring(0, classPath.lastIndexOf('!') + 1) + "/data/protocol-numbers.csv";
                readIanaDataFrom(dataFilePath);
            }

            version = "20190115";
        }

        return version;
    }

    public static void readIanaDataFrom(String dataFilePath) {
        // Seeded names exist only in NAME_TO_NUMBER, and a CSV row with the same lower-cased name
        // replaces them.
        NAME_TO_NUMBER.put("icmp6", "58");
        NAME_TO_NUMBER.put("ip", "0");
        NAME_TO_NUMBER.put("ipinip", "4");
        NAME_TO_NUMBER.put("ipsec", "50");
        NAME_TO_NUMBER.put("nos", "94");
        NAME_TO_NUMBER.put("ospf", "89");
        NAME_TO_NUMBER.put("pcp", "108");

        try {
            URL url = new URL(dataFilePath);
            List<String[]> data = ExcelFileUtils.readExcelFile(url.openStream(), "csv", "CP949", ',');

            int i = 0;
            for (String[] line : data) {
                // Row 0 is the header. In the other rows, column 0 holds the number and column 1
                // the name.
                if (i == 0) {
                    i++;
                    continue;
                }

                i++;

                String key = StringUtils.lowerCase(line[1]);
                String value = line[0];
                NUMBER_TO_NAME.put(value, key);
                NAME_TO_NUMBER.put(key, value);
            }
        } catch (Exception e) {
            // A failure such as a short row stops reading, and rows already stored stay in the
            // maps.
            log.error("can not read data file [{}] error[{}] ", dataFilePath, e.getMessage(), e);
        }
    }

}
