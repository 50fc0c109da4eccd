/*
 * Parses textual IPv4 and IPv6 input (a single address, a prefix length, a dotted netmask, dash or
 * tilde ranges, and octets with leading zeros) into a value holding a start address, an optional
 * end address and a prefix length, and supplies the bit arithmetic behind that parsing. Both
 * string constructors funnel into updateBy. It picks one input form, normalizes a network to its
 * first address, and fills in the end through getNetworkAddress and getBroadcastAddress. A failed
 * parse leaves the start at InvalidAddress and sets error, which isValidAddress reports. A
 * maskBits of -1 means no prefix, and getHostAddress, contains and compareTo all branch on it,
 * while the long conversions read only the first four address bytes.
 */
package com.lansabex.wallbrain.base;

import com.google.common.net.InetAddresses;
import com.lansabex.wallbrain.base.helper.NamedIpAddresses;
import com.lansabex.wallbrain.base.validator.IpAddressValidator;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * InetAddress Utility Class
 *  - ip/<cidr> : IPv4 Network Address (e.g. 0.0.0.0/0, 192.168.3.9/16, 192.168.3.9/255.255.255.0)
 *  - startip-endip : IP Address Range (e.g. 0.0.0.0-255.255.255.255, 192.168.3.1-192.168.4.6)
 *  - startip-lastipdigit - IP Address Range (e.g. 0.0.0.0-5, 192.168.3.1-9)
 *  - ip : IP Address
 */
public class InetAddressVo implements Comparable<InetAddressVo> {

    private static final Logger log = LoggerFactory.getLogger(InetAddressVo.class);

    public static final String AnyAddress; // "0.0.0.0"
    public static final String AnyAddressStr; // "any"
    public static final String AnyAddressWithClass; // "0.0.0.0/0"
    public static final String AnyAddressRange; //"0.0.0.0-255.255.255.255";

    public static final String AclassPrivateAddress; // "10.0.0.0/8"
    public static final String BclassPrivateAddress; // "172.16.0.0/12";
    public static final String CclassPrivateAddress; // "192.168.0.0/16";

    public static final String LinkLocalRuleAddress; // "169.254.0.0/16";
    public static final String LoopbackRuleAddress; // "127.0.0.0/8";

    public static final String LoopbackAddress; // "127.0.0.1";

    public static final String MULTICAST_ADDRESS;
    public static final String ECLASS_RESERVED_ADDRESS;
    public static final String SELF_IDENTIFICATION_ADDRESS;

    public static final String BroadcastAddress; // "255.255.255.255";
    public static final String MaxAddress; // "255.255.255.255";

    public static final String InvalidAddress;  // "1.2.3.4";
    public static final String APIPAPrefix; // "169.254."

    /**
     * 0xFFFFFFFF is the int -1. As BITMASK_DEFAULT it marks "no prefix length": getNetworkAddress
     * returns the address unchanged, the instance getBroadcastAddress returns null, and
     * getHostAddress prints no "/n".
     */
    public static final int BITMASK_HOST;
    public static final int BITMASK_DEFAULT;

    public static final String NEUTRAL_ADDRESS;

    static {
        // private address
        AclassPrivateAddress = "10.0.0.0/8";
        BclassPrivateAddress = "172.16.0.0/12";
        CclassPrivateAddress = "192.168.0.0/16";

        // auto configuration link local
        LinkLocalRuleAddress = "169.254.0.0/16";
        LoopbackRuleAddress = "127.0.0.0/8";
        LoopbackAddress = "127.0.0.1";

        // reserved address
        MULTICAST_ADDRESS  = NamedIpAddresses.getValue("MulticastAddress");
        ECLASS_RESERVED_ADDRESS  = NamedIpAddresses.getValue("EclassReservedAddress");
        SELF_IDENTIFICATION_ADDRESS  = NamedIpAddresses.getValue("SelfIdentificationAddress");

        // Any Address
        AnyAddressStr = "any";
        AnyAddress = "0.0.0.0";
        AnyAddressWithClass = "0.0.0.0/0";
        AnyAddressRange = "0.0.0.0-255.255.255.255";

        //Broadcast Address
        BroadcastAddress = "255.255.255.255";
        MaxAddress =  "255.255.255.255";

        //Invalid Address
        InvalidAddress = "1.2.3.4";

        APIPAPrefix = "169.254.";

        BITMASK_HOST = 0xFFFFFFFF;
        BITMASK_DEFAULT = BITMASK_HOST;

        NEUTRAL_ADDRESS = "neutral";
    }

    /**
     * Matches the three any spellings without regard to case. The range form AnyAddressRange does
     * not match, and a null address returns false because StringUtils.equalsIgnoreCase never
     * equates null with a non-null string.
     */
    public static boolean isAnyAddress(final String address) {
        if (StringUtils.equalsIgnoreCase(address, AnyAddress)) {
            return true;
        }
        if (StringUtils.equalsIgnoreCase(address, AnyAddressStr)) {
            return true;
        }
        if (StringUtils.equalsIgnoreCase(address, AnyAddressWithClass)) {
            return true;
        }
        return false;
    }


    /**
     * Treats an int as an unsigned 32-bit value: toLong(-1) gives 4294967295, and
     * toInt(4294967295L) gives -1 again because the cast keeps only the low 32 bits.
     */
    public static class U32 {
        public static long toLong(int i) {
            return ((long) i) & 0xffffffffL;
        }
        public static int toInt(long l) {
            return (int) l;
        }
    }

    /**
     * Constructor with IP
     *
     * @param lower
     */
    public InetAddressVo(final int lower) {
        // InetAddresses.fromInteger reads the int's bits big-endian, so a negative int such as
        // 0xC0A80104 still yields 192.168.1.4. maskBits stays -1 and no end is set.
        startAddress = InetAddresses.fromInteger(lower);
    }

    /**
     * Constructor with IP
     *
     * @param lower
     */
    public InetAddressVo(final Long lower) {
        // The Long is cut to its low 32 bits first, so values from getLongAddress (0 to
        // 4294967295) map back to the same address.
        startAddress = InetAddresses.fromInteger(U32.toInt(lower));
    }

    /**
     * Constructor with Range
     *
     * @param lower
     * @param higher
     */
    public InetAddressVo(final Long lower, final long higher) {
        // Builds a range with no prefix (maskBits -1), so getHostAddress prints start-end when the
        // two ends differ.
        startAddress = InetAddresses.fromInteger(U32.toInt(lower));
        setEndAddress(InetAddresses.fromInteger(U32.toInt(higher)));
    }

    /**
     * Constructor with Network : IP/NETMASK
     *
     * @param lower
     * @param maskbit
     */
    public InetAddressVo(final int lower, final int maskbit) {
        // Stores the prefix as given. Unlike the string forms, it does not pass it through
        // checkMaskbits, normalize the start to its network address, or compute an end. contains
        // and compareTo still mask the start with this prefix.
        startAddress = InetAddresses.fromInteger(lower);
        maskBits = maskbit;
    }

    /**
     * Constructor with range and mask bits
     *
     * @param lower
     * @param higher
     * @param maskbit
     */
    public InetAddressVo(final int lower, final int higher, final int maskbit) {
        // Both a range and a prefix are stored. Because maskBits is set, getHostAddress shows
        // start/maskbit rather than the range, unless maskbit is negative.
        startAddress = InetAddresses.fromInteger(lower);
        setEndAddress(InetAddresses.fromInteger(higher));
        maskBits = maskbit;
    }

    /**
     * Leaves start null and maskBits -1. A start must be set before getHostAddress, compareTo or
     * contains, which dereference it.
     */
    public InetAddressVo() {}

    /**
     * Constructor with network address
     *
     * @param subnet
     */
    public InetAddressVo(final String subnet) {
        updateBy(subnet);
    }

    /**
     * Constructor with network address and mask address
     *
     * @param networkAddress
     * @param netmask (can be used without parsing netmask to bits)
     */
    public InetAddressVo(final String networkAddress, final String netmask) {
        long netmaskBits = (new InetAddressVo(netmask)).getNetworkBits();
        updateBy(String.format("%s/%d", networkAddress, netmaskBits));
    }

    private boolean isNetworkInput(final String input) {
        String[] parts = StringUtils.split(input, "/");
        if (parts.length != 2) {
            return false;
        }
        return InetAddresses.isInetAddress(parts[0]) && StringUtils.isNumeric(parts[1]);
    }

    private void updateBy(final String subnet) {
        // '~' is accepted in place of '-' for ip range input
        final String sTarget = subnet.replace('~', '-');
        // inputRaw keeps the tilde-replaced text before any parsing. It is therefore set even when
        // parsing fails, and it takes part in equals, hashCode and toString.
        inputRaw = sTarget;

        final String[] slashStrings = sTarget.split("/");

        final String[] dashStrings = sTarget.split("-");

        try {
            if (inputRaw.equals(AnyAddress)) { //0.0.0.0
                startAddress = InetAddresses.forString(slashStrings[0]);
                //getBroadcastAddress return 255.255.255.255 for 0.0.0.0
                maskBits = checkMaskbits(0);
                setEndAddress(getBroadcastAddress(startAddress, maskBits));
            } else if (slashStrings.length > 1 && StringUtils.isNumeric(slashStrings[1]) && NumberUtils.toInt(slashStrings[1]) <= 128) {
                // IP/LEN (e.g. 192.168.1.4/24); a length above 128 is invalid (last case below)

                startAddress = InetAddresses.forString(slashStrings[0]);
                // A digit string too long for an int still passes the branch test, since
                // NumberUtils.toInt returns 0 on failure. Integer.parseInt then throws, and the
                // catch block reports the input invalid.
                maskBits = Integer.parseInt(slashStrings[1]);
                maskBits = checkMaskbits(maskBits);

                //Normalized to NetworkAddress
                startAddress = getNetworkAddress(startAddress, maskBits);
                setEndAddress(getBroadcastAddress());
            } else if (slashStrings.length > 1 && (new IpAddressValidator()).isIPv4(slashStrings[1])) {
                // IP/NETMASK (e.g. 192.168.1.0/255.255.255.0)
                startAddress = InetAddresses.forString(slashStrings[0]);
                maskBits = getMaskBitByNetmask(slashStrings[1]);
                maskBits = checkMaskbits(maskBits);

                //Normalized to NetworkAddress
                startAddress = getNetworkAddress(startAddress, maskBits);
                setEndAddress(getBroadcastAddress());
            } else if (dashStrings.length > 1 && isNetworkInput(dashStrings[0]) && isNetworkInput(dashStrings[1])) {
                //Accepts xxx.xxx.xxx.xxx/xx ~ xxx.xxx.xxx.xxx/xx
                //Range NetworkAddress -> BroadcastAddress
                //1. (e.g. 10.0.0.0/16 - 10.1.0.0/16)
                //   => 10.0.0.0-10.1.255.255

                //Normalized to NetworkAddress
                String[] network1 = StringUtils.split(dashStrings[0], "/");
                startAddress = InetAddresses.forString(network1[0]);
                // Each side keeps its own length: the start is the first side's network address
                // and the end is the second side's broadcast address. maskBits stays -1, so the
                // value prints as a plain range.
                startAddress = getNetworkAddress(startAddress, checkMaskbits(Integer.parseInt(network1[1])));

                String[] network2 = StringUtils.split(dashStrings[1], "/");
                setEndAddress(getBroadcastAddress(InetAddresses.forString(network2[0]), checkMaskbits(Integer.parseInt(network2[1]))));
            } else if (dashStrings.length > 1 && InetAddresses.isInetAddress(dashStrings[1])) {
                // A range of two literals with no prefix. No ordering between the two ends is
                // checked.
                startAddress = InetAddresses.forString(dashStrings[0]);
                setEndAddress(InetAddresses.forString(dashStrings[1]));
            } else if (dashStrings.length > 1 && !InetAddresses.isInetAddress(dashStrings[1]) && StringUtils.isNumeric(dashStrings[1])) {
                //Range IP -> last IP(xxx.xxx.xxx.<digit>)
                // (e.g. 192.168.5.1 - 40) => 192.168.5.1-192.168.5.40
                startAddress = InetAddresses.forString(dashStrings[0]);

                //replace last octet
                StringBuilder sb = new StringBuilder(dashStrings[0]);
                sb.delete(sb.lastIndexOf(".")+1, sb.length());
                sb.append(dashStrings[1]);
                setEndAddress(InetAddresses.forString(sb.toString()));

                long endAddressLastIpv4Digit = NumberUtils.toLong(dashStrings[1]);
                if (endAddressLastIpv4Digit < 10) {
                    // a single digit end replaces only the last digit of the start octet
                    // (e.g. 192.168.1.15-9 => 192.168.1.15-192.168.1.19)
                    final String[] splitIp = StringUtils.split(dashStrings[0], "\\.");
                    String lastNumber1Str = splitIp[3];
                    if (StringUtils.length(lastNumber1Str) > 1) {
                        lastNumber1Str = StringUtils.substring(lastNumber1Str, 0, StringUtils.length(lastNumber1Str) - 1);
                        StringBuilder sb1 = new StringBuilder(dashStrings[0]);
                        sb1.delete(sb1.lastIndexOf(".") + 1, sb1.length());
                        sb1.append(lastNumber1Str);
                        sb1.append(String.valueOf(endAddressLastIpv4Digit));
                        setEndAddress(InetAddresses.forString(sb1.toString()));
                    }
                }
            } else if (slashStrings.length == 1 && dashStrings.length == 1) {
                // A single address with no '/' or '-'. maskBits stays -1 and no end is set, so
                // getHostAddress returns just the address.
                startAddress = InetAddresses.forString(slashStrings[0]);
            } else {
                // Reached by a slash suffix that no earlier branch accepts, such as a length above
                // 128.
                startAddress = InetAddresses.forString(InvalidAddress);
                error = "invalid";
            }
        } catch (final Exception e) {
            //digits with leading zeros (e.g. 010.001.002.003 or 010.001.002.003/24)
            String[] slashSplits = slashStrings[0].split("\\.");
            if (isIpv4Digits(slashSplits) && !InetAddresses.isInetAddress(slashStrings[0])) {
                String ipDigitType1 = String.format("%d.%d.%d.%d",
                        Long.valueOf(slashSplits[0]),
                        Long.valueOf(slashSplits[1]),
                        Long.valueOf(slashSplits[2]),
                        Long.valueOf(slashSplits[3]));

                startAddress = InetAddresses.forString(ipDigitType1);
                if(ipDigitType1.equals(AnyAddress)) {
                    maskBits = checkMaskbits(0);
                    setEndAddress(getBroadcastAddress(startAddress, maskBits));
                }
                // A prefix, netmask or range after the address is parsed again without the zeros.
                if (slashStrings.length > 1) {
                    updateBy(ipDigitType1 + sTarget.substring(slashStrings[0].length()));
                    inputRaw = sTarget;
                }
            } else {
                // Any other failure keeps InvalidAddress as the start and stores the exception
                // message as error.
                startAddress = InetAddresses.forString(InvalidAddress);
                error = e.getMessage();
                log.trace("Invalid IP address: {} -> {} error : {}", inputRaw, startAddress, e.getMessage());
            }
        }
    }

    /**
     * Requires exactly four digit-only parts. The -1 default of toLong covers digit strings too
     * long for a long, which then fail the range check.
     */
    private boolean isIpv4Digits(String[] ipDigits) {
        if (ipDigits.length != 4) {
            return false;
        }

        for (int i = 0; i < 4; i++) {
            if (!StringUtils.isNumeric(ipDigits[i])) {
                return false;
            }
            long ipDigit = NumberUtils.toLong(ipDigits[i], -1);
            if (ipDigit < 0 || ipDigit > 255) {
                return false;
            }
        }
        return true;
    }

    /**
     * Check if it's valid Address.
     *
     * @return true if it's valid address.
     */
    public boolean isValidAddress() {
        // Validity depends only on error; the start address is not inspected.
        if (error == null) {
            return true;
        } else {
            return false;
        }
    }

    /** The start address */
    private InetAddress startAddress;
    /** The end address */
    private InetAddress endAddress;
    /** The mask bits value */
    private int maskBits = BITMASK_DEFAULT;
    /** The flag if it has a end address.*/
    private boolean hasEndAddress;
    /** ip input data.*/
    String inputRaw;
    /**
     * Address error string.
     *  - error message
     *  - null if it's a valid input and parsed
     */
    private String error;

    public final InetAddress getStartAddress() {
        return startAddress;
    }
    public final void setStartAddress(final InetAddress startAddress) {
        this.startAddress = startAddress;
    }
    public final InetAddress getEndAddress() {
        return endAddress;
    }
    /**
     * Setting an end always marks hasEndAddress, even for a null end. getHostAddress and
     * getStartEndAddresses test that flag, not endAddress itself.
     */
    public final void setEndAddress(final InetAddress endAddress) {
        this.endAddress = endAddress;
        this.hasEndAddress = true;
    }

    public static InetAddress getNetworkAddress(final InetAddress inetAddress, final long mask) {
        if (mask == BITMASK_HOST) {
            return inetAddress;
        }

        final int addressLength = inetAddress.getAddress().length;
        ByteBuffer buffer = ByteBuffer.allocate(addressLength);
        long maskLength = mask / 8;
        // i counts down, so addressLength - i - 1 walks the bytes from first to last.
        for (int i = addressLength; i > 0; ) {
            i--;
            if (i >= addressLength - maskLength) {
                buffer.put(inetAddress.getAddress()[addressLength - i - 1]);
                continue;
            } else if (i == addressLength - maskLength - 1) {
                long len = mask % 8;
                // ~(0xFF >> len) keeps the high len bits. With len 0 it clears the whole byte,
                // which is how a byte-aligned mask such as 24 zeroes its boundary byte.
                buffer.put((byte) (inetAddress.getAddress()[addressLength - i - 1] & (~(0xFF >> len))));
                continue;
            }
            buffer.put((byte) 0);
        }

        InetAddress networkAddress = null;
        try {
            networkAddress = InetAddress.getByAddress(buffer.array());
        } catch (final UnknownHostException e) {
            log.warn("can not getByAddress : {}", buffer);
        }
        return networkAddress;
    }

    /**
     * Network address from an address and a netmask address.
     *
     * ex) network : 192.168.5.25
     *     netmask : 255.255.255.0
     *
     * ex) network : 127.0.0.1
     *     netmask : 0.0.0.0
     *
     * @param networkAddress
     * @param netmaskAddress
     * @return network address normalized to the netmask bits
     */
    public static InetAddressVo getNetworkAddress(final String networkAddress, final String netmaskAddress) {
        final InetAddressVo networkInetAddressVo = new InetAddressVo(networkAddress);
        final InetAddressVo netmaskInetAddressVo = new InetAddressVo(netmaskAddress);
        int maskBits =  (int)netmaskInetAddressVo.getNetworkBits();
        networkInetAddressVo.updateMaskBits(maskBits);
        return networkInetAddressVo;
    }

    public int getMaskBits() {
        return maskBits;
    }

    /**
     * Sets the prefix, then renormalizes the start and recomputes the end from it. With -1 the
     * start is left as it is, the end becomes null, and hasEndAddress turns true.
     */
    public void updateMaskBits(final int maskBits) {
        setMaskBits(maskBits);
        startAddress = InetAddressVo.getNetworkAddress(startAddress, maskBits);
        setEndAddress(getBroadcastAddress());
    }

    /**
     * TODO : implement more easy way
     */
    public final long getNetworkBits() {
       long value = getLongAddress(getStartAddress());
       value = (~value) & 0xFFFFFFFFL;

        if (value == 0) {
            return 32;
        }

        for (int i = 1; i <= 32; i++) {
            if ((value >> i) == 0) {
                return 32 - i;
            }
        }
        return 0;
    }

    public boolean isNetmask() {
        long value = getLongAddress(getStartAddress());
        value = (~value) & 0xFFFFFFFFL;
        if(getEndAddress()!=null){
            return false;
        }

        for (int i = 0; i <= 32; i++) {
            if (value == (1L << i) - 1) {
                return true;
            }
        }
        return false;
    }

    public boolean isHasEndAddress() {
        return hasEndAddress;
    }

    /**
     * Inverted MaskIp to Length
     * ex)  00000000.00000000.00000000.0000011 => 30
     *
     * @param x
     * @return
     */
    public static long invertedMaskIpToLen(long x) {
        x ^= 0xFFFFFFFFFFFFFFFFL;
        x -= ((x >>> 1) & 0x55555555);
        x = ((x & 0x33333333) + ((x >>> 2) & 0x33333333));
        x = (x + (x >>> 4)) & 0x0F0F0F0F;
        x += (x >>> 8);
        x += (x >>> 16);

        // The count is at most 32, which fits in the six bits kept here.
        return x & 0x3F;
    }

    /**
     * get mask bits of a netmask address
     */
    public static int getMaskBitByNetmask(String netMask) {
        long invertMask = invertedMaskIpToLen(getLongAddress(InetAddresses.forString(netMask)));
        final String invertMaskStr = String.valueOf(invertMask);
        return 32 - Integer.valueOf(invertMaskStr).intValue();
    }

    public static long getLongAddress(final InetAddress inetAddress, final int pos) {
        return  inetAddress.getAddress()[pos * 4] << 24 & 0xFF000000L
                | inetAddress.getAddress()[pos * 4 + 1] << 16 & 0xFF0000L
                | inetAddress.getAddress()[pos * 4 + 2] << 8 & 0xFF00L
                | inetAddress.getAddress()[pos * 4 + 3] << 0 & 0xFFL;
    }

    /**
     * Same as the pos form with pos 0. For an IPv6 address it returns only the top 32 bits, which
     * is all that compareTo and contains look at.
     */
    public static long getLongAddress(final InetAddress inetAddress) {
        return  inetAddress.getAddress()[0] << 24 & 0xFF000000L
                | inetAddress.getAddress()[1] << 16 & 0xFF0000L
                | inetAddress.getAddress()[2] << 8 & 0xFF00L
                | inetAddress.getAddress()[3] << 0 & 0xFFL;
    }

    /**
     * Maps anything outside 0..128 to -1, the no-prefix marker, so an out-of-range length is
     * treated as no prefix rather than raising an error.
     */
    private int checkMaskbits(final int mb) {
            if (mb < 0) {
                    return BITMASK_DEFAULT;
            } else if (mb > 128) {
                    return BITMASK_DEFAULT;
            }
            return mb;
    }

    public static InetAddress getBroadcastAddress(final InetAddress inetAddress, final long mask) {
        final int addressLength = inetAddress.getAddress().length;
        ByteBuffer buffer = ByteBuffer.allocate(addressLength);
        long maskLength = mask / 8;

        for (int i = addressLength; i > 0; ) {
            i--;
            if (i >= addressLength - maskLength) {
                buffer.put(inetAddress.getAddress()[addressLength - i - 1]);
                continue;
            } else if (i == addressLength - maskLength - 1) {
                long len = mask % 8;
                // 0xFF >> len has the low 8 - len bits set, so with len 0 the whole boundary byte
                // becomes 0xFF.
                buffer.put((byte) ((inetAddress.getAddress()[addressLength - i - 1] & 0xFF) | (0xFF >> len)));
                continue;
            }
            buffer.put((byte) 0xFF);
        }
        InetAddress broadcastAddress = null;
        try {
            broadcastAddress = InetAddress.getByAddress(buffer.array());
        } catch (final UnknownHostException e) {
            log.warn("can not getByAddress : {}", buffer);
        }
        return broadcastAddress;
    }

    public final InetAddress getBroadcastAddress() {
        // No prefix means no broadcast address, so updateMaskBits(-1) leaves endAddress null.
        if (maskBits == BITMASK_DEFAULT) {
            return null;
        }
        return getBroadcastAddress(startAddress, maskBits);
    }

    @Override
    public int compareTo(final InetAddressVo other) {
        if (this == other) {
            return 0;
        }

        long thisAddress = getLongAddress(getStartAddress());
        long otherAddress = getLongAddress(other.getStartAddress());

        // Both objects' maskBits are rewritten in place, so comparing turns any out-of-range
        // stored length into -1 on both operands.
        maskBits = checkMaskbits(maskBits);
        other.maskBits = checkMaskbits(other.maskBits);

        // allfs >> maskBits has the low 32 - maskBits bits set, and its complement keeps the
        // network bits: 24 keeps the top 24 bits, 0 keeps none and 32 keeps all. Java takes a long
        // shift count modulo 64, so -1 shifts by 63, giving 0 and keeping the whole address. The
        // values compare as unsigned numbers held in longs.
        long allfs = U32.toLong(0xffffffff);
        Long masked = thisAddress & ~(allfs >> maskBits);
        Long otherMasked = otherAddress & ~(allfs >> other.maskBits);

        // same masked network (e.g. 192.168.0.10/24, 192.168.0.11/24) is ordered by mask bits
        int c = masked.compareTo(otherMasked);
        if (c == 0) {
            if (maskBits < other.maskBits) {
                return -1;
            } else if (maskBits > other.maskBits) {
                return 1;
            }
            return 0;
        }
        return c;
    }

    public boolean contains(final int ip) {
        long address = getLongAddress(getStartAddress());

        long allfs = U32.toLong(0xffffffff);

        Long masked = address & ~(allfs >> maskBits);
        Long otherMasked = U32.toLong(ip) & ~(allfs >> maskBits);

        if (masked.equals(otherMasked)) {
            return true;
        }
        return false;
    }

    public String getHostAddress() {
        return getHostAddress("-");
    }
    /**
     * start address with "/maskBits" if mask bits are set,
     * otherwise start and end address joined by the delimiter for a range
     */
    public String getHostAddress(final String rangeDelimeter) {
        StringBuilder sb = new StringBuilder();
        sb.append(startAddress.getHostAddress());
        if (maskBits > -1) {
            sb.append("/").append(maskBits);
        } else if (hasEndAddress && !startAddress.equals(endAddress)) {
            sb.append(rangeDelimeter);
            sb.append(endAddress.getHostAddress());
        }

        return sb.toString();
    }

    public String[] getStartEndAddresses() {
        String[] values = null;
        // Returns one element for a single address or a range whose ends are equal, and two
        // otherwise. The prefix is not included.
        if (hasEndAddress && !startAddress.equals(endAddress)) {
            values = new String[2];
            values[0] = startAddress.getHostAddress();
            values[1] = endAddress.getHostAddress();
        } else {
            values = new String[1];
            values[0] = startAddress.getHostAddress();
        }
        return values;
    }

    @Override
    public String toString() {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SIMPLE_STYLE);
        sb.append(startAddress.getHostAddress());
        if (endAddress != null) {
            sb.append(endAddress.getHostAddress());
        } else {
            sb.append("null endAddress");
        }
        sb.append("/").append(maskBits).append(hasEndAddress);
        if(StringUtils.isNotEmpty(inputRaw)) {
            sb.append(inputRaw);
        }

        return sb.toString();
    }

    public boolean isIPv4Address() {
        if(startAddress == null)
            return false;

        // The family follows the start address only; the end address is not checked.
        return startAddress instanceof Inet4Address;
    }

    public boolean isIPv6Address() {
        if(startAddress == null)
            return false;

        return startAddress instanceof Inet6Address;
    }

    public String getInputRaw() {
        return inputRaw;
    }

    public String getError() {
        return error;
    }

    public void setInputRaw(final String inputRaw) {
        this.inputRaw = inputRaw;
    }

    public void setError(final String error) {
        this.error = error;
    }

    public void setMaskBits(final int maskBits) {
        this.maskBits = maskBits;
    }

    public void setHasEndAddress(final boolean hasEndAddress) {
        this.hasEndAddress = hasEndAddress;
    }

    @Override
    public boolean equals(final Object o) {
        // Compares every state field, including inputRaw and error, so two values parsed from
        // different text for the same network are not equal. canEqual lets a subclass that
        // overrides it refuse equality in both directions.
        if (o == this) return true;
        if (!(o instanceof InetAddressVo)) return false;
        final InetAddressVo other = (InetAddressVo) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$inputRaw = this.getInputRaw();
        final Object other$inputRaw = other.getInputRaw();
        if (this$inputRaw == null ? other$inputRaw != null : !this$inputRaw.equals(other$inputRaw)) return false;
        final Object this$error = this.getError();
        final Object other$error = other.getError();
        if (this$error == null ? other$error != null : !this$error.equals(other$error)) return false;
        final Object this$startAddress = this.getStartAddress();
        final Object other$startAddress = other.getStartAddress();
        if (this$startAddress == null ? other$startAddress != null : !this$startAddress.equals(other$startAddress))
            return false;
        final Object this$endAddress = this.getEndAddress();
        final Object other$endAddress = other.getEndAddress();
        if (this$endAddress == null ? other$endAddress != null : !this$endAddress.equals(other$endAddress))
            return false;
        if (this.getMaskBits() != other.getMaskBits()) return false;
        if (this.isHasEndAddress() != other.isHasEndAddress()) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof InetAddressVo;
    }

    @Override
    public int hashCode() {
        // Mixes the same six fields as equals, using multiplier 59, 43 for nulls and 79 or 97 for
        // the flag, so equal objects get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $inputRaw = this.getInputRaw();
        result = result * PRIME + ($inputRaw == null ? 43 : $inputRaw.hashCode());
        final Object $error = this.getError();
        result = result * PRIME + ($error == null ? 43 : $error.hashCode());
        final Object $startAddress = this.getStartAddress();
        result = result * PRIME + ($startAddress == null ? 43 : $startAddress.hashCode());
        final Object $endAddress = this.getEndAddress();
        result = result * PRIME + ($endAddress == null ? 43 : $endAddress.hashCode());
        result = result * PRIME + this.getMaskBits();
        result = result * PRIME + (this.isHasEndAddress() ? 79 : 97);
        return result;
    }
}
