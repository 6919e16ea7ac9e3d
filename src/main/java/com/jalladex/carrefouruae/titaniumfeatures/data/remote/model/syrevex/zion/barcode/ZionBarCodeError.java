/*
 * Extends ZionBaseError with an integer remainingTime read from the error JSON; unknown properties
 * are ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode;

import com.cysanex.base.model.data.ZionBaseError;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZionBarCodeError extends ZionBaseError {
    public int remainingTime;
}
