/*
 * Connects the OTP verification layout to a LoginViewModel by observing three LiveData values
 * reached through its OTP view model and by handling a click on one button. setViewModel stores
 * the model and raises bit 0x8, and LiveData changes arrive through onFieldChange, which maps
 * local slots 0 to 2 to bits 0x1, 0x2 and 0x4. executeBindings takes and clears the flags, fetches
 * the OTP view model, and re-registers each LiveData whose own bit, the model bit or the
 * full-rebind bit is set. It unboxes each value with a default of false or 0 and writes it to the
 * matching view. Clicks come back from ClickActions into _internalCallbackOnClick.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.feature.login.viewmodel.OtpViewModel;
import com.cysanex.base.viewmodel.SingleLiveEvent;

import callback.ClickActions;

/**
 * Binds the OTP screen to a LoginViewModel. Three LiveData values from its OTP view model control
 * one button's enabled state and two views' visibility. A click on buttonStartShopping calls skipOtp.
 * Dirty bits: 0x1 max-attempts visibility, 0x2 resend enabled, 0x4 error visibility, 0x8 view
 * model, 0x10 full rebind.
 */
public class OtpVerificationBinding extends LoginBinding implements ClickActions.ClickCallback {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 4 are not listed: they hold the root and the views whose tags the constructor
        // clears, and they are found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tryAnotherMethod, 5);
        sViewsWithIds.put(R.id.requestOtp, 6);
        sViewsWithIds.put(R.id.buttonRequestOtp, 7);
        sViewsWithIds.put(R.id.call_img, 8);
        sViewsWithIds.put(R.id.sendOtpByWhatsApp, 9);
        sViewsWithIds.put(R.id.buttonWhatApp, 10);
        sViewsWithIds.put(R.id.sendOtpBySms, 11);
        sViewsWithIds.put(R.id.textview_header, 12);
        sViewsWithIds.put(R.id.constraintPhoneHomePage, 13);
        sViewsWithIds.put(R.id.textviewMessage, 14);
        sViewsWithIds.put(R.id.textviewName, 15);
        sViewsWithIds.put(R.id.textviewNumber, 16);
        sViewsWithIds.put(R.id.constraintLayout4, 17);
        sViewsWithIds.put(R.id.constraintLayout6, 18);
        sViewsWithIds.put(R.id.textviewMaskedNumber, 19);
        sViewsWithIds.put(R.id.andText, 20);
        sViewsWithIds.put(R.id.textviewMaskedEmail, 21);
        sViewsWithIds.put(R.id.textView6, 22);
        sViewsWithIds.put(R.id.constraintLayout7, 23);
        sViewsWithIds.put(R.id.otpCounter, 24);
        sViewsWithIds.put(R.id.constraintLayoutRequestOtp, 25);
        sViewsWithIds.put(R.id.otp_attempt_text, 26);
        sViewsWithIds.put(R.id.otp_success_text, 27);
        sViewsWithIds.put(R.id.otp_call_request_send, 28);
        sViewsWithIds.put(R.id.constraintLayout5, 29);
        sViewsWithIds.put(R.id.view_otp, 30);
    }

    /**
     * All ones until the constructor's invalidateAll sets it to 0x10; hasPendingBindings stays
     * true while any bit remains.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Built once in the constructor and attached to buttonStartShopping on a full rebind; its
     * source id 1 is passed back to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public OtpVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots, indexes 0 to 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, the three LiveData slots that onFieldChange
        // handles.
        super(bindingComponent, root, 3
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.jalladex.carrefouruae.landeria.tips.TipError) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[28]
            , (com.jalladex.carrefouruae.landeria.counter.CounterView) bindings[24]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[27]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[22]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.otp.OTPView) bindings[30]
            );
        this.buttonResendCode.setTag(null);
        this.buttonStartShopping.setTag(null);
        this.tipView.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.otpErrorMessage.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickActions(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 367 is the view model variable and other ids return false; a value that is not a
        // LoginViewModel throws ClassCastException at the cast.
        if (367 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 alone makes executeBindings re-read all three LiveData values, because each mask
            // there (0x19, 0x1a, 0x1c) includes 0x8.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for max-attempts
        // visibility, 1 for resend enabled, 2 for error visibility. Any other slot returns false,
        // so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOtpViewModelMaxAttemptsReachedVisibility((SingleLiveEvent<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelOtpViewModelResendButtonEnabled((SingleLiveEvent<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelOtpViewModelOtpErrorMessageVisibility((SingleLiveEvent<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOtpViewModelMaxAttemptsReachedVisibility(SingleLiveEvent<Integer> ViewModelOtpViewModelMaxAttemptsReachedVisibility, int fieldId) {
        // fieldId 0 is what a LiveData change reports; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpViewModelResendButtonEnabled(SingleLiveEvent<Boolean> ViewModelOtpViewModelResendButtonEnabled, int fieldId) {
        // Same rule as above, raising bit 0x2 for the resend button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpViewModelOtpErrorMessageVisibility(SingleLiveEvent<Integer> ViewModelOtpViewModelOtpErrorMessageVisibility, int fieldId) {
        // Same rule again, raising bit 0x4 for the error message.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock lets a change during this pass set new
            // bits for the next one.
            mDirtyFlags = 0;
        }
        LiveData<java.lang.Integer> viewModelOtpViewModelMaxAttemptsReachedVisibility = null;
        OtpViewModel viewModelOtpViewModel = null;
        int viewModelOtpViewModelMaxAttemptsReachedVisibilityGetValueInt0 = 0;
        LoginViewModel viewModel = this.viewModel;
        boolean viewModelOtpViewModelResendButtonEnabledGetValue = false;
        LiveData<java.lang.Integer> viewModelOtpViewModelOtpErrorMessageVisibility = null;
        int viewModelOtpViewModelOtpErrorMessageVisibilityGetValueInt2 = 0;
        LiveData<java.lang.Boolean> viewModelOtpViewModelResendButtonEnabled = null;

        // 0x1f covers all five bits; with none set, nothing is read or written.
        if ((dirtyFlags & 0x1fL) != 0) {
            if (viewModel != null) {
                // A null view model leaves the OTP model null, so each LiveData below is null and
                // its registration is cleared. The values then default to false or 0, and 0 is
                // View.VISIBLE.
                viewModelOtpViewModel = viewModel.getOtpViewModel();
            }
            // 0x19 = 0x10 | 0x8 | 0x1: a full rebind, a new view model or a max-attempts change.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModelOtpViewModel != null) {
                    viewModelOtpViewModelMaxAttemptsReachedVisibility = viewModelOtpViewModel.getOtpReachedMaxAttemptsVisibility();
                }
                // Re-registering slot 0 drops any observer on the previous LiveData and observes
                // the new one, so its changes reach onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelOtpViewModelMaxAttemptsReachedVisibility);
                // safeUnbox turns a null value into 0, so an unset LiveData leaves tipView
                // visible.
                viewModelOtpViewModelMaxAttemptsReachedVisibilityGetValueInt0 = safeUnbox(viewModelOtpViewModelMaxAttemptsReachedVisibility != null
                        ? viewModelOtpViewModelMaxAttemptsReachedVisibility.getValue() : null);
            }
            // 0x1a = 0x10 | 0x8 | 0x2.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModelOtpViewModel != null) {
                    viewModelOtpViewModelResendButtonEnabled = viewModelOtpViewModel.getResendOtpButtonEnabled();
                }
                updateLiveDataRegistration(1, viewModelOtpViewModelResendButtonEnabled);
                // A null Boolean unboxes to false, which leaves the resend button disabled.
                viewModelOtpViewModelResendButtonEnabledGetValue = safeUnbox(viewModelOtpViewModelResendButtonEnabled != null
                        ? viewModelOtpViewModelResendButtonEnabled.getValue() : null);
            }
            // 0x1c = 0x10 | 0x8 | 0x4.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModelOtpViewModel != null) {
                    viewModelOtpViewModelOtpErrorMessageVisibility = viewModelOtpViewModel.getOtpErrorMessageVisibility();
                }
                updateLiveDataRegistration(2, viewModelOtpViewModelOtpErrorMessageVisibility);
                viewModelOtpViewModelOtpErrorMessageVisibilityGetValueInt2 = safeUnbox(viewModelOtpViewModelOtpErrorMessageVisibility != null
                        ? viewModelOtpViewModelOtpErrorMessageVisibility.getValue() : null);
            }
        }

        // Uses the same mask as the read above, so the view is set only when its value was just
        // computed.
        if ((dirtyFlags & 0x1aL) != 0) {
            this.buttonResendCode.setEnabled(viewModelOtpViewModelResendButtonEnabledGetValue);
        }
        // Only a full rebind attaches the listener; a new view model needs no reattach because the
        // click handler reads the model at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.buttonStartShopping.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.tipView.setVisibility(viewModelOtpViewModelMaxAttemptsReachedVisibilityGetValueInt0);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.otpErrorMessage.setVisibility(viewModelOtpViewModelOtpErrorMessageVisibilityGetValueInt2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current view model at click time; a click while it is null does nothing.
        com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.skipOtp();
        }
    }
}
