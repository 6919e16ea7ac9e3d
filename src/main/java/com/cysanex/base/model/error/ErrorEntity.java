/*
 * Carries an error to callers as a message, a numeric code, an ErrorState category and the
 * Throwable behind it. Only code and message can change after construction.
 */
package com.cysanex.base.model.error;

public class ErrorEntity {

    private int code;
    private String message;
    private ErrorState errorState;
    private Throwable throwable;

    /**
     * Leaves code at 0 and errorState and throwable null, so callers of getErrorState() and
     * getThrowable() must handle null.
     */
    public ErrorEntity(String message) {
        this.message = message;
    }

    public ErrorEntity(ErrorState errorState, Throwable throwable, String message, int code) {
        this.errorState = errorState;
        this.throwable = throwable;
        this.message = message;
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public ErrorState getErrorState() {
        return errorState;
    }

    public String getMessage() {
        return message;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
