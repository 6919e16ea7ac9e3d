package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Empty class for decorate responses that does not have any data
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmptyData {

    /**
     * Jackson needs this public no-argument constructor; unknown fields are ignored, so any body
     * maps here.
     */
    public EmptyData() {
    }
}
