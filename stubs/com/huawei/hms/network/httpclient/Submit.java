// Stand-in for Huawei Network Kit's Submit (com.huawei.hms:network-embedded): a prepared call.
package com.huawei.hms.network.httpclient;

public interface Submit<T> {
}
