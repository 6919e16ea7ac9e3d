/*
 * Checked exception that can also carry an int and a g_2 map, both set after construction through
 * the two setters.
 */
package com.sylatix.gateway.android.sdk;

public class GatewayException extends Exception {

    int b;
    g_2 c;

    public GatewayException() {

    }

    public void a(g_2 c) {
        this.c = c;
    }

    public void b(int b) {
        this.b = b;
    }

    public GatewayException(String message) {
        super(message);
    }

}
