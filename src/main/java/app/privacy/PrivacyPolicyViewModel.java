/*
 * Drives the privacy policy flow. fetchPolicy and updatePolicy start PrivacyPolicyTask calls whose
 * callbacks turn the results into one-shot live events, a session update or a jump to login, while
 * buildUrl assembles the policy page address from country config and session data. The shared user
 * session stores acceptance from the fetch callback and supplies the token, language and country
 * to buildUrl.
 */
package app.privacy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.i0_2;

import app.country.CountryConfigManager;
import app.deeplink.LazyText;
import app.logging.Logger2;
import app.remote.ApiVersion;
import app.remote.api.PrivacyPolicyTask;
import app.remote.callback.PolicyCallback;
import app.remote.callback.UpdatePolicyCallback;
import app.util.ResourceHelper;

import com.jalladex.carrefouruae.api.model.user.PrivacyPolicyResponse;
import com.jalladex.carrefouruae.api.model.user.UpdatePrivacyPolicy;
import com.jalladex.carrefouruae.api.model.user.UpdatePrivacyPolicyResponse;
import com.jalladex.carrefouruae.app.CarrefourApplication;
import com.jalladex.carrefouruae.app.base.BaseViewModel;
import com.jalladex.carrefouruae.feature.login_revamp.ui.LoginActivityV2;
import com.cysanex.base.R;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.viewmodel.SingleLiveEvent2;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;

public class PrivacyPolicyViewModel extends BaseViewModel {

    /**
     * These are the query parameter names buildUrl uses for the token, the language and the
     * country.
     */
    private static String accessTokenKey = "access-token";
    private static String langKey = "lang";
    private static String countryKey = "country";
    /**
     * This event is only ever set to false, when the server reports the policy as not accepted;
     * acceptance itself goes to the session instead.
     */
    private final SingleLiveEvent2<Boolean> policyAcceptedLiveData = new SingleLiveEvent2<>();

    private final SingleLiveEvent2<Boolean> policyUpdatedLiveData = new SingleLiveEvent2<>();
    protected final SingleLiveEvent2<LazyText> errorLiveData = new SingleLiveEvent2<>();
    private WeakReference<Activity> activityRef;
    private BaseSharedPreferences userSession;

    public PrivacyPolicyViewModel(WeakReference<Activity> activityRef, BaseSharedPreferences userSession) {
        this.activityRef = activityRef;
        this.userSession = userSession;
    }

    private PolicyCallback policyCallback = new PolicyCallback() {

        @Override
        public void onSuccess(PrivacyPolicyResponse response, int responseCode) {

            // Outcome by response code: a 200 with a policy either saves acceptance or emits
            // false, a 200 without a policy emits an error, a 401 opens login, a 400 does nothing,
            // and any other code emits an error.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                if (response != null && response.getPrivacyPolicy() != null) {
                    if (response.getPrivacyPolicy().isPolicyAccepted()) {
                        // This branch runs only when the policy is accepted, so it always stores
                        // true.
                        userSession.setPolicyAccepted(response.getPrivacyPolicy().isPolicyAccepted());
                    } else {
                        policyAcceptedLiveData.setValue(false);
                    }
                } else {
                    errorLiveData.setValue(new LazyText(R.string.generic_error_message_text));
                }
            } else if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                PrivacyPolicyViewModel.this.openLogin();
            } else if (responseCode != HttpURLConnection.HTTP_BAD_REQUEST) {
                errorLiveData.setValue(new LazyText(R.string.generic_error_message_text));
            }
        }

        @Override
        public void onFailure(String errorBody) {
            // A failure only logs; no live event fires, so observers see no change.
            Logger2.debug("Failure");
        }
    };

    private UpdatePolicyCallback updatePolicyCallback = new UpdatePolicyCallback() {

        @Override
        public void onSuccess(UpdatePrivacyPolicyResponse response, int responseCode) {
            // The response code is not checked. Any non-null response with a true policy flag
            // counts as updated, and everything else counts as not updated.
            if (response != null) {
                if (response.getPrivacyPolicy()) {
                    policyUpdatedLiveData.setValue(true);
                } else {
                    policyUpdatedLiveData.setValue(false);
                }
            } else {
                policyUpdatedLiveData.setValue(false);
            }
        }

        @Override
        public void onFailure(String errorBody) {
            Logger2.debug("Failure");
            // loadingState comes from BaseViewModel and is cleared here on failure only, not on
            // success.
            loadingState.setValue(false);
            policyUpdatedLiveData.setValue(false);
        }
    };

    private void openLogin() {
        // Uses the application context because no activity is involved. Starting an activity from
        // a non-activity context needs FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP removes any screens
        // above an existing login screen.
        Intent intent = new Intent(CarrefourApplication.getAppContext(), LoginActivityV2.activityResolver.getActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        CarrefourApplication.getAppContext().startActivity(intent);
    }

    private UpdatePrivacyPolicy privacyPolicy;

    public void fetchPolicy() {
        // Each call starts a new task, and the result arrives later in policyCallback.
        new PrivacyPolicyTask(policyCallback,ApiVersion.APIGEE_V1).fetchPolicy();
    }


    @SuppressLint("TimberArgCount")
    public String buildUrl(Context context) {
        try {
            Uri data = Uri.parse(CountryConfigManager.getOneTrustPrivacyPolicyUrl());
            if (data == null) {
                return "";
            }

            Uri.Builder builder = new Uri.Builder();
            builder.scheme(data.getScheme());
            builder.authority(data.getAuthority());
            // Only the first path segment of the configured URL is kept, then the app id is
            // appended, so a base path a/b becomes a followed by the app id.
            builder.appendPath(data.getPathSegments().get(0));
            builder.appendPath(ResourceHelper.getString(context, com.jalladex.carrefouruae.R.string.carrefour_one_trust_app_id));

            //append access token to the url only when the user is signed in.
            if (userSession.isLoggedIn()) {
                // Strips any "Bearer " prefix so the query carries only the bare token.
                builder.appendQueryParameter(accessTokenKey, userSession.getAccessToken().replace("Bearer ", ""));
            }

            // The language and country are sent whether or not the user is signed in.
            builder.appendQueryParameter(langKey, userSession.getLanguage());
            builder.appendQueryParameter(countryKey, userSession.getCountryCode());

            // Query parameters are left out of the log, they may hold the access token
            Logger2.debug("the url " + builder.build().buildUpon().clearQuery().build());

            return builder.toString();

        } catch (Exception e) {
            // Any exception, such as get(0) on a base URL with no path segments, is logged and
            // results in an empty string.
            Logger2.error(e);
        }
        return "";
    }

    /**
     * @return LiveData containing PrivacyPolicy acceptance.
     */
    public i0_2<Boolean> policyAcceptedLiveData() {
        return policyAcceptedLiveData;
    }

    public i0_2<Boolean> policyUpdatedLiveData() {
        return policyUpdatedLiveData;
    }

    public void updatePolicy() {
        // The "Y" flag is sent as the new policy value, and the outcome is reported through
        // updatePolicyCallback.
        privacyPolicy = new UpdatePrivacyPolicy("Y");
        new PrivacyPolicyTask(updatePolicyCallback, privacyPolicy,ApiVersion.APIGEE_V1).updatePolicy();
    }
}
