/*
 * Finds and caches build information from the jar or class folder that holds this class. get()
 * locates the manifest and a version file next to the classes. It reads the version from the
 * manifest and loads key-value pairs from the version file into a static map, and readVersionFrom
 * also records the build time tag as a side effect. buildTime and getBuildRevision fall back on
 * the current time when nothing was read.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Maps;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WallbrainVersion {

    private static final Logger log = LoggerFactory.getLogger(WallbrainVersion.class);

    public static final String BUILD_REVISION_KEY = "BUILD_REVISION";

    private static String version;

    private static String buildTimeValue;

    private static Map<String, String> buildBaseVersionInfoMap = Maps.newHashMap();

    public static String buildTime() {
        // Runs get() first because reading the manifest is what fills buildTimeValue; only if that
        // yields nothing is the current time used, and that value is then cached for later calls.
        if (StringUtils.isEmpty(buildTimeValue)) {
            WallbrainVersion.get();
            if (StringUtils.isEmpty(buildTimeValue)) {
                buildTimeValue = DateTime.now().toString("yyyyMMddHHmm");
            }
        }

        return buildTimeValue;
    }

    public static Map<String, String> getDetailVersionIinfoMap() {
        return buildBaseVersionInfoMap;
    }

    public static String get() {
        // The lookup repeats on every call while version is empty, which is the case after a
        // failed manifest read, since that read returns "".
        if (StringUtils.isEmpty(version)) {
            Class<?> clazz = WallbrainVersion.class;
            String className = clazz.getSimpleName() + ".class";
            String classPath = clazz.getResource(className).toString();
            if (!classPath.startsWith("jar")) {
                // Class not from JAR
                String relativePath = clazz.getName().replace('.', File.separatorChar) + ".class";
                // Cuts the package path and its leading slash off the class URL, e.g.
                // file:/app/classes/com/lansabex/wallbrain/base/WallbrainVersion.class becomes
                // file:/app/classes.
                String classFolder = classPath.substring(0, classPath.length() - relativePath.length() - 1);
                String manifestPath = classFolder + "/META-INF/MANIFEST.MF";
                String baseVersionPath = classFolder + "/wallbrain-base.version";

                log.trace("manifestPath={}", manifestPath);
                version = readVersionFrom(manifestPath);
                buildBaseVersionInfoMap = readBaseVersionFrom(baseVersionPath);
            } else {
                // Class from JAR
                String manifestPath = classPath.substring(0, classPath.lastIndexOf("!") + 1) + "/META-INF/MANIFEST.MF";
                String baseVersionPath =
                    classPath.substring(0, classPath.lastIndexOf("!") + 1) + "/wallbrain-base.version";
                log.trace("manifestPath={}", manifestPath);
                version = readVersionFrom(manifestPath);
                buildBaseVersionInfoMap = readBaseVersionFrom(baseVersionPath);
            }
        }
        return version;
    }

    private static String readVersionFrom(String manifestPath) {
        Manifest manifest = null;
        try (InputStream in = new URL(manifestPath).openStream()) {
            manifest = new Manifest(in);
            Attributes attrs = manifest.getMainAttributes();
            for (Object key : attrs.keySet()) {
                log.debug("key [{}] -> value [{}]", key, attrs.get(key));
            }
            String implementationVersion = attrs.getValue("Implementation-Version");
            String implementationBuild = attrs.getValue("Implementation-Build");
            String ImplementationTimeTag = attrs.getValue("Implementation-Time-Tag");

            // With a non-blank Implementation-Build, the result is the version and the time tag
            // joined by a dot; the build value itself is not part of the result.
            String version = implementationVersion;
            if (StringUtils.isNotBlank(implementationBuild)) {
                version = StringUtils.join(new String[] {implementationVersion, ImplementationTimeTag}, '.');
            }

            // Set even when the tag is absent, so buildTimeValue may become null, and buildTime
            // then uses the clock.
            buildTimeValue = ImplementationTimeTag;
            return version;
        } catch (Exception e) {
            log.trace("can not read manifestPath file [{}] error[{}] ", manifestPath, e.getMessage());
            return "";
        }
    }

    public static Map<String, String> readBaseVersionFrom(String baseVersionPath) {
        Map<String, String> values = Maps.newHashMap();
        try (InputStream in = new URL(baseVersionPath).openStream()) {
            // The version file is parsed with manifest syntax ("Key: value" lines), so its keys
            // and values land in the map as strings.
            Manifest manifest = new Manifest(in);
            Attributes attrs = manifest.getMainAttributes();
            for (Object key : attrs.keySet()) {
                log.debug("key [{}] -> value [{}]", key, attrs.get(key));
                values.put(key.toString(), attrs.get(key).toString());
            }

            return values;
        } catch (Exception e) {
            log.trace("can not read version file [{}] error[{}] ", baseVersionPath, e.getMessage(), e);
        }

        // Any read or parse failure leaves an empty map, never null.
        return values;
    }

    public static String getBuildRevision() {
        // The map is filled only by get(), so the revision comes from the version file only after
        // get() has run. buildTime() is evaluated on every call, even when a revision exists.
        return StringUtils.defaultString(buildBaseVersionInfoMap.get(BUILD_REVISION_KEY), buildTime());
    }

    public static void main(String[] args) {
        log.warn("{} : {}", BUILD_REVISION_KEY, getBuildRevision());
    }
}
