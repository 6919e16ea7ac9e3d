// Stand-in for Huawei's KFS crypto exception (com.huawei.wisesecurity kfs).
package com.huawei.wisesecurity.kfs.exception;

public class CryptoException extends KfsException {
    public CryptoException(String message) {
        super(message);
    }
}
