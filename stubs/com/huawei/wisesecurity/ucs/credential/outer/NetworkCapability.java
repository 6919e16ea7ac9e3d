// Stand-in for Huawei's UCS NetworkCapability (com.huawei.wisesecurity ucs): the network the
// credential client sends through.
package com.huawei.wisesecurity.ucs.credential.outer;

public interface NetworkCapability {
}
