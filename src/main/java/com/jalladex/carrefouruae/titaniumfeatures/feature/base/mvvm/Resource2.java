/*
 * Holder of a status, payload, message and code that a view model publishes. The factory-style
 * methods are instance methods, so a caller needs an instance first, for example new
 * Resource2<String>().success(url). Each returns a new object and leaves the receiver unchanged.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm;

public class Resource2<T> {

    private ResourceStatus status;
    private T data;
    private String message;
    private int code;

    /**
     * Leaves status null; a switch on getStatus() of such an object throws NullPointerException.
     */
    public Resource2() {
    }

    public Resource2<T> errorWithCode(int code, T errorObject) {
        // Leaves message null; error() instead leaves code at 0.
        return new Resource2<>(ResourceStatus.ERROR, code, errorObject);
    }

    public Resource2<T> error(String error, T data) {
        return new Resource2<>(ResourceStatus.ERROR, data, error);
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public ResourceStatus getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public Resource2<T> loading() {
        // Loading carries neither data nor a message.
        return new Resource2<>(ResourceStatus.LOADING, null, null);
    }

    public Resource2<T> success(T data) {
        return new Resource2<>(ResourceStatus.SUCCESS, data, null);
    }

    public Resource2(ResourceStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public Resource2(ResourceStatus status, int code, T data) {
        this.status = status;
        this.code = code;
        this.data = data;
    }
}
