/*
 * Collects a product review (star rating, title, comment and reviewer name) and submits it for a
 * product code passed in by createIntent. onCreate sets the layout, and prepareView then binds the
 * views and wires the listeners. The submit button runs validateInputs, shows progress and
 * executes a SubmitReviewRequest with this activity as its ReviewCallbacks receiver. Both
 * callbacks hide the progress indicator, and onReviewAdded closes the screen with RESULT_OK only
 * on status 201.
 */
package com.jalladex.carrefouruae.feature.productdetails.reviews.writereview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import api.ApiVersion;
import bindings.BindingAdapters;
import app.pdp.callback.ReviewCallbacks;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.feature.pdp.domain.model.AddReviewResponse;
import com.jalladex.carrefouruae.feature.pdp.domain.model.ReviewBody;
import com.google.android.material.textfield.TextInputLayout;
import app.country.CountryConfigManager;
import app.base.AppComponentHolder;
import dialogs.FeedbackDialog;
import reviews.SubmitReviewRequest;

public class WriteReviewActivity extends BaseActivity implements ReviewCallbacks {

    /**
     * The view fields are assigned in prepareView and stay null before it runs.
     */
    private EditText reviewerNameEdit;
    private EditText commentEdit;
    private EditText titleEdit;
    private TextView titleValidationView;
    private TextView commentValidationView;
    private RatingBar ratingBar;
    private TextInputLayout titleInputLayout;
    private TextInputLayout commentInputLayout;
    private TextView reviewLengthView;

    /**
     * Checks the rating first, then the title, then the comment, and stops at the first failure,
     * so a zero rating with an empty title shows only the rating dialog. The reviewer name is
     * never checked.
     */
    private boolean validateInputs() {
        String title = titleEdit.getText().toString();
        String comment = commentEdit.getText().toString();
        // Both inline messages are hidden first, so an error left from an earlier attempt
        // disappears once its field passes.
        titleValidationView.setVisibility(View.GONE);
        commentValidationView.setVisibility(View.GONE);
        // A rating of 0 means no star has been chosen.
        if (ratingBar.getRating() == 0.0f) {
            FeedbackDialog.newInstance(null, getString(R.string.validation_rating_message), getString(com.jalladex.carrefouruae.landeria.R.string.dialog_ok_text), null).show(this);
            return false;
        } else if (TextUtils.isEmpty(title)) {
            titleValidationView.setVisibility(View.VISIBLE);
            titleValidationView.setText(getString(R.string.register_required_field_message));
            titleInputLayout.setBackground(getResources().getDrawable(R.drawable.edit_text_error_background));
            return false;
        } else if (TextUtils.isEmpty(comment)) {
            commentValidationView.setVisibility(View.VISIBLE);
            commentValidationView.setText(getString(R.string.register_required_field_message));
            commentInputLayout.setBackground(getResources().getDrawable(R.drawable.edit_text_error_background));
            return false;
        }
        return true;
    }

    /**
     * The product code is stored under "product", and prepareView reads it back under the same
     * key.
     */
    public static Intent createIntent(Context context, String productCode) {
        Intent intent = new Intent(context, WriteReviewActivity.class);
        intent.putExtra("product", productCode);
        return intent;
    }

    @Override
    protected int getLayoutResId() {
        // The layout is set directly in onCreate
        return 0;
    }

    @Override
    protected void setUpToolbar(Toolbar toolbar, TextView toolbarTitle) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().l();
        }
    }

    @Override
    public boolean isOptionsMenuEnabled() {
        return false;
    }

    @Override
    public void logScreenOpenEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before prepareView, because every findViewById there depends on this layout.
        setContentView(R.layout.activity_write_review);
        prepareView();
    }

    private void onRatingChanged(TextView ratingValue, RatingBar ratingBar, float rating, boolean fromUser) {
        // Reads the rating from the field rather than the rating parameter; both refer to the same
        // bar, so four stars shows "4.0".
        ratingValue.setText(String.valueOf(this.ratingBar.getRating()));
    }

    private void onCloseClicked(View v) {
        onBackPressed();
    }

    /**
     * Nothing is sent when validation fails. The request is built only when the captured product
     * code is non-empty.
     */
    private void onSubmitClicked(String product, View v) {
        if (validateInputs()) {
            showProgress();
            // The rating is passed as text, for example "3.5", while the name, title and comment
            // are passed exactly as typed.
            ReviewBody reviewBody = new ReviewBody(reviewerNameEdit.getText().toString(),
                    titleEdit.getText().toString(), String.valueOf(ratingBar.getRating()),
                    commentEdit.getText().toString());
            if (!TextUtils.isEmpty(product)) {
                // The store id comes from the country configuration and the API service from the
                // application's component. Passing this makes the activity receive
                // onReviewSubmitted and onReviewAdded.
                SubmitReviewRequest submitReviewRequest = new SubmitReviewRequest(
                        this, CountryConfigManager.getSelectedStoreId(),
                        ((AppComponentHolder) getApplication()).getAppComponent().getApiService(), product,
                        reviewBody, ApiVersion.APIGEE_V2);
                submitReviewRequest.execute();
            }
        }
    }

    private void prepareView() {
        Bundle bundle = getIntent().getExtras();
        // Reads the code written by createIntent, which is captured once here for the submit
        // listener.
        String product = bundle.getString("product");
        ratingBar = (RatingBar) findViewById(R.id.rating_bar_write_review);
        TextView ratingValue = (TextView) findViewById(R.id.rating_value);
        titleInputLayout = findViewById(R.id.textInputLayout);
        commentInputLayout = findViewById(R.id.review_layout);
        reviewerNameEdit = (EditText) findViewById(R.id.reviewer_name_edit_text);
        commentEdit = (EditText) findViewById(R.id.review_comment_edit_text);
        titleEdit = (EditText) findViewById(R.id.reviewer_title_edit_text);
        titleValidationView = (TextView) findViewById(R.id.title_validation_text_view);
        commentValidationView = (TextView) findViewById(R.id.comment_validation_text_view);
        ImageView closeButton = (ImageView) findViewById(R.id.close_review_button);
        TextView titleView = (TextView) findViewById(R.id.title);
        reviewLengthView = (TextView) findViewById(R.id.review_length_value);
        // The lambda's ratingBar parameter shadows the field. The listener also forwards the local
        // ratingValue view so the label can be updated.
        ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> onRatingChanged(ratingValue, ratingBar, rating, fromUser));
        // themeColor is supplied by BaseActivity and tints both the close icon and the title.
        BindingAdapters.setImageTint(closeButton, themeColor);
        BindingAdapters.setTextColor(titleView, themeColor);
        closeButton.setOnClickListener(v -> onCloseClicked(v));
        // Keep the character count of the comment up to date
        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){reviewLengthView.setText(String.valueOf(commentEdit.length()));
                }

            @Override
            public void afterTextChanged(Editable editable){}
        });
        findViewById(R.id.submit_review).setOnClickListener(v -> onSubmitClicked(product, v));
    }

    @Override
    public void onReviewSubmitted(String message) {
        hideProgress();
    }

    @Override
    public void onReviewAdded(AddReviewResponse response, int statusCode) {
        hideProgress();
        hideKeyboard();
        // Only 201 finishes the screen with RESULT_OK. Any other code keeps it open with the
        // inputs intact.
        if (statusCode == 201) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
