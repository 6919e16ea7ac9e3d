package com.jalladex.persistence.data.service;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A CMS service page: the list of its components.
 */
public class Service {
    @SerializedName("components")
    private List<Component> componentList;

    public List<Component> getComponentList() {
        return componentList;
    }
}
