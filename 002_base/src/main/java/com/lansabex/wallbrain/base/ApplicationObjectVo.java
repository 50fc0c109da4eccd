/*
 * Models an application object that carries a data string and an optional list of service objects,
 * and acts as its own single component.
 */
package com.lansabex.wallbrain.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.collect.Lists;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@JsonIgnoreProperties({"components", "filledObject", "notAssigned"})
public class ApplicationObjectVo extends FwObjectBaseVo<ApplicationObjectVo> {
    String data;
    List<ServiceObjectVo> serviceObjects;

    // Passes empty strings, so the generated default name is "APP-".
    public ApplicationObjectVo() {
        this("", "");
    }

    public ApplicationObjectVo(String name, String data) {
        setName(name);
        setData(data);
        // Called after setData because makeDefaultName reads data.
        assignDefaultName();
    }

    public ApplicationObjectVo(String name, String data, List<ServiceObjectVo> serviceObjects) {
        setName(name);
        setData(data);
        this.serviceObjects = serviceObjects;
        assignDefaultName();
    }

    // For data "web" this builds "APP-web"; null data gives "APP-null".
    @Override
    public String makeDefaultName() {
        StringBuilder sb = new StringBuilder();
        sb.append("APP-");
        sb.append(data);

        return sb.toString();
    }

    @Override
    public List<ApplicationObjectVo> getComponents() {
        // A new one-element list holding only this object.
        return Lists.newArrayList(this);
    }

    @Override
    public boolean isfilledObject() {
        return false;
    }
}
