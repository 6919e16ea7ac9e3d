/*
 * Generic response envelope holding a data payload, an optional error object and a boolean result
 * flag.
 */
package com.cysanex.base.model.data;

import com.jalladex.persistence.data.base.IAcceptableResponse;

public class ZionBaseResponse<T> implements IAcceptableResponse {
    public T data;
    public ZionBaseError error;
    public boolean result;
}
