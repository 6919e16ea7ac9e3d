// Stand-in for Firebase Remote Config's settings (com.google.firebase:firebase-config): the
// default settings, which the stand-in config takes and keeps.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static final class Builder {
        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
