/*
 * Describes one NAT rule as original and translated lists of source addresses, destination
 * addresses and services, and expands them into firewall rule records. Most constructors pick a
 * direction from the NAT type. Source NAT fills the source lists and pads the destination and
 * service lists with neutral placeholders. Destination NAT fills the destination lists and pads
 * the source and service lists. The mapped checks and isIgnore inspect which sides really carry
 * addresses, and getNatRuleInfoListFrom builds rules from parsed text rows.
 */
package com.lansabex.wallbrain.base;

import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang.StringUtils;

@Slf4j
@Data
public class NatRuleInfoVo {

  private final List<AddressObjectVo> srcAddrObjects = Lists.newArrayList();
  private final List<AddressObjectVo> dstAddrObjects = Lists.newArrayList();
  private final List<ServiceObjectPortVo> serviceObjects = Lists.newArrayList();

  private final List<AddressObjectVo> translateSrcAddrObjects = Lists.newArrayList();
  private final List<AddressObjectVo> translateDstAddrObjects = Lists.newArrayList();
  private final List<ServiceObjectPortVo> translateServiceObjects = Lists.newArrayList();

  NatTypes natType;
  long seq;
  private String ruleId;
  String description;

  private String natId;
  String interfaceName;
  /**
   * Lombok exposes this as isSnat(), which isPreChangeRule reads. Most constructors set it from
   * natType.isSnat(); the N:M constructor sets it from whether the first translated source is
   * neutral.
   */
  boolean isSnat;
  boolean enable;

  public NatRuleInfoVo() {
    super();
  }

  /**
   * Looks the type up by its code name, then puts one original and one translated address on the
   * side that type selects.
   */
  public NatRuleInfoVo(String natType, String addr, String translateAddr) {
    setNatRuleByType(natType, addr, translateAddr);
  }

  /**
   * Sends the enum's code name back through the string lookup, so both overloads share
   * setNatRuleByType.
   */
  public NatRuleInfoVo(NatTypes natType, String addr, String translateAddr) {
    setNatRuleByType(natType.getCodeName(), addr, translateAddr);
  }

  /**
   * 단일 Address인 경우의 생성자
   * @param seq
   * @param natType
   * @param addressList
   * @param translateAddressList
   */
  public NatRuleInfoVo(long seq, String natType, List<AddressObjectVo> addressList, List<AddressObjectVo> translateAddressList) {
    // Uses the same split as setNatRuleByType but copies whole lists and records seq. A source NAT
    // with two addresses gets two source entries and one neutral destination.
    this.seq = seq;
    this.enable = true;
    this.natType = NatTypes.getCode(natType);
    if (this.natType.isSnat()) {
      this.isSnat = true;

      srcAddrObjects.addAll(addressList);
      translateSrcAddrObjects.addAll(translateAddressList);

      setNeutralDstAddress();
      setNeutralDstPort();
    }
    else {

      dstAddrObjects.addAll(addressList);
      translateDstAddrObjects.addAll(translateAddressList);

      setNeutralSrcAddress();
      setNeutralDstPort();
    }

  }

  /**
   * 단일 Address인 경우의 생성자
   * @param natType
   * @param addressList
   * @param translateAddressList
   */
  public NatRuleInfoVo(String natType, List<AddressObjectVo> addressList, List<AddressObjectVo> translateAddressList) {
    // Same as the seq variant, except seq keeps its default of zero.
    this.natType = NatTypes.getCode(natType);
    this.enable = true;
    if (this.natType.isSnat()) {
      this.isSnat = true;

      srcAddrObjects.addAll(addressList);
      translateSrcAddrObjects.addAll(translateAddressList);

      setNeutralDstAddress();
      setNeutralDstPort();
    }
    else {

      dstAddrObjects.addAll(addressList);
      translateDstAddrObjects.addAll(translateAddressList);

      setNeutralSrcAddress();
      setNeutralDstPort();
    }
  }

  /**
   * 전달 된 리스트가 SRC : DST = N : M 인 경우를 위한 생성자
   */
  public NatRuleInfoVo(String natType,
                       List<AddressObjectVo> srcAddressList,
                       List<AddressObjectVo> srcTranslateAddressList,
                       List<AddressObjectVo> dstAddressList,
                       List<AddressObjectVo> dstTranslateAddressList) {
    // Fills both sides at once and adds one neutral service to each service list, leaving enable
    // false and seq zero. srcTranslateAddressList needs at least one entry, because its first
    // element decides isSnat: a neutral entry means destination NAT, anything else means source
    // NAT.
    setNatType(NatTypes.getCode(natType));

    this.getSrcAddrObjects().addAll(srcAddressList);
    this.getDstAddrObjects().addAll(dstAddressList);
    this.getServiceObjects().add(ServiceObjectPortVo.NEUTRAL_SERVICE_OBJECT);

    this.getTranslateSrcAddrObjects().addAll(srcTranslateAddressList);
    this.getTranslateDstAddrObjects().addAll(dstTranslateAddressList);
    this.getTranslateServiceObjects().add(ServiceObjectPortVo.NEUTRAL_SERVICE_OBJECT);

    if (srcTranslateAddressList.get(0).isNeutral()) {
      this.isSnat = false;
    }
    else
      this.isSnat = true;
  }

  private void setNatRuleByType(String natType, String addr, String translateAddr) {
    // natType has to be set first, because the branch below asks it whether this is source NAT.
    this.natType = NatTypes.getCode(natType);
    this.enable = true;
    // For source NAT the pair goes into the source lists, and the destination and service lists
    // become neutral, so every list has an entry for the expansion loops.
    if (this.natType.isSnat()) {
      this.isSnat = true;
      srcAddrObjects.add(new AddressObjectVo(addr));
      translateSrcAddrObjects.add(new AddressObjectVo(translateAddr));

      setNeutralDstAddress();
      setNeutralDstPort();
    }
    else {
      dstAddrObjects.add(new AddressObjectVo(addr));
      translateDstAddrObjects.add(new AddressObjectVo(translateAddr));

      setNeutralSrcAddress();
      setNeutralDstPort();
    }
  }

  /**
   * Builds the cartesian product of sources, destinations and services, and each combination
   * becomes an ALLOW rule. For example, two sources, one neutral destination and one neutral
   * service give two rules. Any empty list gives none.
   */
  public List<RuleInfoVo> toRuleInfoVos() {
    List<RuleInfoVo> ruleInfoVos = Lists.newArrayList();
    for (AddressObjectVo srcAddress : getSrcAddrObjects()) {
      for (AddressObjectVo dstAddress : getDstAddrObjects()) {
        for (ServiceObjectPortVo service : getServiceObjects()) {
          ruleInfoVos.add(new RuleInfoVo(
              srcAddress.getValue(), RuleAddressTypes.getCode(srcAddress.getAddressType()),
              dstAddress.getValue(), RuleAddressTypes.getCode(dstAddress.getAddressType()),
              service.getPortEntity().toString(), service.getProtocol(), RuleActions.ACTION_ALLOW.getCodeName()
          ));
        }
      }
    }
    return ruleInfoVos;
  }

  /**
   * Runs the same expansion over the translated lists, which describes traffic after translation.
   */
  public List<RuleInfoVo> translateToRuleInfoVos() {
    List<RuleInfoVo> ruleInfoVos = Lists.newArrayList();
    for (AddressObjectVo srcAddress : getTranslateSrcAddrObjects()) {
      for (AddressObjectVo dstAddress : getTranslateDstAddrObjects()) {
        for (ServiceObjectPortVo service : getTranslateServiceObjects()) {
          ruleInfoVos.add(new RuleInfoVo(
              srcAddress.getValue(), RuleAddressTypes.getCode(srcAddress.getAddressType()),
              dstAddress.getValue(), RuleAddressTypes.getCode(dstAddress.getAddressType()),
              service.getPortEntity().toString(), service.getProtocol(), RuleActions.ACTION_ALLOW.getCodeName()
          ));
        }
      }
    }
    return ruleInfoVos;
  }

  /**
   * Each helper adds one neutral entry to both the original and the translated list, so that axis
   * is never empty during expansion.
   */
  private void setNeutralSrcAddress() {
    srcAddrObjects.add(AddressObjectVo.NEUTRAL_ADDRESS_OBJECT_VO);
    translateSrcAddrObjects.add(AddressObjectVo.NEUTRAL_ADDRESS_OBJECT_VO);
  }
  private void setNeutralDstAddress() {
    dstAddrObjects.add(AddressObjectVo.NEUTRAL_ADDRESS_OBJECT_VO);
    translateDstAddrObjects.add(AddressObjectVo.NEUTRAL_ADDRESS_OBJECT_VO);
  }
  private void setNeutralDstPort() {
    serviceObjects.add(ServiceObjectPortVo.NEUTRAL_SERVICE_OBJECT);
    translateServiceObjects.add(ServiceObjectPortVo.NEUTRAL_SERVICE_OBJECT);
  }

  /**
   * Source NAT rules use srcSequence and all other rules use dstSequence. The result is that
   * NatTypes' isPreChange.
   */
  public boolean isPreChangeRule(NatTypes srcSequence, NatTypes dstSequence) {
    if (isSnat())
      return srcSequence.isPreChange();
    return dstSequence.isPreChange();
  }

  /**
   * Only the first entry is checked. Any-address and neutral placeholders count as unmapped, and
   * so does an empty list.
   */
  public boolean isSrcMapped() {
    if (getSrcAddrObjects() != null && !getSrcAddrObjects().isEmpty()) {
      if (getSrcAddrObjects().get(0).isAnyAddress() == true)
        return false;
      return getSrcAddrObjects().get(0).isNeutral() == false;
    }
    return false;
  }

  /**
   * Destination counterpart of isSrcMapped, with the same first-entry rules.
   */
  public boolean isDstMapped() {
    if (getDstAddrObjects() != null && !getDstAddrObjects().isEmpty()) {
      if (getDstAddrObjects().get(0).isAnyAddress() == true)
        return false;
      return getDstAddrObjects().get(0).isNeutral() == false;
    }
    return false;
  }

  /**
   * Same first-entry test, applied to the translated source list.
   */
  public boolean isTranslateSrcMapped() {
    if (getTranslateSrcAddrObjects() != null && !getTranslateSrcAddrObjects().isEmpty()) {
      if (getTranslateSrcAddrObjects().get(0).isAnyAddress() == true)
        return false;
      return getTranslateSrcAddrObjects().get(0).isNeutral() == false;
    }
    return false;
  }

  /**
   * Same first-entry test, applied to the translated destination list.
   */
  public boolean isTranslateDstMapped() {
    if (getTranslateDstAddrObjects() != null && !getTranslateDstAddrObjects().isEmpty()) {
      if (getTranslateDstAddrObjects().get(0).isAnyAddress() == true)
        return false;
      return getTranslateDstAddrObjects().get(0).isNeutral() == false;
    }
    return false;
  }

  /**
   * Joins ruleId, natId, isSnat and enable with commas. A null id prints as "null".
   */
  public String toStringSummary() {
    StringBuilder sb = new StringBuilder();
    sb.append(ruleId).append(", ");
    sb.append(natId).append(", ");
    sb.append(isSnat).append(", ");
    sb.append(enable);
    return sb.toString();
  }

  /**
   * Translate 전과 후의 정보가 똑같다면 무시한다.
   */
  public boolean isIgnore() {
    // A difference in either the source pair or the destination pair means a real translation.
    // Services are not compared.
    if (!AddressObjectEntity.isEqualList(getSrcAddrObjects(), translateSrcAddrObjects))
      return false;

    if (!AddressObjectEntity.isEqualList(getDstAddrObjects(), translateDstAddrObjects))
      return false;

    return true;
  }



  /**
   * Reads each row as a type followed by two addresses, so a row needs at least three cells.
   */
  public static List<NatRuleInfoVo> getNatRuleInfoListFrom(List<String[]> text) {
    List<NatRuleInfoVo> natRuleList = Lists.newArrayList();

    if (text.isEmpty())
      return natRuleList;

    for (String[] line : text) {
      // The type match ignores case. For one-way source NAT, cell 1 is the original and cell 2 the
      // translation.
      if (StringUtils.equalsIgnoreCase(line[0], NatTypes.SNAT_ONEWAY.getCodeName())) {
        natRuleList.add(new NatRuleInfoVo(NatTypes.SNAT_ONEWAY, line[1], line[2]));
      }
      else if (StringUtils.equalsIgnoreCase(line[0], NatTypes.DNAT_ONEWAY.getCodeName())) {
        // For one-way destination NAT the cells are swapped: cell 2 is the original destination
        // and cell 1 its translation.
        natRuleList.add(new NatRuleInfoVo(NatTypes.DNAT_ONEWAY, line[2], line[1]));
      }
      else {
        // Any other first cell, even an unrecognised one, becomes a plain SNAT rule with the cells
        // in the order given.
        natRuleList.add(new NatRuleInfoVo(NatTypes.SNAT, line[1], line[2]));
      }
    }

    return natRuleList;
  }
}
