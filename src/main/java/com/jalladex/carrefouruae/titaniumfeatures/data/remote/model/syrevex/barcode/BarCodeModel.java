/*
 * Plain holder for one barcode record; bar_code_validity and is_used are primitives, so they read
 * 0 and false until set.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.barcode;

public class BarCodeModel {
    public String bar_code;
    public String barcode_expiration_time;
    public String id;
    public String cust_id;
    public String card_id;
    public String created_at;
    public int bar_code_validity;
    public boolean is_used;
    public String lastSyncDate;
    public String lastSyncTime;
    public String version;
}
