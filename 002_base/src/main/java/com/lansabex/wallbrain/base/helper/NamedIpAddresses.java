/*
 * Loads name-to-address pairs once, during class initialization, from a properties file at the
 * compiled classes root or at the root of the containing jar, and serves lookups by name. Read
 * failures are only logged, so lookups for names that were not loaded return null.
 */
package com.lansabex.wallbrain.base.helper;

import com.google.common.collect.Maps;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NamedIpAddresses {
    private static final Logger log = LoggerFactory.getLogger(NamedIpAddresses.class);
    private static final Map<String, String> NAMED_IPADDRESS_MAP = Maps.newHashMap();
    
    static {
        Class<?> clazz = NamedIpAddresses.class;
        String className = clazz.getSimpleName() + ".class";
        String classPath = clazz.getResource(className).toString();

        if (! classPath.startsWith("jar")) {
            // Class not from JAR
            String relativePath = clazz.getName().replace('.', File.separatorChar) + ".class";
            // Only the length of relativePath is used here, so the separator character does not
            // change the result. The extra -1 drops the '/' before the package path, leaving the
            // URL of the classes root.
            String classFolder = classPath.substring(0, classPath.length() - relativePath.length() - 1);
            String baseVersionPath = classFolder + '/' + "named-ip-addresses.properties";

            readResource(NAMED_IPADDRESS_MAP, baseVersionPath);
        } else {
            // Class from JAR
            String baseVersionPath = classPath.substring(0, classPath.lastIndexOf('!') + 1) + '/' + "named-ip-addresses.properties";
            readResource(NAMED_IPADDRESS_MAP, baseVersionPath);
        }
    }

    private NamedIpAddresses(){
    }

    /**
     * Returns null for unknown names. A missing or empty value logs a warning but is still
     * returned.
     */
    public static String getValue(String name) {
        String value = NAMED_IPADDRESS_MAP.get(name);
        if (StringUtils.isEmpty(value)) {
            log.warn("not exist named ipadress : {}",name);
        }
        return value;
    }



    private static void readResource(Map<String, String> values, String resourcePath) {
        // The path is opened as a URL, so both file: and jar: locations can be read the same way.
        try (InputStream in = new URL(resourcePath).openStream()) {
            Properties properties = new Properties();
            properties.load(in);
            for (Object key : properties.keySet()) {
                log.debug("key [{}] -> value [{}]", key, properties.get(key));
                values.put(key.toString(), properties.get(key).toString());
            }
        } catch (Exception e) {
            log.error("can not read resource file [{}] error[{}] ",
                    resourcePath, e.getMessage(), e);

        }
    }
}
