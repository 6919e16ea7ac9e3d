package com.jalladex.persistence.data.service;

import com.google.gson.annotations.SerializedName;
import com.jalladex.persistence.data.base.PersistenceBaseResponse;

import java.util.List;

/**
 * A CMS service page: the list of its components (a bare frame response, as the view models'
 * execute accepts it).
 */
public class Service implements PersistenceBaseResponse {
    @SerializedName("components")
    private List<Component> componentList;

    public List<Component> getComponentList() {
        return componentList;
    }
}
