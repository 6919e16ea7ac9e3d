/*
 * Payload holding a single pin_number string; unknown JSON keys are ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PinData {

    public String pin_number;

}
