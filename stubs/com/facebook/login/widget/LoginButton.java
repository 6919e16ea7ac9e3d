// Stand-in for the Facebook SDK's LoginButton (com.facebook.android:facebook-login) with no
// Facebook app: a click ends the login at once as cancelled.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class LoginButton extends Button {
    private CallbackManager callbackManager;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the SDK's button asks for these permissions at login.
     */
    public void setPermissions(String... permissions) {
    }

    /**
     * Ignored; the SDK's button starts login from this fragment.
     */
    public void setFragment(Fragment fragment) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callbackManager != null) {
            callbackManager.onActivityResult(0, android.app.Activity.RESULT_CANCELED, null);
        }
        return handled;
    }
}
