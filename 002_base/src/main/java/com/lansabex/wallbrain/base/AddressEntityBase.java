package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;
import com.lansabex.wallbrain.base.helper.UrlHelper;
import com.lansabex.wallbrain.base.validator.AmazonSecurityGroupIdValidator;
import com.lansabex.wallbrain.base.validator.DomainNameValidator;
import com.lansabex.wallbrain.base.validator.GroupNameValidator;
import com.lansabex.wallbrain.base.validator.IpAddressValidator;
import com.lansabex.wallbrain.base.validator.UserNameValidator;

import java.net.InetAddress;
import java.net.URI;
import java.util.List;

import lombok.EqualsAndHashCode;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *  Association가 발생할수 있는 ipv4에 대한 범위 주소 객체
 *  Any:  0
 *  Host: 0x40404 ~0xA0200200 / 32
 *  NetWork: 0x0a010000/24
 *  Host alias name: server1--> 0x0a010002 ~ 0x0a010002 / 32
 *  Domain name: server1 --> 0x0a010002 ~ 0x0a010002/ 32
 *
 *
 * <code>AddressEntityBase.java </code> class which can occur association
 *
 **/

@EqualsAndHashCode(doNotUseGetters = true)
public abstract class AddressEntityBase<T> {

    // Logger
    private static final Logger log = LoggerFactory.getLogger(AddressEntityBase.class);

    // Singleton
    public static final IpAddressValidator IpAddressValidator = new IpAddressValidator();
    /**
     * Each field reuses its class name, so calls such as DomainNameValidator.validate in this
     * class go through these shared instances.
     */
    public static final DomainNameValidator DomainNameValidator = new DomainNameValidator();
    public static final UserNameValidator UserNameValidator = new UserNameValidator();
    public static final GroupNameValidator GroupNameValidator = new GroupNameValidator();
    public static final AmazonSecurityGroupIdValidator AmazonSecurityGroupIdValidator = new AmazonSecurityGroupIdValidator();

    /**
     * 0.0.0.0/0
     */
    public static final InetAddressVo AnyInetAddressVo = new InetAddressVo("0.0.0.0/0");

    /**
     * 255.255.255.255
     */
    public static final InetAddressVo BroadcastInetAddressVo = new InetAddressVo("255.255.255.255");

    /**
     * 0x100000000
     */
    public static final long InetAnyRuleAddressHostCount = 4294967296L;

    /**
     * CIDR2MASK[n] is the netmask for prefix length n.
     */
    protected final static int[] CIDR2MASK = new int[]{0, 0x80000000, 0xc0000000,
            0xe0000000, 0xf0000000, 0xf8000000, 0xfc000000, 0xfe000000,
            0xff000000, 0xff800000, 0xffc00000, 0xffe00000, 0xfff00000,
            0xfff80000, 0xfffc0000, 0xfffe0000, 0xffff0000, 0xffff8000,
            0xffffc000, 0xffffe000, 0xfffff000, 0xfffff800, 0xfffffc00,
            0xfffffe00, 0xffffff00, 0xffffff80, 0xffffffc0, 0xffffffe0,
            0xfffffff0, 0xfffffff8, 0xfffffffc, 0xfffffffe, 0xffffffff,
    };
    /**
     * start0 ip dword Interpreted Long value
     *
     * @return Long start0
     */

    abstract public Long getStart0();
    abstract public Long getStart1();
    abstract public Long getStart2();
    abstract public Long getStart3();
    abstract public void setStart0(Long start0);
    abstract public void setStart1(Long start1);
    abstract public void setStart2(Long start2);
    abstract public void setStart3(Long start3);

    /**
     * end0 ip dword Interpreted Long value
     *
     * @return Long end0
     */
    abstract public Long getEnd0();
    abstract public Long getEnd1();
    abstract public Long getEnd2();
    abstract public Long getEnd3();
    abstract public void setEnd0(Long end0);
    abstract public void setEnd1(Long end1);
    abstract public void setEnd2(Long end2);
    abstract public void setEnd3(Long end3);

    /**
     * mask bit Interpreted int maskBit
     *
     * @return ip mask bit
     */
    abstract public Integer getMaskBit();
    abstract public void setMaskBit(Integer maskBit);

    /**
     * address Name(depending on Address type)
     *
     * @return Depending on address type empty for address.
     * Name for other address types.
     */
    abstract public String getAddressName();
    abstract public void setAddressName(String addrName);

    /**
     * address type
     *
     * @return address type
     */
    abstract public String getAddressType();
    abstract public void setAddressType(String addrType);

    /**
     * get rule address Enum value
     */
    public final RuleAddressTypes getRuleAddressType() {
        return RuleAddressTypes.getCode(getAddressType(), false);
    }

    /**
     * Set rule address Enum value
     */
    public final void setRuleAddressType(RuleAddressTypes addrType) {
        setAddressType(addrType.getCodeName());
    }

    /**
     * inputAddressStr String
     * @param inputAddressStr Ip address or name
     */
    public final void updateBy(final String inputAddressStr) {
        String addrStr = inputAddressStr;

        if (StringUtils.isEmpty(addrStr))
            addrStr = "0.0.0.0";

        if (StringUtils.equals(addrStr, "0.0.0.0") || StringUtils.equalsIgnoreCase(addrStr, "any"))
            addrStr = "0.0.0.0/0";

        InetAddressVo inetAddressVo = new InetAddressVo(addrStr);
        updateBy(inetAddressVo);
    }

    /**
     * updateBy with InetAddressVo
     *
     * @param inetAddressVo input Address
     */
    public final void updateBy(final InetAddressVo inetAddressVo) {

        InetAddressVo validInetAddr = null;

        if (inetAddressVo.isValidAddress()) {
            setAddressType(RuleAddressTypes.V4.getCodeName());
        } else {

            String inputRaw = StringUtils.trim(inetAddressVo.getInputRaw());

            // Validate Name case
            setAddressName(inputRaw);

            // The order of checks matters. A name is treated as a domain only if it contains a
            // dot. Names without a dot fall through to the security group, user and group
            // validators, and anything left over is tried as a URL.
            if (StringUtils.contains(inputRaw, ".") && DomainNameValidator.validate(inputRaw)) {
                setAddressType(RuleAddressTypes.FQDN.getCodeName());
            }  else if (StringUtils.equals(inputRaw, "*.*")) {
                setAddressType(RuleAddressTypes.FQDN.getCodeName());
            } else if (AmazonSecurityGroupIdValidator.validate(inputRaw)) {
                setAddressType(RuleAddressTypes.RESOURCE.getCodeName());
            } else if (UserNameValidator.validate(inputRaw)) {
                setAddressType(RuleAddressTypes.USER.getCodeName());
            } else if (GroupNameValidator.validate(inputRaw)) {
                setAddressType(RuleAddressTypes.USERGROUP.getCodeName());
            } else {
                // Validate URI case.
                validInetAddr = updateWhenInvalidCaseBy(inputRaw);
            }
        }

        if (!StringUtils.equals(getAddressType(), RuleAddressTypes.V4.getCodeName()) &&
                !StringUtils.equals(getAddressType(), RuleAddressTypes.INVALID.getCodeName())) {
            // For non-address case
            validInetAddr = new InetAddressVo("0.0.0.0/0");
        } else {
            validInetAddr = validInetAddr == null ? inetAddressVo : validInetAddr;
        }


        setStart0(InetAddressVo.getLongAddress(validInetAddr.getStartAddress()));

        // set maskBits
        setMaskBit(validInetAddr.getMaskBits());

        if (validInetAddr.isHasEndAddress()) {
            setEnd0(InetAddressVo.getLongAddress(validInetAddr.getEndAddress()));
        } else {
            setEnd0(getStart0());
        }

        // Only addresses get their mask normalised from the start and end just set.
        if (isAddress())
            evaluateMaskBit();

    }

    /**
     * Sets the address type as a side effect. Returns an address only when the URL host is an IPv4
     * literal; for domains and invalid input it returns null.
     */
    private InetAddressVo updateWhenInvalidCaseBy(String inputRaw) {
        URI uri = UrlHelper.uriValueOf(inputRaw);
        if (uri == null) {
            uri = UrlHelper.uriValueOfWithHTTPScheme(inputRaw);
            if (uri == null) {
                setAddressType(RuleAddressTypes.INVALID.getCodeName());
                return null;
            }
        }
        // A string without a scheme can parse with no host, so it is parsed again with the HTTP
        // scheme added.
        if (uri.getHost() == null) {
            uri = UrlHelper.uriValueOfWithHTTPScheme(inputRaw);
            if (uri.getHost() == null) {
                setAddressType(RuleAddressTypes.INVALID.getCodeName());
                return null;
            }
            if (StringUtils.equals(uri.getHost(), "http")) {
                setAddressType(RuleAddressTypes.INVALID.getCodeName());
                return null;
            }
        }

        // Now we have valid decoded url.
        InetAddressVo inetAddressVo = new InetAddressVo(uri.getHost());
        if (inetAddressVo.isValidAddress()) {
            setAddressType(RuleAddressTypes.V4.getCodeName());
            return inetAddressVo;
        } else if (DomainNameValidator.validate(uri.getHost())) {
            // For a domain taken from a URL, only the host is kept as the name; the scheme and
            // path are dropped.
            setAddressName(uri.getHost());
            setAddressType(RuleAddressTypes.FQDN.getCodeName());
            return null;
        } else {
            setAddressType(RuleAddressTypes.INVALID.getCodeName());
            return null;
        }
    }

    /**
     * true if this address or network has network address mask.
     *
     * @return true or false
     */
    public boolean hasNetworkMaskBits() {
        if (!isHost() || isAnyAddress()) {
            return false;
        }

        // Apply /8 first
        if (InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), 8).equals(getInetAddressVo().getStartAddress())) {
            return true;
        } else if (InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), 16).equals(getInetAddressVo().getStartAddress())) {
            return true;
        } else if (InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), 24).equals(getInetAddressVo().getStartAddress())) {
            return true;
        }

        return false;
    }


    /**
     * update networkAddress(n.n.n./00) if it hasNetworkMaskBits.
     *
     * @return true if it has really updated. or false
     */
    public boolean updateNetworkMaskBits() {

        boolean hasChanged = false;
        if (!isHost() || isAnyAddress())
            return hasChanged;

        if (InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), 8).equals(getInetAddressVo().getStartAddress())) {
            updateMaskBit(8);
            hasChanged = true;
        } else if (InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), 16).equals(getInetAddressVo().getStartAddress())) {
            updateMaskBit(16);
            hasChanged = true;
        } else if (InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), 24).equals(getInetAddressVo().getStartAddress())) {
            updateMaskBit(24);
            hasChanged = true;
        }

        return hasChanged;
    }

    /**
     * update mask bits directly.
     */
    public void updateMaskBit(final Integer maskBits) {

        setMaskBit(maskBits);

        // Only the end is recomputed from the start. The start is not realigned to the new prefix.
        InetAddress endAddress = InetAddressVo.getBroadcastAddress(getInetAddressVo().getStartAddress(), maskBits);
        setEnd0(InetAddressVo.getLongAddress(endAddress));
    }


    /**
     * 주소 종류에 맞는 넷마스크를 점 표기 문자열로 반환한다.
     */
    public String getNetworkMaskAddress() {

        // The mask is the all-ones address cut to the prefix, so /24 gives 255.255.255.0. Hosts,
        // and ranges that are neither host nor network, report /32.
        if (isHost()) {
            return InetAddressVo.getNetworkAddress(BroadcastInetAddressVo.getStartAddress(), 32).getHostAddress();
        } else if (isAnyAddress()) {
            return InetAddressVo.getNetworkAddress(BroadcastInetAddressVo.getStartAddress(), 0).getHostAddress();
        }
        else if (isNetwork()) {
            return InetAddressVo.getNetworkAddress(BroadcastInetAddressVo.getStartAddress(), getMaskBit()).getHostAddress();
        } else {
            return InetAddressVo.getNetworkAddress(BroadcastInetAddressVo.getStartAddress(), 32).getHostAddress();
        }
    }

    private void appendHex(ToStringBuilder sb, Long aLong) {
        if (aLong == null) {
            sb.append("0000");
        } else
            sb.append(Long.toHexString(aLong));
    }


    /**
     * If a fqdn exists this will be true.
     *
     * @return true if fqdn.
     */
    public boolean isDomainName() {
        if (StringUtils.isEmpty(getAddressName()))
            return false;

        return RuleAddressTypes.FQDN.isOf(getAddressType());
    }

    public boolean isUserName() {
        if (StringUtils.isEmpty(getAddressName()))
            return false;

        return RuleAddressTypes.USER.isOf(getAddressType());
    }

    public boolean isUserGroupName() {
        if (StringUtils.isEmpty(getAddressName()))
            return false;

        return RuleAddressTypes.USERGROUP.isOf(getAddressType());
    }

    public boolean isIdBased() {
        if (isUserName() || isUserGroupName())
            return true;

        return false;
    }

    public boolean isGroup() {
        if (StringUtils.isEmpty(getAddressName()))
            return false;

        return RuleAddressTypes.GROUP.isOf(getAddressType());
    }

    /**
     * Any rule address or Valid IPV4/IPV6 address.
     *
     * @return true if ipv4 address
     */
    public final boolean isAddress() {
        RuleAddressTypes addrType = RuleAddressTypes.getCode(getAddressType());
        if (addrType.isAddress())
            return true;
        return false;
    }


    public boolean isInvalidAddress() {
        return RuleAddressTypes.INVALID.isOf(getAddressType());
    }

    public final boolean isNeutral() {
        RuleAddressTypes addrType = RuleAddressTypes.getCode(getAddressType());
        return addrType.isNeutral();
    }

    /**
     * <p>
     * 주소가 mask bit를 가진 CIDR 형식인지 아닌지
     * </p>
     *
     * @return true if address with mask bit
     */
    public boolean isCidrFormatAddress() {

        if (!isAddress())
            return false;

        if (getMaskBit() == -1)
            return false;

        return true;
    }

    /**
     * @return toInetString method return string that contains only ipv4 string
     */
    public String toInetString() {
        return getInetAddressVo().getHostAddress();
    }

    /**
     * @return toInetSubnetString method return string that contains only ipv4 string
     */
    public String toInetSubnetString() {
        return getInetAddressVo().getStartAddress().toString();
    }

    /**
     * @return DC string.
     *         DC=one,DC=two, ...
     */
    public String toDCString() {
        if (!isDomainName()) {
            return toString();
        }

        final StringBuilder buf = new StringBuilder();
        // StringUtils.split treats each character as a separator, so both '.' and '\' split the
        // name. For example, example.com gives DC=example,DC=com.
        for (String token : StringUtils.split(getAddressName(), "\\.")) {
            if (token.length() == 0) {
                continue;
            }
            if (buf.length() > 0) {
                buf.append(",");
            }
            buf.append("DC=").append(token);
        }
        return buf.toString();
    }

    public String toDetailString() {

        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE);

        // start0 must be non-null here; other parts may be null and print as "0000".
        sb.append(Long.toHexString(getStart0()));
        sb.append(":");
        appendHex(sb, getStart1());
        sb.append(":");
        appendHex(sb, getStart2());
        sb.append(":");
        appendHex(sb, getStart3());

        sb.append("/");

        sb.append(getMaskBit());

        sb.append("-");
        appendHex(sb, getEnd0());
        sb.append(":");
        appendHex(sb, getEnd1());
        sb.append(":");
        appendHex(sb, getEnd2());
        sb.append(":");
        appendHex(sb, getEnd3());

        sb.append("(").append(getAddressName()).append(")");
        sb.append("(").append(getAddressType()).append(")");
        return sb.toString();
    }


    /**
     * true if single host address.
     *
     * @return true if host
     */
    public boolean isHost() {
        // A mask of -1 marks "no prefix". A host is start equal to end with no prefix, a network
        // is any entry with a prefix, and a range with -1 is neither.
        if (!isAddress())
            return false;

        if (getStart0().equals(getEnd0()) && getMaskBit().equals(-1))
            return true;

        return false;
    }


    /**
     * true if network.
     *
     * @return true if network
     */
    public boolean isNetwork() {
        if (!isAddress())
            return false;

        if (!Integer.valueOf(-1).equals(getMaskBit()))
            return true;

        return false;
    }


    /**
     * true if start and end differ.
     *
     * @return true if range
     */
    public boolean isRange() {
        if (!isAddress())
            return false;

        if (!getStart0().equals(getEnd0()))
            return true;

        return false;

    }


    /**
     * Single, 255.255.255.255
     * @return true if broadcast
     */
    public boolean isBroadcast() {

        if (!isAddress())
            return false;

        if (!isHost())
            return false;

        // Relies on toString returning the dotted form for a host.
        if (StringUtils.equals("255.255.255.255", toString()))
            return true;

        return false;
    }

    public boolean isAnyAddress() {
        // Any means exactly start 0 and end 0xFFFFFFFF for an address type; named types also hold
        // this range but fail isAddress.
        if (isAddress() && InetAddressVo.getLongAddress(AnyInetAddressVo.getStartAddress()) == getStart0()
                && InetAddressVo.getLongAddress(AnyInetAddressVo.getEndAddress()) == getEnd0())
            return true;

        return false;
    }
    public boolean isResouceType() {
        return RuleAddressTypes.RESOURCE.isOf(getAddressType());
    }

    /**
     * host count for this.
     * 0.0.0.0/0 ==> 0x100000000  = 4294967296
     * 0.0.0.0/24 ==> 0x100        = 256
     * 0.0.0.0/32 == 0.0.0.0      => 1
     *
     * @return host count
     */
    public long getHostCount() {
        if (isAddress()) {
            // Bounds are inclusive, so a /24 gives 255 - 0 + 1 = 256. Wildcard domains count 3 for
            // "*.*" and 2 for "*.x". Non-address, non-domain types return -1, which
            // calculateMaskBit turns into -1.
            return (getEnd0() - getStart0() + 1);
        } else if (isDomainName()) {
            if (StringUtils.startsWith(getAddressName(), "*.")) {
                if (StringUtils.equals(getAddressName(), "*.*")) {
                    return 3;
                } else {
                    return 2;
                }
            } else {
                return 1;
            }
        }
        return -1;
    }


    /**
     * Calculate CIDR/24 24 from ip range
     *
     * @return calculated mask bits
     */
    public long calculateMaskBit() {
        long value = getHostCount();
        long bitwisedValue;

        // The host count must be a power of two. The first shift that reaches zero gives the
        // prefix: 256 gives 33 - 9 = 24 and 1 gives 32. If any shift loses bits, as with 3, the
        // result is -1. A count of 2^32 never reaches zero within 32 shifts and returns 0.
        for (int i = 1; i <= 32; i++) {
            bitwisedValue = value >> i;
            if (bitwisedValue == 0)
                return 33 - i;
            if (((bitwisedValue << i) != value))
                return -1;
        }
        return 0;
    }

    /**
     * inverse mask(subnet mask)
     * 0.0.0.0/0  ==> 0xFFFFFFFF
     * 0.0.0.0/16 ==> 0x0000FFFF
     * 0.0.0.0/32 ==> 0x00000000
     *
     * @return calculated mask bits
     */
    public long getInverseMask() {
        // With mask 16, 0xFFFFFFFF >> 16 = 0xFFFF.
        if (getMaskBit() < 0)
            return 4294967295L;
        else
            return 4294967295L >> getMaskBit();
    }


    /**
     * Calculate CIDR/xx from ip range(0.0.0.0/0 <-start ~ end-> 255.255.255.255/32)
     * 0.0.0.0/0  <-0x00000000000000000 ~ 0x0000000FFFFFFFF-> 255.255.255.255/32
     */
    public final void evaluateMaskBit() {
        long calculatedmaskBit = calculateMaskBit();

        if (calculatedmaskBit >= 0) {
            // update always with correct mask bit
            setMaskBit((int) calculatedmaskBit);  /* update value */

            if (calculatedmaskBit == 32) {
                setMaskBit(-1);
            }

            if (!InetAddressVo.getNetworkAddress(getInetAddressVo().getStartAddress(), calculatedmaskBit).equals(getInetAddressVo().getStartAddress())) {
                setMaskBit(-1);
            }
        } else {
            setMaskBit(-1);
        }
    }

    /**
     * true if the ranges partly overlap or are adjacent.
     */
    public boolean overlapWith(AddressEntityBase<T> other) {
        // Left and right overlap use strict bounds plus one, so adjacent ranges count as well: 10
        // to 20 and 21 to 30 match because 20 + 1 >= 21. Identical ranges and ranges inside one
        // another are not covered here; matchedWith handles them.
        final boolean isLeftOverlap =
                getStart0() > other.getStart0() && getStart0() <= other.getEnd0() + 1 && getEnd0() > other.getEnd0();

        final boolean isRightOverlap =
                getEnd0() + 1 >= other.getStart0() && getEnd0() < other.getEnd0() && getStart0() < other.getStart0();

        if (isLeftOverlap || isRightOverlap)
            return true;

        return false;
    }

    /**
     * Case of
     * X.X.X.0 merge to X.X.X.1
     * X.X.X.0/25 merge to X.X.X.128
     * X.X.X.0 merge to X.X.X.0~X.X.X.256
     *
     * @param other new RuleAddress
     * @return true if mergeable.
     */
    private boolean matchedWith(AddressEntityBase<T> other) {
        if (isInclude(other))
            return true;

        if (other.isInclude(this))
            return true;

        return false;
    }


    /**
     * X.X.X.0/24 include X.X.X.128/25?
     *
     * @param other new RuleAddress
     * @return true if include
     */
    public boolean isInclude(AddressEntityBase<T> other) {
        // True when this range lies entirely inside other, including equal ranges.
        if (getStart0() >= other.getStart0() &&
                getEnd0() <= other.getEnd0()
                ) {
            return true;
        }

        return false;
    }


    /**
     * X.X.X.0/24 include X.X.X.128/25 and X.X.X.66?
     * ruleAddresses has (X.X.X.128/25 and X.X.X.66)
     * True
     *
     * @param ruleAddresses list of ruleAddresses
     * @return true if include
     */
    public boolean isInclude(List<AddressEntityBase<T>> ruleAddresses) {

        // True if this range lies inside any entry; an empty list gives false.
        for (AddressEntityBase<T> ruleAddress : ruleAddresses) {
            if (isInclude(ruleAddress)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Case of
     * X.X.X.0 merge to X.X.X.1
     * X.X.X.0/25 merge to X.X.X.128
     * X.X.X.0 merge to X.X.X.0~X.X.X.256
     *
     * @param ruleAddress new RuleAddress
     * @return true if mergeable.
     */
    public boolean isMergeableWith(AddressEntityBase<T> ruleAddress) {
        if (overlapWith(ruleAddress))
            return true;

        if (matchedWith(ruleAddress)) {
            return true;
        }

        return false;
    }


    /**
     * Case of
     * X.X.X.0 merge to X.X.X.1 --> X.X.X.0 ~ X.X.X.1/24
     * X.X.X.0/25 merge to X.X.X.128 --> X.X.X.0 ~ X.X.X.255/24
     * X.X.X.0 merge to X.X.X.0~X.X.X.256 --> X.X.X.0/24
     *
     * @param ruleAddress new RuleAddress
     * @return imputed RuleAddress1.merge(RuleAddress2);
     */
    public AddressEntityBase<T> mergeWith(AddressEntityBase<T> ruleAddress) {
        if (!isMergeableWith(ruleAddress)) {
            return this;
        }

        return mergeImputedWith(ruleAddress);
    }

    /**
     * Case of
     * X.X.X.0 merge to X.X.X.1 --> X.X.X.0 ~ X.X.X.1/24
     * X.X.X.0/25 merge to X.X.X.128 --> X.X.X.0 ~ X.X.X.255/24
     * X.X.X.0 merge to X.X.X.0~X.X.X.256 --> X.X.X.0/24
     *
     * @param ruleAddress new RuleAddress
     * @return imputed RuleAddress1.merge(RuleAddress2);
     */
    public AddressEntityBase<T> mergeImputedWith(AddressEntityBase<T> ruleAddress) {

        // Widen this range in place to the union of both ranges and return this. mergeWith calls
        // this only for mergeable ranges, so the union never covers a gap.
        if (getStart0() > ruleAddress.getStart0()) {
            setStart0(ruleAddress.getStart0());
        }

        if (getEnd0() < ruleAddress.getEnd0()) {
            setEnd0(ruleAddress.getEnd0());
        }

        // Recompute the mask when either side was a network. Otherwise the result stays an
        // unmasked host or range.
        if (isNetwork() || ruleAddress.isNetwork()) {
            evaluateMaskBit();
        } else {
            setMaskBit(-1);
        }

        return this;
    }

     public String toStringWithType() {
        return String.format("type: %s, value: %s", getAddressType(), toString());
    }

    @Override
    public String toString() {

        // Named types print their name. An invalid entry with an empty name falls through to the
        // numeric form. The full 2^32 range prints "any" even when it is not flagged as the any
        // address.
        if (isDomainName() || isUserName() || isUserGroupName() || isResouceType() || isGroup()) {
            return getAddressName();
        }

        if (isInvalidAddress()) {
            if (!StringUtils.isEmpty(getAddressName())) {
                return getAddressName();
            }
        } else if (isAnyAddress()) {
            return "any";
        } else if (getHostCount() == InetAnyRuleAddressHostCount) {
            return "any";
        }

        return toInetString();
    }


    /**
     * Non-host or non-network address does'nt have a mask-bits info. We build it from start and end.
     */
    public InetAddressVo getInetAddressVo() {
        // A host or network is rebuilt from start and mask. Other ranges also pass the end,
        // because the mask alone cannot describe them.
        if (isHost() || isNetwork()) {
            return new InetAddressVo(getStart0().intValue(), getMaskBit().intValue());
        }
        return new InetAddressVo(getStart0().intValue(), getEnd0().intValue(), getMaskBit().intValue());
    }

    /**
     * getAddressObjectVo return
     *
     * @return AddressObjectVo
     */
    public AddressObjectVo toAddressObjectVo() {
        // Addresses export their dotted form and other types export their name.
        return new AddressObjectVo(isAddress() ? toInetString() : getAddressName(),
                RuleAddressTypes.getCode(getAddressType()));
    }

    /**
     * start ~ end 범위를 최소 개수의 CIDR 목록으로 나눈다.
     *
     * @return list of "ip/maskbit"
     */
    protected List<String> range2cidrlist() {
        int maxdiff;
        long start = getStart0();
        long end = getEnd0();
        List<String> pairs = Lists.newArrayList();

        while (end >= start) {
            byte maxsize = 32;
            while (maxsize > 0) {
                // Scan for the widest block aligned at start: maxsize ends at the smallest prefix
                // whose mask leaves start unchanged, and start 0 reaches 0. The int masks widen to
                // long with sign extension, which leaves the low 32 bits intact for addresses
                // below 2^32.
                long mask = CIDR2MASK[maxsize - 1];
                long maskedBase = start & mask;
                if (maskedBase != start) {
                    break;
                }
                maxsize--;
            }
            double x = Math.log(end - start + 1) / Math.log(2);
            maxdiff = (byte) (32 - Math.floor(x));
            if (maxsize < maxdiff) {
                maxsize = (byte) maxdiff;
            }
            String ip = longToIP(start);
            pairs.add(ip + "/" + maxsize);
            start = (long) (start + Math.pow(2, (32 - maxsize)));
        }

        return pairs;
    }

    /**
     * Takes a long and returns it in IP format
     *
     * @param longIP a long IP address
     * @return a String containing
     */
    private static String longToIP(long longIP) {
        StringBuffer sb = new StringBuffer("");
        // Each octet is masked out separately; the value must be below 2^32 for the first octet to
        // fit.
        sb.append(String.valueOf((longIP >>> 24)));
        sb.append(".");
        sb.append(String.valueOf((longIP & 0x00FFFFFF) >>> 16));
        sb.append(".");
        sb.append(String.valueOf((longIP & 0x0000FFFF) >>> 8));
        sb.append(".");
        sb.append(String.valueOf(longIP & 0x000000FF));
        return sb.toString();
    }

    /**
     * 범위를 limitSize 크기의 CIDR 목록으로 표현하여 반환한다.
     *
     * @param limitSize mask bit of each entry
     * @return list
     */
    public List<String> rangeToClassList(int limitSize) {

        long start = getStart0();
        long end = getEnd0();
        int maxsize = limitSize;
        long mask = CIDR2MASK[maxsize];
        start &= mask;
        List<String> pairs = Lists.newArrayList();
        while (end >= start) {
            String ip = longToIP(start);
            pairs.add(ip + "/" + maxsize);
            start = (long) (start + Math.pow(2, (32 - maxsize)));
        }

        return pairs;
    }

    /**
     * 범위를 limitSize 크기 CIDR 의 시작 주소 목록으로 반환한다.
     *
     * @param limitSize mask bit of each entry
     * @return list
     */
    public List<Long> rangeToClassIndexList(int limitSize) {

        long start = getStart0();
        long end = getEnd0();
        int maxsize = limitSize;
        // Same stepping as rangeToClassList, returning each block start as a number.
        long mask = CIDR2MASK[maxsize];
        start &= mask;
        List<Long> pairs = Lists.newArrayList();
        while (end >= start) {
            pairs.add(start);
            start = (long) (start + Math.pow(2, (32 - maxsize)));
        }

        return pairs;
    }

}
