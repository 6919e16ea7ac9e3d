/*
 * Jackson-mapped page counters; unknown JSON properties are ignored, and any absent one leaves its
 * int at zero.
 */
package com.cysanex.base.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination {
    public int currentPage;
    public int pageSize;
    public int totalPages;
    public int totalResults;
}
