/*
 * Declares two callbacks, one with no arguments and one receiving a g_2.
 */
package com.sylatix.gateway.android.sdk;

public interface e_2 {

    void P();

    void x(g_2 result);

}
