/*
 * Wraps the address text as given and its parsed AddressObjectEntity, delegating the kind checks
 * to the entity. Every constructor funnels into the three-argument one, which parses the text,
 * evaluates the mask, optionally overrides the type and then assigns a default name. The class
 * also builds default names, converts a prefix length to a dotted mask, splits a range into CIDR
 * blocks and supplies two comparators. Each object is its own single component when groups are
 * flattened.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.Comparator;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import org.apache.commons.lang3.StringUtils;

@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
@Getter
@EqualsAndHashCode(callSuper = true, of = "entity")
@ToString(callSuper = true)
public class AddressObjectVo extends FwObjectBaseVo<AddressObjectVo> {

    // The two "any" constants differ only in raw text, one carrying a /0 suffix.
    public final static AddressObjectVo AnyAddressObjectVo = new AddressObjectVo("0.0.0.0", "any");
    public final static AddressObjectVo AnyAddressWithClassObjectVo = new AddressObjectVo("0.0.0.0/0", "any");
    public final static AddressObjectVo NEUTRAL_ADDRESS_OBJECT_VO = new AddressObjectVo("0.0.0.0", RuleAddressTypes.NEUTRAL);

    private final String rawAddress;
    private final AddressObjectEntity entity;
    private Boolean isStale = Boolean.FALSE;

    public static String toDefaultName(String addrStr) {
        return "IP_" + StringUtils.replace(addrStr, "/", "_");
    }

    public AddressObjectVo() {
        this("", null, "");
    }

    public AddressObjectVo(String address) {
        this(address, null, "");
    }

    public AddressObjectVo(String address, RuleAddressTypes addrType) {
        this(address, addrType.getCodeName(), "");
    }

    public AddressObjectVo(String address, String name) {
        this(address, null, name);
    }

    public AddressObjectVo(String address, String addrType, String name) {
        super();
        setName(name);
        // The entity is parsed and its mask evaluated before the type override, so an explicit
        // type wins over whatever parsing set.
        this.entity = AddressObjectEntity.valueOf(address);
        this.entity.evaluateMaskBit();

        // A null or empty type keeps the parsed one, which getAddressType reads as V4 when null.
        if (!StringUtils.isEmpty(addrType)) {
            this.entity.setAddressType(addrType);
        }

        this.rawAddress = address;
        // Runs last because naming may depend on the entity, e.g. whether it is an "any" or
        // neutral address.
        this.assignDefaultName();
    }

    @Deprecated
    public String setDefaultName() {
        setName(makeDefaultName());
        return getName();
    }

    public String getAddressName() {
        return entity.getAddressName();
    }

    public String getAddressType() {
        return entity.getAddressType();
    }

    public String getValue() {
        return entity.toString();
    }

    // Looks at the raw text, not the entity, so the no-argument constructor gives false.
    public boolean hasAddress() {
        return !StringUtils.isEmpty(rawAddress);
    }

    public boolean isAnyAddress() {
        return entity.isAnyAddress();
    }

    public boolean isRange() {
        return entity.isRange();
    }

    public boolean isNetwork() {
        return entity.isNetwork();
    }

    public boolean isHost() {
        return entity.isHost();
    }

    public boolean isAddress() {
        return entity.isAddress();
    }

    public boolean isDomainName() {
        return entity.isDomainName();
    }

    public boolean isIdBased() {
        return entity.isIdBased();
    }

    public boolean isNeutral() {
        return entity.isNeutral();
    }

    public boolean isGroup() {
        return entity.isGroup();
    }

    @Override
    public String toObjectSummary() {
        StringBuilder sb = new StringBuilder();

        // Unassigned objects show their default name, giving the form name(entity text).
        if (isNotAssigned()) {
            sb.append(getDefaultName());
        } else {
            sb.append(getName());
        }

        sb.append("(").append(entity.toString()).append(")");
        return sb.toString();
    }

    @Override
    public String makeDefaultName() {
        // Check order matters: name-based entries win over "any", and "any" over neutral; e.g. a
        // domain "*.corp" yields "ALL.corp".
        if (isDomainName() || isIdBased()) {
            return buildFqdnDefaultName(getAddressName());
        } else if (isAnyAddress()) {
            return "any";
        } else if (isNeutral()) {
            return "neutral";
        } else {
            // Other addresses use the entity's inet text with slashes turned into underscores.
            return toDefaultName(entity.toInetString());
        }
    }

    @Override
    public List<AddressObjectVo> getComponents() {
        return Lists.newArrayList(this);
    }

    @Override
    public boolean isfilledObject() {
        return !StringUtils.isEmpty(rawAddress);
    }

    public static String buildFqdnDefaultName(String name) {
        return StringUtils.replace(name, "*", "ALL");
    }

    public static String convertCIDRtoMask(String CIDR) {
        // Empty, non-numeric or out-of-range input returns "ERROR"; a minus sign already fails the
        // numeric check.
        if (StringUtils.isEmpty(CIDR)
                || !StringUtils.isNumeric(CIDR)
                || Integer.valueOf(CIDR) < 0
                || Integer.valueOf(CIDR) > 32) return "ERROR";

        String result = "";
        int i;
        int j;
        int mask = Integer.valueOf(CIDR);
        for (i = 0; i < 4; i++) {
            String tmpStr = "";
            for (j = 0; j < 8; j++) {
                if (mask-- > 0) {
                    tmpStr = tmpStr + "1";
                } else {
                    tmpStr = tmpStr + "0";
                }
            }
            result = result + "" + Integer.parseInt(tmpStr, 2);
            if (i < 3) {
                result = result + ".";
            }
        }
        return result;
    }

    public List<AddressObjectVo> range2CidrList() {
        List<AddressObjectVo> ret = Lists.newArrayList();

        // Anything that is not a range comes back as a one-element list holding this same object.
        if (!isRange()) {
            ret.add(this);
            return ret;
        }

        for (String str : getEntity().range2cidrlist()) {
            // Each block is created without a name, so it receives its default name.
            ret.add(new AddressObjectVo(str));
        }

        return ret;
    }

    // Unlike AddressObjectEntity.compareTo, it ignores type and name and puts the larger end first
    // on equal starts.
    public static Comparator<AddressObjectVo> byStartEndAdddress() {
        return new Comparator<AddressObjectVo>() {
            @Override
            public int compare(AddressObjectVo left, AddressObjectVo right) {
                if (left.getEntity().getStart0() > right.getEntity().getStart0()) return 1;
                else if (left.getEntity().getStart0() < right.getEntity().getStart0()) return -1;

                // same start: the wider (larger end) one comes first
                if (left.getEntity().getEnd0() > right.getEntity().getEnd0()) return -1;
                else if (left.getEntity().getEnd0() < right.getEntity().getEnd0()) return 1;

                return 0;
            }
        };
    }

    public static Comparator<AddressObjectVo> byName() {
        return new Comparator<AddressObjectVo>() {
            @Override
            public int compare(AddressObjectVo left, AddressObjectVo right) {
                // Null names sort as empty, so they come before any non-empty name.
                return StringUtils.defaultString(left.getName()).compareTo(StringUtils.defaultString(right.getName()));
            }
        };
    }
}
