/*
 * Implements k_2 with two methods that ignore the connection and string they receive.
 */
package com.sylatix.gateway.android.sdk;

import javax.net.ssl.HttpsURLConnection;

class a_2 implements k_2 {

    @Override
    public void a(HttpsURLConnection conn, String request) {}

    @Override
    public void b(HttpsURLConnection conn, String response) {}

}
