/*
 * Models a named group of address objects that can also nest other groups, and flattens it into
 * plain address objects. getComponents walks the direct addresses first and then recurses into
 * each nested group, so callers see one flat list. A group with no members of either kind yields a
 * single placeholder with an empty address and the group's name. Equality looks only at the direct
 * address list plus the superclass fields.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.List;

import lombok.EqualsAndHashCode;

@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
@EqualsAndHashCode(callSuper = true, of = "addressObjects")
public class AddressGroupObjectVo extends FwObjectBaseVo<AddressObjectVo> {
    private final List<AddressObjectVo> addressObjects = Lists.newArrayList();
    private final List<AddressGroupObjectVo> addressGroupObjects = Lists.newArrayList();

    @Override
    public List<AddressObjectVo> getComponents() {
        List<AddressObjectVo> ret = Lists.newArrayList();
        if (addressObjects.isEmpty() && addressGroupObjects.isEmpty()) {
            // no members: a single address-less object carrying the group's name
            return Lists.newArrayList(new AddressObjectVo("", getName()));
        }

        // Duplicates are kept: an address reached both directly and through a nested group appears
        // twice in the result.
        for (AddressObjectVo ob : addressObjects)
            ret.addAll(ob.getComponents());

        for (AddressGroupObjectVo ob : addressGroupObjects)
            ret.addAll(ob.getComponents());

        return ret;
    }

    @Override
    public String makeDefaultName() {
        StringBuilder sb = new StringBuilder();

        sb.append("AG-");
        if (addressObjects.isEmpty()) {
            sb.append("NONE");
        } else {
            sb.append(addressObjects.get(0).getDefaultName());
        }
        return sb.toString();
    }

    public AddressGroupObjectVo(String name) {
        setName(name);
    }

    public AddressGroupObjectVo() {
    }

    @Override
    public boolean isfilledObject() {
        return false;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append(getName());
        sb.append(" ");

        // Nested groups are printed before direct addresses, and every entry is followed by a
        // comma, including the last.
        for (AddressGroupObjectVo group : addressGroupObjects) {
            sb.append(group.toString());
            sb.append(",");
        }

        for (AddressObjectVo object : addressObjects) {
            sb.append(object.toString());
            sb.append(",");
        }

        return sb.toString();
    }

    // Returns the backing list itself, so callers fill the group by adding to it.
    public List<AddressObjectVo> getAddressObjects() {
        return addressObjects;
    }

    public List<AddressGroupObjectVo> getAddressGroupObjects() {
        return addressGroupObjects;
    }
}
