// Stand-in for Auth0's Auth0 account (com.auth0.android:auth0 1.x): the client id and domain of a
// tenant. There is no Auth0 service here.
package com.auth0.android;

public class Auth0 {
    private final String domain;

    public Auth0(String clientId, String domain) {
        this.domain = domain;
    }

    public String getDomain() {
        return domain;
    }
}
