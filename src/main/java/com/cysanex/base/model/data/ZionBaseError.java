/*
 * Deprecated, Jackson-mapped error body whose two string getters return an empty string instead of
 * null, so callers can compare or display them without null checks. code is a plain int that
 * defaults to zero.
 */
package com.cysanex.base.model.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@Deprecated
@JsonIgnoreProperties(ignoreUnknown = true)
public class ZionBaseError {
    public int code;
    private String error_code;
    public String message;

    public String getError_code() {
        return this.error_code == null ? "" : this.error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public int getCode() {
        return this.code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return this.message == null ? "" : this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
