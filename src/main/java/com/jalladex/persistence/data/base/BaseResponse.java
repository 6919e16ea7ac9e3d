/*
 * Generic response envelope carrying a payload of type T, a success flag that stays false unless
 * set, and a Meta block. Jackson skips unknown JSON properties.
 */
package com.jalladex.persistence.data.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse<T> {
    public T data;
    public boolean result = false;
    public Meta meta;
}
