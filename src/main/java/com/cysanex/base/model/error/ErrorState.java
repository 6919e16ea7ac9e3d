/*
 * Tags a failure with one of five int categories and, optionally, an ApigeeError carrying details.
 * Both constructors write the category number to Logger.
 */
package com.cysanex.base.model.error;

import androidx.annotation.IntDef;

import com.cysanex.base.utils.ApigeeError;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import app.logging.Logger;

public class ErrorState {

    public static final int NO_NETWORK = 0;
    public static final int TIME_OUT = 1;
    public static final int UNKNOWN_HOST = 2;
    public static final int HTTP_EXCEPTION = 3;
    public static final int OTHER = 4;

    /**
     * With SOURCE retention the check exists only for lint at compile time; at runtime any int is
     * accepted, so values outside 0 to 4 pass unnoticed.
     */
    @IntDef({NO_NETWORK, TIME_OUT, UNKNOWN_HOST,HTTP_EXCEPTION, OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Error {
    }

    private int error;
    private ApigeeError apigeeError;

    /**
     * apigeeError stays null with this constructor, so getApigeeError() callers must handle null.
     */
    public ErrorState(@Error int error) {
        this.error = error;
        Logger.log("State :" + error);
    }

    public ApigeeError getApigeeError() {
        return apigeeError;
    }

    public int getErrorState() {
        return error;
    }

    public ErrorState(@Error int error, ApigeeError apigeeError) {
        this.error = error;
        Logger.log("State :" + error);
        this.apigeeError = apigeeError;
    }
}
