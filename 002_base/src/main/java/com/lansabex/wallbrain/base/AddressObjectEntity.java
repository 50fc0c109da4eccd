/*
 * Holds one address as numeric start and end parts, a mask bit count, a name and a type, and is
 * built from text by valueOf through the base class's updateBy. compareTo orders entries by type,
 * then by start and end for real addresses or by name otherwise. The octet helpers and
 * shiftMaskBit read only start0, and isEqualList compares two lists of address objects while
 * tolerating neutral entries. Equality ignores addressType.
 */
package com.lansabex.wallbrain.base;

import java.util.Collections;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.builder.ToStringBuilder;
import org.apache.commons.lang3.builder.ToStringStyle;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Getter
@Setter
@EqualsAndHashCode(callSuper = false, exclude = "addressType")
public class  AddressObjectEntity extends AddressEntityBase<AddressObjectEntity> implements Comparable<AddressObjectEntity> {
    final static private Logger log = LoggerFactory.getLogger(AddressObjectEntity.class);

    /**
     * Only start0 and end0 are read by the ordering, shifting and octet methods in this class.
     */
    Long start0 = 0l;           // 0xc0a80901 --> 192 168 9 1
    Long start1 = 0l;
    Long start2 = 0l;
    Long start3 = 0l;

    Integer maskBit = -1;

    Long end0 = 0l;
    Long end1 = 0l;
    Long end2 = 0l;
    Long end3 = 0l;

    String addressName = "";
    String addressType;             // V4, V6. 대다수의 경우 V4를 의미

    /**
     * Never returns null, so name comparisons in compareTo cannot fail on a missing name.
     */
    @Override
    public String getAddressName() {
        return StringUtils.defaultString(addressName);
    }

    @Override
    public String getAddressType() {
        // A null type reads as the V4 code name.
        return StringUtils.defaultString(addressType, RuleAddressTypes.V4.getCodeName());
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public String toDetailString() {
        ToStringBuilder sb = new ToStringBuilder(this, ToStringStyle.SHORT_PREFIX_STYLE);
        sb.append(addressType).append(addressName).append(start0).append(start1).append(start2).append(start3)
                .append(end0).append(end1).append(end2).append(end3).append(maskBit);
        return sb.toString();
    }

    public static AddressObjectEntity valueOf(String addressStr) {
        AddressObjectEntity addressObjectEntity = new AddressObjectEntity();
        addressObjectEntity.updateBy(addressStr);

        return addressObjectEntity;
    }

    @Override
    public int compareTo(AddressObjectEntity other) {
        // Type decides first, so entries of different types never interleave when sorted.
        int compare = this.getAddressType().compareTo(other.getAddressType());
        if (compare != 0) return compare;

        if (isAddress()) {
            compare = this.getStart0().compareTo(other.getStart0());
            if (compare != 0) return compare;
            return this.getEnd0().compareTo(other.getEnd0());
        } else {
            return this.getAddressName().compareTo(other.getAddressName());
        }
    }

    /*********************************************************************************************
     * public methods
     *********************************************************************************************/
    public void updateAddressByMaskBit(int maskBit) {
        // Round-trips through InetAddressVo so the start and end parts are recomputed for the new
        // mask.
        InetAddressVo inetAddressVo = getInetAddressVo();
        inetAddressVo.updateMaskBits(maskBit);

        updateBy(inetAddressVo);
    }

    public Long shiftMaskBit(int maskBit) {
        Long start = getStart0();
        int shiftMaskbit = 0;

        // Masks of 33 or more shift by zero and return start0 unchanged.
        if (maskBit < 33) {
            shiftMaskbit = 32 - maskBit;
        }

        // Shifting right then left clears the host bits, e.g. 0xC0A80901 with mask 24 shifts by 8
        // and gives 0xC0A80900, i.e. 192.168.9.0.
        start = start >> shiftMaskbit;
        start = start << shiftMaskbit;

        return start;
    }

    public int getAclassNum() {
        Long start = getStart0();

        // Keeps bit 24 upward and shifts it down to the first octet, e.g. 0xC0A80901 gives 192.
        start = start & 0xFFFF_FFFF_FF00_0000L;
        start = start >> 24;

        return InetAddressVo.U32.toInt(start);
    }

    public int getBclassNum() {
        Long start = getStart0();

        // Second octet, e.g. 0xC0A80901 gives 0xA8, i.e. 168.
        start = start & 0x00FF_0000L;
        start = start >> 16;

        return InetAddressVo.U32.toInt(start);
    }
    public int getCclassNum() {
        Long start = getStart0();

        // Third octet, e.g. 0xC0A80901 gives 9.
        start = start & 0x0000_FF00;
        start = start >> 8;

        return InetAddressVo.U32.toInt(start);
    }

    /*********************************************************************************************
     * static methods
     *********************************************************************************************/
    public static boolean isEqualList(List<AddressObjectVo> thisAddressObjectList, List<AddressObjectVo> otherAddressObjectList) {
        // Two empty lists count as unequal; lists of different sizes fail before any sorting.
        if (thisAddressObjectList.isEmpty() || otherAddressObjectList.isEmpty()) return false;
        if (thisAddressObjectList.size() != otherAddressObjectList.size()) return false;

        // Both caller lists are sorted in place, so their order changes even when the result is
        // false.
        Collections.sort(thisAddressObjectList, AddressObjectVo.byStartEndAdddress());
        Collections.sort(otherAddressObjectList, AddressObjectVo.byStartEndAdddress());

        int i = 0;
        // The index into this list moves only on a match, so a mismatch is tolerated when either
        // side is neutral: this [A, B] against other [A, N] with N neutral matches A, skips N and
        // returns true.
        for (AddressObjectVo otherObjectVo : otherAddressObjectList) {
            if (!thisAddressObjectList.get(i).equals(otherObjectVo)) {
                if (!thisAddressObjectList.get(i).isNeutral() && !otherObjectVo.isNeutral()) {
                    return false;
                }
            } else {
                i++;
            }
        }

        return true;
    }
}
