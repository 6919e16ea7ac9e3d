// Stand-in for the Facebook SDK's LoginManager (com.facebook.android:facebook-login) with no
// Facebook app: a login started through its contract ends at once as cancelled, reported to the
// callbacks registered on the callback manager.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * Empty; the SDK's logOut clears the current token and profile.
     */
    public void logOut() {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManager.Impl) callbackManager).callbacks.add(callback);
    }

    public void unregisterCallback(CallbackManager callbackManager) {
        ((CallbackManager.Impl) callbackManager).callbacks.clear();
    }

    public ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters> createLogInActivityResultContract(
            CallbackManager callbackManager, String loggerId) {
        return new ActivityResultContract<Collection<String>, CallbackManager.ActivityResultParameters>() {
            @Override
            public Intent createIntent(Context context, Collection<String> permissions) {
                return new Intent();
            }

            @Override
            public SynchronousResult<CallbackManager.ActivityResultParameters> getSynchronousResult(
                    Context context, Collection<String> permissions) {
                // A non-null result makes the launcher deliver this cancel at once, never starting
                // the empty intent; the SDK's contract opens Facebook login.
                return new SynchronousResult<>(parseResult(Activity.RESULT_CANCELED, null));
            }

            @Override
            public CallbackManager.ActivityResultParameters parseResult(int resultCode, Intent intent) {
                if (callbackManager != null) {
                    callbackManager.onActivityResult(0, resultCode, intent);
                }
                return new CallbackManager.ActivityResultParameters(0, resultCode, intent);
            }
        };
    }
}
