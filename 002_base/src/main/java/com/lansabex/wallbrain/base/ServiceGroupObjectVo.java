/*
 * Models a service group whose members are service objects and nested groups, held in two mutable
 * lists that callers fill through the getters. getComponents flattens the whole tree into one list
 * of service objects, and toString and makeDefaultName build labels from the same lists. Jackson
 * skips the components, filledObject and notAssigned properties, and equals and hashCode also
 * include the superclass fields.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;
import lombok.EqualsAndHashCode;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
public class ServiceGroupObjectVo extends FwObjectBaseVo<ServiceObjectVo> {

    private final List<ServiceObjectVo> serviceObjects = Lists.newArrayList();
    private final List<ServiceGroupObjectVo> serviceGroupObjects = Lists.newArrayList();

    @Override
    public List<ServiceObjectVo> getComponents() {
        // A group with no members stands for itself: a group named "web" yields a single
        // ServiceObjectVo named "web".
        if (serviceObjects.isEmpty() && serviceGroupObjects.isEmpty()) {
            return Lists.newArrayList(new ServiceObjectVo(getName()));
        }

        List<ServiceObjectVo> ret = Lists.newArrayList();
        for(ServiceObjectVo ob : serviceObjects) {
            ret.addAll(ob.getComponents());
        }
        // Nested groups expand through this same method, so any depth flattens, but the nesting
        // must not form a cycle.
        for(ServiceGroupObjectVo ob : serviceGroupObjects) {
            ret.addAll(ob.getComponents());
        }
        return ret;
    }

    @Override
    public boolean isfilledObject() {
        return false;
    }

    @Override
    public String makeDefaultName() {
        StringBuilder sb = new StringBuilder();
        sb.append("SG-");
        // Only the first service object names the group; nested groups are ignored, so a group
        // with only subgroups is "SG-NONE".
        if (serviceObjects.isEmpty()) {
            sb.append("NONE");
        }
        else {
            sb.append(serviceObjects.get(0).getDefaultName());
        }
        return sb.toString();
    }

    public ServiceGroupObjectVo() {

    }

    public ServiceGroupObjectVo(String name) {
        setName(name);
    }

    // Members follow the group name with no separator, groups first, each with a trailing comma:
    // group "G" holding object "a" prints "Ga,".
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.getName());
        for(ServiceGroupObjectVo group : serviceGroupObjects) {
            sb.append(group.getName());
            sb.append(",");
        }
        for(ServiceObjectVo object : serviceObjects) {
            sb.append(object.getName());
            sb.append(",");
        }
        return sb.toString();
    }

    // Returns the live list, so adding to it changes this group's members.
    public List<ServiceObjectVo> getServiceObjects() {
        return serviceObjects;
    }

    public List<ServiceGroupObjectVo> getServiceGroupObjects() {
        return serviceGroupObjects;
    }
}
