/*
 * Error object holding a code string and a message; extra JSON properties are ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.pincode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PinError {
    public String error_code;
    public String message;
}
