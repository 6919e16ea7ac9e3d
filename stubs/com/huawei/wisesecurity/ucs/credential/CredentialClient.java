// Stand-in for Huawei's UCS CredentialClient (com.huawei.wisesecurity ucs).
package com.huawei.wisesecurity.ucs.credential;

public class CredentialClient {
}
