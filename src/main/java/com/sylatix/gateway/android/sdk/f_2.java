/*
 * Callback pair: one method receives a g_2, onError receives a Throwable.
 */
package com.sylatix.gateway.android.sdk;

public interface f_2 {

    void a(g_2 response);

    void onError(Throwable throwable);

}
