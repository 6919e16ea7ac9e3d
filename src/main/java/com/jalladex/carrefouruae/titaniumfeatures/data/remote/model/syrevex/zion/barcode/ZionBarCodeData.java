/*
 * Barcode payload of customer id, record id, barcode text, expiration time and version, all kept
 * as strings; unknown keys are ignored.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.zion.barcode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ZionBarCodeData {
    public String cust_id;
    public String id;
    public String bar_code;
    public String barcode_expiration_time;
    public String version;
}
