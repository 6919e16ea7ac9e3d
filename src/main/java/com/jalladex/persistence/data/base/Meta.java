/*
 * Response metadata holding an error code, a message, an integer status code and an untyped extra
 * value, with unknown JSON properties ignored.
 */
package com.jalladex.persistence.data.base;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Meta {
    public String errorCode;
    public Object extraValue;
    public String message;
    public int statusCode;
}
