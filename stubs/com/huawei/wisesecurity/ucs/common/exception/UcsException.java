// Stand-in for Huawei's UCS credential exception (com.huawei.wisesecurity ucs).
package com.huawei.wisesecurity.ucs.common.exception;

public class UcsException extends Exception {
    public UcsException(String message) {
        super(message);
    }
}
