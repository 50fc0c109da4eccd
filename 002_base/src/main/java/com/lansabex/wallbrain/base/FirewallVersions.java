package com.lansabex.wallbrain.base;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public enum FirewallVersions {
    Fortinet_minVersion("5.2"),
    Secui_minVersion("4.3.1"),
    Paloalto_minVersion("7.0"),
    Secui_minPatchVersion("4.2.6.81297");

    private final static Logger log = LoggerFactory.getLogger(FirewallVersions.class);

    /**
     * Matches two to four dot-separated numbers; the third and fourth are optional.
     */
    private final Pattern VersionPatterm = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?");
    private final String firewallVersion;

    FirewallVersions(String firewallVersion){
        this.firewallVersion = firewallVersion;
    }

    public String getFirewallVersion(){
        return this.firewallVersion;
    }

    @Override
    public String toString() {
        return this.firewallVersion;
    }

    public boolean isGreaterthanSecuiMinVersion(String version){
        if (StringUtils.isEmpty(version)) {
            return false;
        }
        Matcher m = Pattern.compile("(\\d+)\\.(\\d+)(?:\\.(\\d+))?(?:\\.(\\d+))?").matcher(version);
        // Both calls share one matcher. findVersion takes the first match and findPatchVersion
        // scans only the matches after it, so their order matters.
        String finalVersion = findVersion(m);
        boolean hasPatch = findPatchVersion(m);
        String leastVersion = this.getVersionNumbers(this.firewallVersion, false);

        // Empty input has already returned false. A base below the minimum 4.3.1 fails and one
        // above passes. An equal base passes unless a patch was found, which must then reach
        // Secui_minPatchVersion.
        if (leastVersion.compareTo(finalVersion) < 0) {
            return true;
        } else if (leastVersion.equals(finalVersion)) {
            if (!hasPatch) {
                return true;
            }
            // "4.2.6.81297" is compared part by part with the same four-part form of the input.
            return this.getVersionNumbers(FirewallVersions.Secui_minPatchVersion.getFirewallVersion(), true).compareTo(this.getVersionNumbers(version, true)) <= 0;
        }
        return false;
    }

    /**
     * check is having patch
     */
    private boolean findPatchVersion(Matcher m) {
        boolean hasPatch = false;
        while(m.find()) {
            if (m.group(4) != null) {
                hasPatch = true;
            }
        }
        return hasPatch;
    }

    /**
     * find version from matcher
     */
    private String findVersion(Matcher m) {
        // Returns "0" when nothing matches, which is below every minimum defined here.
        String finalVersion = "0";
        if (m.find()) {
            StringBuilder sbr = new StringBuilder();
            sbr.append(String.format("%010d", Integer.parseInt(m.group(1))));
            sbr.append(String.format("%010d", Integer.parseInt(m.group(2))));
            sbr.append(String.format("%010d", m.group(3) == null ? 0 : Integer.parseInt(m.group(3))));
            finalVersion = sbr.toString();
        }
        return finalVersion;
    }

    /**
     * Concatenates the parts, each zero-padded to ten digits so that the strings compare part by
     * part, reading a missing third part (or fourth, for patches) as 0, so "4.3" reads as 4.3.0.
     * Later matches overwrite earlier ones, so the last version in the string wins.
     */
    private String getVersionNumbers(String version, boolean isPatch) {
        if(StringUtils.isEmpty(version)) return "0";
        Matcher versionMatcher = this.VersionPatterm.matcher(version);
        String finalVersion = "";
        while(versionMatcher.find()) {
            StringBuilder sbr = new StringBuilder();
            sbr.append(String.format("%010d", Integer.parseInt(versionMatcher.group(1))));
            sbr.append(String.format("%010d", Integer.parseInt(versionMatcher.group(2))));
            sbr.append(String.format("%010d", versionMatcher.group(3) == null ? 0 : Integer.parseInt(versionMatcher.group(3))));
            if (isPatch) {
                sbr.append(String.format("%010d", versionMatcher.group(4) == null ? 0 : Integer.parseInt(versionMatcher.group(4))));
            }
            finalVersion = sbr.toString();
        }
        if(StringUtils.isEmpty(finalVersion)){
            log.error("wrong version");
            return "0";
        }
        return finalVersion;
    }

    /**
     * Returns true when the given version is at least this minimum, compared part by part. So
     * "8.1" passes "7.0" and "6.1.10" does not, while empty input becomes "0" and fails.
     */
    public boolean isGreaterthanMinVersion(String firewallVersion, boolean isSecui){
        return this.getVersionNumbers(this.firewallVersion, isSecui).compareTo(this.getVersionNumbers(firewallVersion, isSecui)) <= 0;
    }
}
