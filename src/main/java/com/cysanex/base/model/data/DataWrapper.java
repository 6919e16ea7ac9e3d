/*
 * Generic result holder that pairs a DataState with optional data, a message, an integer status
 * code and an error entity. Six constructors each fill a different subset of these and leave the
 * rest null or zero. loading, success and the error methods are instance methods. They ignore the
 * receiver's fields and return a new wrapper with a fresh DataState, so a caller needs some
 * instance, such as one from the no-argument constructor, to build results. Equality and hashing
 * cover all five fields.
 */
package com.cysanex.base.model.data;

import com.cysanex.base.model.error.ErrorEntity;

import java.util.Objects;

public class DataWrapper<T> {
    private T data;
    private ErrorEntity errorEntity;
    private String message;
    private int statusCode;
    private DataState status;

    public DataWrapper(DataState status) {
        this.status = status;
    }

    public DataWrapper(DataState status, ErrorEntity errorEntity) {
        this.status = status;
        this.errorEntity = errorEntity;
    }

    public DataWrapper(DataState status, T data) {
        this.status = status;
        this.data = data;
    }

    public DataWrapper(DataState status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public DataWrapper(DataState status, int statusCode, T data) {
        this.status = status;
        this.statusCode = statusCode;
        this.data = data;
    }

    public DataWrapper(DataState status, int statusCode, String message) {
        this.status = status;
        this.statusCode = statusCode;
        this.message = message;
    }

    public DataWrapper<T> loading() {
        // Data and message stay null, and statusCode stays 0.
        return new DataWrapper<>(new DataState(DataState.State.LOADING), (T) null, (String) null);
    }

    public DataWrapper<T> success(T data) {
        return new DataWrapper<>(new DataState(DataState.State.SUCCESS), data, (String) null);
    }

    public DataWrapper<T> error(String msg) {
        return new DataWrapper<>(new DataState(DataState.State.ERROR), (T) null, msg);
    }

    public DataWrapper<T> error(String message, int statusCode) {
        // Uses the constructor that takes status, code and message, so data and errorEntity stay
        // null; for example, error("timeout", 504) yields ERROR with code 504 and message timeout.
        return new DataWrapper<>(new DataState(DataState.State.ERROR), statusCode, message);
    }

    public DataWrapper<T> error(int statusCode, T data) {
        // Keeps a payload alongside the error code; message stays null.
        return new DataWrapper<>(new DataState(DataState.State.ERROR), statusCode, data);
    }

    public DataWrapper<T> error(ErrorEntity errorEntity) {
        // Only the error entity is set; message stays null and statusCode 0, so getMessage returns
        // null for this form.
        return new DataWrapper<>(new DataState(DataState.State.ERROR), errorEntity);
    }

    public DataWrapper<T> error(String msg, T data) {
        // The argument order is message first, then data, so the data is kept together with the
        // message.
        return new DataWrapper<>(new DataState(DataState.State.ERROR), data, msg);
    }

    /**
     * Status stays null, so getStatus on such an instance returns null; the factory methods still
     * work on it because they never read this instance's fields.
     */
    public DataWrapper() {
    }

    public DataState getStatus() {
        return this.status;
    }

    public T getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public ErrorEntity getErrorEntity() {
        return this.errorEntity;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        DataWrapper<T> that = (DataWrapper) object;
        // DataState compares by its int code, so two wrappers built separately from the same state
        // and values are equal.
        if (this.statusCode != that.statusCode || !Objects.equals(this.status, that.status) || !Objects.equals(this.data, that.data) || !Objects.equals(this.message, that.message) || !Objects.equals(this.errorEntity, that.errorEntity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.status, this.data, this.message, Integer.valueOf(this.statusCode), this.errorEntity});
    }

    @Override
    public String toString() {
        return "DataWrapper{status=" + this.status + ", data=" + this.data + ", message='" + this.message + '\'' + ", statusCode=" + this.statusCode + ", errorEntity=" + this.errorEntity + '}';
    }
}
