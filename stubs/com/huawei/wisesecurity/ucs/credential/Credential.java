// Stand-in for Huawei's UCS Credential (com.huawei.wisesecurity ucs): an issued credential.
package com.huawei.wisesecurity.ucs.credential;

public class Credential {
}
