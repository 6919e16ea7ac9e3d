/*
 * Shows one of two loyalty-card screens, chosen once in onCreate by the "mshare" feature toggle.
 * The share screen's button asks CardLinkTask to create a share. The cashback/link screen's
 * buttons either ask CardLinkTask to link a card built from stored user preferences, or open
 * LinkShareCardActivity to type an existing card number. The activity passes itself to
 * CardLinkTask as the LinkCardView, whose onCardLinkResult and onLinkError callbacks hide the
 * progress shown before each request and then finish, return RESULT_OK, open home or show an error
 * dialog. The fromCpay and moreToShareCard extras read in onCreate steer that routing and are
 * forwarded onward.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.SearchBaseActivity;
import com.teldatec.identity.domain.loyaltycard.CreateShareRequestBody;
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity;
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.teldatec.identity.data.models.register.Card;
import com.teldatec.identity.data.models.register.GeneratedCard;

import network.ApiVersion;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.databinding3.ActionPanelBinding;
import androidx.databinding.DataBindingUtil;
import app.deeplink.ClickableTermsSpan;
import app.deeplink.IntentRouter;
import linkcard.LinkCardView;
import app.analytics7.UserProperty;
import app.remote.api.CardLinkTask;
import analytics.AnalyticsTracker;
public class LinkMyClubCardActivity extends SearchBaseActivity implements LinkCardView {

    /**
     * Bound in onCreate to the root of the inflated layout and null before that, so showShareView
     * and showCashbackView must run after that bind.
     */
    private ActionPanelBinding binding;

    /**
     * User preferences taken from AppComponentHolder in onCreate; requestLinkCard reads the user
     * id, mobile number, auth token and email from it.
     */
    BaseSharedPreferences userManager;
    /**
     * Read from the intent extras and false when absent; forwarded unchanged to
     * LinkShareCardActivity.
     */
    private boolean fromCpay;
    /**
     * When true, a successful link only finishes this screen, ahead of every other routing case in
     * onCardLinkResult.
     */
    private boolean moreToShareCard;
    /**
     * Extra key sent with shareFlag to TermsAndConditionsActivity; shareFlag is not assigned in
     * this class, so it keeps its default false.
     */
    private String shareKey = "isShare";
    private boolean shareFlag;

    /**
     * Left empty; the title is set instead by setToolbarTitle in showShareView or
     * showCashbackView.
     */
    @Override
    protected void setupToolbar(Toolbar toolbar, TextView toolbarTitle) {

    }

    @Override
    public boolean isToolbarCollapsible() {
        return false;
    }

    @Override
    protected int getMenuResId() {
        return R.id.more_action_item;
    }

    @Override
    public void setupContent() {
        applyScanState(false, true, false, true, false, true);
    }

    @Override
    public void logScreenOpenEvent() {
        app.analytics.tracker.AnalyticsTracker.INSTANCE.trackScreen(this, "/link_my_club", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link_my_club_card);

        // The layout's root is bound as an ActionPanelBinding after setContentView.
        binding = DataBindingUtil.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));

        userManager = AppComponentHolder.getInstance().getUserPreferences();

        // Starts without a progress indicator; showProgress is only called when a request is sent.
        hideProgress();
        // Bundle.getBoolean yields false for a missing key, so both flags default to false when an
        // extra is absent.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromCpay = bundle.getBoolean("fromCpay");
            moreToShareCard = bundle.getBoolean("moreToShareCard");
        }
        setFlagIcon();
        // Exactly one of the two views is set up; each method shows its own section and hides the
        // other's.
        if (FeatureToggleHelperImp.INSTANCE.isFeatureSupported("mshare")) {
            showShareView();
        } else {
            showCashbackView();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Hides the soft keyboard of the focused view before going back, so it does not stay over
        // the previous screen; returning true marks up navigation as handled.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
            if (inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }

    private void showShareView() {

        // Shows the share section and hides the button layout, the reverse of what
        // showCashbackView does.
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.buttonLayout.setVisibility(View.GONE);

        Button createShareButton = findViewById(R.id.link_mshare_button);
        TextView descriptionTxt = findViewById(R.id.textview_myclub_description);

        descriptionTxt.setText(getString(R.string.create_mshare));
        createShareButton.setVisibility(View.VISIBLE);
        createShareButton.setText(getString(R.string.create_share_button_text));
        createShareButton.setAllCaps(true);
        createShareButton.setOnClickListener(this::onShareClick);

        setToolbarTitle(getString(R.string.share_title));

        setShareTermsText();
    }

    /**
     * Builds "part1 <terms link> and<privacy link>." in one TextView. Each link's start offset is
     * recorded before appending, so its span covers only that link's text.
     */
    private void setShareTermsText() {
        TextView termsTextView = binding.dividerView.findViewById(R.id.textview_share_tnc);
        SpannableStringBuilder spannableString = new SpannableStringBuilder("");
        spannableString.append(getString(R.string.registration_terms_conditions_part1));
        spannableString.append(" ");

        int position = spannableString.length();
        // The "&amp;" entity is replaced so the link shows a plain ampersand and the span length
        // matches the text actually displayed.
        appendLinkSpan(spannableString, position, getString(R.string.terms_and_condition).replace("&amp;", "&"));
        spannableString.append(" ");
        spannableString.append(getString(R.string.string_and));

        int position2 = spannableString.length();
        appendLinkSpan(spannableString, position2, getString(R.string.order_confrmation_privacy_policy_text));

        spannableString.append(".");

        // Without LinkMovementMethod, taps on the text would not reach the ClickableTermsSpans.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setText(spannableString);

    }

    /**
     * Appends linkText and spans exactly it: for position 20 and a 16-character link the span
     * covers 20..36. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the space or
     * final ".", out of the link.
     */
    private void appendLinkSpan(SpannableStringBuilder spannableString, int position, String linkText) {
        spannableString.append(linkText);
        ClickableTermsSpan termsSpan = new ClickableTermsSpan(linkText,
                this, ContextCompat.getColor(this, com.jalladex.carrefouruae.landeria.R.color.color_89123D), true);
        spannableString.setSpan(termsSpan, position, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Sets up the button layout. "cashback" or "link_my_club" shows the cashback card, texts and
     * confirm button; otherwise "my_club" shows the image layout, whose button links the card.
     * With none of the three toggles, those widgets keep the layout's own visibility.
     */
    private void showCashbackView() {

        setToolbarTitle(getString(R.string.myclub));
        binding.dividerView.setVisibility(View.GONE);
        binding.buttonLayout.setVisibility(View.VISIBLE);

        Button createNewMyClubButton = findViewById(R.id.create_new_my_club_button);
        Button createNewMyClubCashBackButton = findViewById(R.id.create_new_my_club_cash_back_button);
        TextView cashbackHeaderTxt = findViewById(R.id.cashback_header_text);
        TextView cashbackSubHeaderTxt = findViewById(R.id.cashback_sub_header_text);
        TextView cashbackTxt = findViewById(R.id.cashback_text);
        TextView textViewCondition = findViewById(R.id.textViewCondition);
        ImageView cashbackLogoImage = findViewById(R.id.image_myclub_cashback_logo);
        // Both buttons, like the image button below, end in requestLinkCard.
        createNewMyClubButton.setOnClickListener(this::onCreateCardClick);
        createNewMyClubCashBackButton.setOnClickListener(this::onConfirmLinkClick);

        FeatureToggleHelperImp featureToggleHelper = FeatureToggleHelperImp.INSTANCE;
        Button linkMyClubButton = findViewById(R.id.link_new_my_club_button);
        // Without "link_my_club" the button that opens LinkShareCardActivity is hidden; the text
        // is the same in both branches.
        if (featureToggleHelper.isFeatureSupported("link_my_club")) {
            binding.linkText.setText(R.string.textview_no_existing_my_club);
        } else {
            linkMyClubButton.setVisibility(View.GONE);
            binding.linkText.setText(R.string.textview_no_existing_my_club);
        }
        linkMyClubButton.setOnClickListener(this::onLinkExistingCardClick);

        ImageView myClubCardImageView = findViewById(R.id.imageView_myclub_cashback_card);
        Button imageButton = findViewById(R.id.button_card_myclub);

        LinearLayout llMyClubImageLayout = findViewById(R.id.ll_myclub_image_layout);
        if (featureToggleHelper.isFeatureSupported("cashback") || featureToggleHelper.isFeatureSupported("link_my_club")) {
            llMyClubImageLayout.setVisibility(View.GONE);
            createNewMyClubButton.setVisibility(View.GONE);
            binding.linkText.setVisibility(View.GONE);
            createNewMyClubCashBackButton.setVisibility(View.VISIBLE);
            myClubCardImageView.setImageResource(R.drawable.myclub_cashback_new_card);
            cashbackHeaderTxt.setVisibility(View.VISIBLE);
            cashbackTxt.setVisibility(View.VISIBLE);
            cashbackSubHeaderTxt.setVisibility(View.VISIBLE);
            myClubCardImageView.setVisibility(View.VISIBLE);
            textViewCondition.setVisibility(View.VISIBLE);
            cashbackLogoImage.setVisibility(View.VISIBLE);
            // Builds the clickable terms and privacy text under the cashback card.
            setTermsLinkText(textViewCondition);

        } else if (featureToggleHelper.isFeatureSupported("my_club")) {
            llMyClubImageLayout.setVisibility(View.VISIBLE);
            createNewMyClubButton.setVisibility(View.GONE);
            binding.linkText.setVisibility(View.GONE);
            createNewMyClubCashBackButton.setVisibility(View.GONE);
            cashbackHeaderTxt.setVisibility(View.GONE);
            cashbackTxt.setVisibility(View.GONE);
            cashbackSubHeaderTxt.setVisibility(View.GONE);
            imageButton.setOnClickListener(this::onCashbackCardClick);
            myClubCardImageView.setVisibility(View.GONE);
            textViewCondition.setVisibility(View.GONE);
            cashbackLogoImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLinkError(String errorMessage) {
        hideProgress();
        showErrorDialog(getString(com.cysanex.base.R.string.something_wrong_error_message));
    }

    @Override
    public void onCardLinkResult(GeneratedCard generatedCard, int returnCode) {
        hideProgress();

        if (returnCode == 200) {
            if (generatedCard != null) {
                AppComponentHolder.getInstance().getUserPreferences().setCardNumber(generatedCard.getCardNumber());
                AnalyticsTracker.getInstance(this).track(new UserProperty("myclub_member_id", generatedCard.getCardNumber()));

                if (moreToShareCard) {
                    finish();
                } else if (getIntent() != null && getIntent().hasExtra("key_scng_bundle_data")
                        && getIntent().getStringExtra("key_scng_bundle_data").equalsIgnoreCase("SCNG_GUEST_LOGIN")) {
                    setResult(RESULT_OK);
                    finish();
                } else if (getIntent() != null && getIntent().hasExtra("key_bundle_data")
                        && getIntent().getStringExtra("key_bundle_data")
                        .equalsIgnoreCase("JOIN_SHARE_FLOW_FLAG")) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Intent intent = IntentRouter.INSTANCE.homeIntent(this);
                    startActivity(intent);
                }
            } else {
                // A 200 without a card shows the card problem dialog, unless the screen is already
                // closing.
                if (!isFinishing()) {
                    showErrorDialog(getString(R.string.message_problem_myclub));
                }
            }
        }
    }

    private void showErrorDialog(String errorMessage) {
        // Skips the dialog once the activity is finishing or destroyed, when a window can no
        // longer be attached to it.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new
                AlertDialog.Builder(this);
        builder.setTitle(getString(com.jalladex.carrefouruae.landeria.R.string.error));
        builder.setMessage(errorMessage);
        builder.setCancelable(true);
        builder.setPositiveButton(getString(com.jalladex.carrefouruae.landeria.R.string.ok), (dialog, which) -> dismissDialog(dialog, which));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds "<agreed> <terms> <and> <privacy>" and spans each link by counting back from the
     * current end by that link's length. For example, a 30-character text ending in a 12-character
     * terms string gets the span 18..30. Both spans turn off the underline but keep the other
     * default link drawing.
     */
    private void setTermsLinkText(TextView momsHomeUserCheckBox) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(getString(R.string.cashback_agreed_read) + " ");
        spannableString.append(getString(R.string.cashback_terms_conditions));
        ClickableSpan blankUnderlineSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigateTermsAndConditions();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        // The span is set right after the terms text is appended, while it is still at the end, so
        // the count-back offsets are correct.
        spannableString.setSpan(blankUnderlineSpan, spannableString.length() - getString(R.string.cashback_terms_conditions).length(), spannableString.length(), 0);

        spannableString.append(" ").append(getString(R.string.and_text)).append(" ");

        spannableString.append(getString(R.string.cashback_privacy));

        ClickableSpan blankUnderlineSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                navigatePrivacyPolicy();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };

        spannableString.setSpan(blankUnderlineSpan1, spannableString.length() - getString(R.string.cashback_privacy).length(), spannableString.length(), 0);
        // The movement method is needed for the two ClickableSpans to receive taps.
        momsHomeUserCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        momsHomeUserCheckBox.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    private void navigatePrivacyPolicy() {
        openPrivacyPolicy();
    }

    private void navigateTermsAndConditions() {
        openTermsAndConditions();
    }

    private void openTermsAndConditions() {

        Intent intent = new Intent(this, TermsAndConditionsActivity.class);
        // Passes shareFlag under shareKey to the terms screen.
        intent.putExtra(shareKey, shareFlag);
        startActivity(intent);

    }

    private void openPrivacyPolicy() {
        Intent intent = new Intent(this, PrivacyPolicyActivity.class);
        startActivity(intent);
    }

    /**
     * The image button, the cashback confirm button and the create button all run the same link
     * request.
     */
    private void onCashbackCardClick(View view) {
        requestLinkCard();
    }

    /**
     * Opens manual card-number entry with fromCpay forwarded; this screen stays in the back stack.
     */
    private void onLinkExistingCardClick(View view) {

        Intent intent = new Intent(this, LinkShareCardActivity.class);
        intent.putExtra("fromCpay", fromCpay);
        startActivity(intent);
    }

    private void onConfirmLinkClick(View view) {
        requestLinkCard();
    }

    private void onCreateCardClick(View view) {
        requestLinkCard();
    }
    private void onShareClick(View view) {
        requestShareCard();
    }

    /**
     * Shows progress before sending; after a request, onCardLinkResult and onLinkError are the
     * only places in this class that hide it.
     */
    private void requestShareCard() {
        showProgress();

        CreateShareRequestBody request = new CreateShareRequestBody("share");
        CardLinkTask cardLinkTask = new CardLinkTask(this, request, ApiVersion.APIGEE_V2);
        cardLinkTask.createShare();

    }

    /**
     * Builds a Card from the stored mobile number and the configured country code plus the fixed
     * values "en", "address" and "mr". The mobile number fills two positions and an empty string
     * fills another. It is sent with the auth token, email and user id through API version
     * APIGEE_V1.
     */
    private void requestLinkCard() {
        showProgress();
        String userId = userManager.getUserId();
        String mobile = userManager.getMobileNumber();
        String countryCode = CountryConfigManager.getCountryCode(this);
        String address = "address";
        String title = "mr";
        final Card card = new Card("en", countryCode, address, mobile, "", mobile, "What is your mobile number?", title);
        CardLinkTask cardLinkTask = new CardLinkTask(this, userManager.getAuthToken(), userManager.getUserEmail(), userId, false, card, false, ApiVersion.APIGEE_V1);
        cardLinkTask.linkCard();
    }

    /**
     * Static handler for the error dialog's OK button; it only dismisses the dialog.
     */
    private static void dismissDialog(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

}
