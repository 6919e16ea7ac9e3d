// Stand-in for Huawei's KFS validation exception (com.huawei.wisesecurity kfs).
package com.huawei.wisesecurity.kfs.exception;

public class KfsValidationException extends KfsException {
    public KfsValidationException(String message) {
        super(message);
    }
}
