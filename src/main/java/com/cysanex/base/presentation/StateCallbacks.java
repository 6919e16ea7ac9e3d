/*
 * Callbacks that report an operation's success, error or completion, each without arguments.
 */
package com.cysanex.base.presentation;

public interface StateCallbacks {
    void onSuccess();
    void onError();
    void onComplete();
}
