// Stand-in for Huawei's KFS security exception (com.huawei.wisesecurity kfs).
package com.huawei.wisesecurity.kfs.exception;

public class KfsException extends Exception {
    public KfsException(String message) {
        super(message);
    }
}
