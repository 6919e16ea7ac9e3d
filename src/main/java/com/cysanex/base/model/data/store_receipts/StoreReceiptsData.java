/*
 * Pairs a list of StoreReceipt entries with a Pagination value for paged receipt results.
 */
package com.cysanex.base.model.data.store_receipts;

import com.cysanex.base.model.data.Pagination;

import java.io.Serializable;
import java.util.List;

public class StoreReceiptsData implements Serializable {
    public Pagination pagination;
    public List<StoreReceipt> receipts;
}
