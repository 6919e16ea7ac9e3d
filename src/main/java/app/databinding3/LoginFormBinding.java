/*
 * Binds a login form layout to a LoginViewModel, setting view visibilities, the submit button's
 * enabled state and an input validation rule. setViewModel and two LiveData callbacks OR bits into
 * dirtyFlags. executeBindings takes and clears them under the lock, re-reads whatever the bits
 * cover and writes only the matching views. The view model's sendEmailState and countryOfOperation
 * are registered as LiveData local fields 0 and 1, so their new values come back through
 * onFieldChange as bits 0x1 and 0x2.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.viewmodel.SingleLiveEvent;
import com.facebook.login.widget.LoginButton;

public class LoginFormBinding extends LoginBinding4 {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * Slots 7 to 12 hold views that are referenced only by id and have no binding expression.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.fb_login_button, 7);
        viewIdsMap.put(R.id.textView, 8);
        viewIdsMap.put(R.id.constraintLayout3, 9);
        viewIdsMap.put(R.id.buttonRegister, 10);
        viewIdsMap.put(R.id.textView2, 11);
        viewIdsMap.put(R.id.coordinatelayout_snackbar, 12);
    }

    private final FrameLayout rootLayout;
    /**
     * Bits: 0x1 sendEmailState value, 0x2 countryOfOperation value, 0x4 view model replaced, 0x8
     * full rebind; -1 until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    public LoginFormBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, one per located view, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsMap));
    }

    private LoginFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields, matching the two onFieldChange cases.
        super(bindingComponent, root, 2
                , (ImageView) bindings[6], (MafButton) bindings[3], (MafButton) bindings[4], (MafTextView) bindings[10], (ConstraintLayout) bindings[9], (CoordinatorLayout) bindings[12], (LoginButton) bindings[7], (MafButton) bindings[1], (EdittextValidation) bindings[5], (MafTextView) bindings[8], (MafTextView) bindings[11], (MafTextView) bindings[2]);
        this.logo.setTag(null);
        this.loginButton.setTag(null);
        this.registerButton.setTag(null);
        this.submitButton.setTag(null);
        this.loginEditText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in every mask executeBindings tests, so one pass writes all views and sets
            // the validation rule.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (367 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in masks 0xd, 0xe and 0xc, so a new view model re-registers both LiveData
            // fields and re-reads the three visibility getters.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the sendEmailState registration and case 1 the countryOfOperation one. Any
        // other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelErrorCount((SingleLiveEvent<Integer>) object, fieldId);
            case 1:
                return onChangeViewModelIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelErrorCount(SingleLiveEvent<Integer> ViewModelErrorCount, int fieldId) {
        // Field id 0 is the only change reported for a LiveData registration.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoading(LiveData<Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock so changes during this pass schedule another one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final LoginViewModel viewModel = this.viewModel;

        LiveData<Integer> viewModelSendEmailState = null;
        int viewModelErrorCountSafeUnboxGet = 0;
        LiveData<Boolean> viewModelCountryOfOperation = null;
        boolean viewModelIsLoadingSafeUnboxGet = false;
        int viewModelSocialLoginVisibility = 0;
        int viewModelFacebookVisibility = 0;
        int viewModelGmailVisibility = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd: full rebind, new view model, or a new sendEmailState value.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.sendEmailState
                        viewModelSendEmailState = viewModel.getSendEmailState();
                    }
                    // Registers the LiveData as local field 0 so later values set bit 0x1.
                    updateLiveDataRegistration(0, viewModelSendEmailState);


                    // read ViewDataBinding.safeUnbox(viewModel.sendEmailState value)
                    viewModelErrorCountSafeUnboxGet = ViewDataBinding.safeUnbox(viewModelSendEmailState != null ? (Integer) viewModelSendEmailState.getValue() : null);
                }

                // 0xe: full rebind, new view model, or a new countryOfOperation value; a missing
                // value unboxes to false.
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.countryOfOperation
                        viewModelCountryOfOperation = viewModel.countryOfOperation();
                    }
                    updateLiveDataRegistration(1, viewModelCountryOfOperation);


                    // read ViewDataBinding.safeUnbox(viewModel.countryOfOperation value)
                    viewModelIsLoadingSafeUnboxGet = ViewDataBinding.safeUnbox(viewModelCountryOfOperation != null ? viewModelCountryOfOperation.getValue() : null);
                }
            // These three getters are not observed, so their values refresh only when 0x4 or 0x8
            // is set.
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.socialLoginVisibility
                    viewModelSocialLoginVisibility = viewModel.getSocialLoginVisibility();
                    // read viewModel.facebookVisibility
                    viewModelFacebookVisibility = viewModel.getFacebookVisibility();
                    // read viewModel.gmailVisibility
                    viewModelGmailVisibility = viewModel.getGmailVisibility();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // The unboxed Integer is used directly as visibility; a null LiveData or null value
            // becomes 0, which is View.VISIBLE.
            this.logo.setVisibility(viewModelErrorCountSafeUnboxGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Login button, register button and footer each take their own visibility value from
            // the view model.
            this.loginButton.setVisibility(viewModelFacebookVisibility);
            this.registerButton.setVisibility(viewModelGmailVisibility);
            this.footerText.setVisibility(viewModelSocialLoginVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Example: countryOfOperation true enables the submit button, while false or no value
            // disables it.
            this.submitButton.setEnabled(viewModelIsLoadingSafeUnboxGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The pattern is a constant, so it is attached only on a full rebind.
            EdittextValidation.assignValidationRule(this.loginEditText, "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
        }
    }
}
