// Stand-in for Huawei Site Kit's NearbySearchRequest (com.huawei.hms:site).
package com.huawei.hms.site.api.model;

public final class NearbySearchRequest {
    private Coordinate location;
    private Integer pageIndex;
    private Integer pageSize;

    public Coordinate getLocation() {
        return location;
    }

    public void setLocation(Coordinate location) {
        this.location = location;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
