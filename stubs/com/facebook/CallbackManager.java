// Stand-in for the Facebook SDK's CallbackManager (com.facebook.android:facebook-core): routes
// login results to the callbacks registered on it. With no Facebook app every login ends
// cancelled.
package com.facebook;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new Impl();
        }
    }

    final class ActivityResultParameters {
        public final int requestCode;
        public final int resultCode;
        public final Intent data;

        public ActivityResultParameters(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
            this.resultCode = resultCode;
            this.data = data;
        }
    }

    /** Holds the registered login callbacks; any result reaching it is a cancelled login. */
    final class Impl implements CallbackManager {
        public final List<FacebookCallback<?>> callbacks = new ArrayList<>();

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            if (callbacks.isEmpty()) {
                return false;
            }
            for (FacebookCallback<?> c : new ArrayList<>(callbacks)) {
                c.onCancel();
            }
            return true;
        }
    }
}
