/*
 * Connects the address OTP layout to an AddressOtpViewModel. On construction it maps the inflated
 * view tree into an array, hands the views to the base class and schedules a full bind. Each of
 * the view model's four LiveData values gets a local slot (0–3) and a dirty bit. When one changes,
 * onFieldChange sets its bit. executeBindings later snapshots and clears the bits, re-reads only
 * the dirty values and writes them into the submit button, error tip and success header. The
 * included loader binding is invalidated, checked for pending work, given the lifecycle owner and
 * executed along with this one.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

import com.jalladex.carrefouruae.address.R;
import com.cysanex.base.feature.address.viewmodel.AddressOtpViewModel;

public class AddressOtpBindingImpl extends AddressOtpBinding {

  /**
   * Records that view index 4 (otpRootLayout) hosts the included progress bar layout. Its binding
   * lands in slot 5 of the mapped array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps layout ids to slots 6–28. Slots 0–4 are absent here because mapBindings finds those views
   * through their tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 29 is the total slot count and must match the size passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    sIncludes.setIncludes(4, new String[]{"layout_progress_bar"}, new int[]{5}, new int[]{com.cysanex.base.R.layout.layout_progress_bar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tryAnotherMethod, 6);
    sViewsWithIds.put(R.id.requestOtp, 7);
    sViewsWithIds.put(R.id.buttonRequestOtp, 8);
    sViewsWithIds.put(R.id.call_img, 9);
    sViewsWithIds.put(R.id.sendOtpByWhatsApp, 10);
    sViewsWithIds.put(R.id.buttonWhatApp, 11);
    sViewsWithIds.put(R.id.sendOtpBySms, 12);
    sViewsWithIds.put(R.id.textview_header, 13);
    sViewsWithIds.put(R.id.buttonStartShopping, 14);
    sViewsWithIds.put(R.id.constraintLayout4, 15);
    sViewsWithIds.put(R.id.constraintLayout6, 16);
    sViewsWithIds.put(R.id.textviewMaskedNumber, 17);
    sViewsWithIds.put(R.id.andText, 18);
    sViewsWithIds.put(R.id.textviewMaskedEmail, 19);
    sViewsWithIds.put(R.id.textView6, 20);
    sViewsWithIds.put(R.id.constraintLayout7, 21);
    sViewsWithIds.put(R.id.otpCounter, 22);
    sViewsWithIds.put(R.id.constraintLayout5, 23);
    sViewsWithIds.put(R.id.view_otp, 24);
    sViewsWithIds.put(R.id.constraintLayoutRequestOtp, 25);
    sViewsWithIds.put(R.id.otp_attempt_text, 26);
    sViewsWithIds.put(R.id.otp_success_text, 27);
    sViewsWithIds.put(R.id.otp_call_request_send, 28);
  }

  // views
  @NonNull
  private final ScrollView mboundView0;

  /**
   * Resolves all 29 slots from root in one pass, then delegates to the private constructor.
   */
  public AddressOtpBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private AddressOtpBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 5: four LiveData slots plus one for the loader binding. Each cast
    // picks a fixed slot, so renumbering sViewsWithIds means changing these indexes as well. For
    // example, otpView is slot 24, mapped from R.id.view_otp.
    super(bindingComponent, root, 5
        , (app.sharedui.LoaderViewBinding) bindings[5]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[8]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[1]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[11]
        , (android.widget.ImageView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (com.jalladex.carrefouruae.landeria.tips.TipError) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[28]
        , (com.jalladex.carrefouruae.landeria.counter.CounterView) bindings[22]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[27]
        , (android.widget.RelativeLayout) bindings[7]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[12]
        , (android.widget.RelativeLayout) bindings[10]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
        , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
        , (com.jalladex.carrefouruae.landeria.otp.OTPView) bindings[24]
        );
    // Registers the included binding as a child of this one, so it is bound along with it.
    setContainedBinding(this.progressBar);
    // Clears the tags that mapBindings used to find the tagged views, now that the views are held
    // in fields.
    this.otpSubmitButton.setTag(null);
    this.errorTip.setTag(null);
    this.otpRootLayout.setTag(null);
    this.mboundView0 = (ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.otpSuccessHeader.setTag(null);
    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(root);
    // Schedules the first full bind; until it runs, the views show their layout defaults.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x40L;
    }
    progressBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (progressBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((AddressOtpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AddressOtpViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    progressBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeResendOtpButtonEnabled((com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeOtpErrorMessageVisibility((com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeOtpReachedMaxAttemptsVisibility((com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Integer>) object, fieldId);
      case 3 :
        return onChangeOtpErrorMessage((com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.String>) object, fieldId);
      case 4 :
        return onChangeProgressBarViewModel((app.sharedui.LoaderViewBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Bit 0x1 is selected by mask 0x61, so only the submit button's enabled state is refreshed.
   */
  private boolean onChangeResendOtpButtonEnabled(com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Boolean> ResendOtpButtonEnabled, int fieldId) {
    // Only whole-object notifications (BR._all) set the bit; other field ids are ignored.
    // Returning true asks for a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x2 is selected by mask 0x62, so only the success header's visibility is refreshed.
   */
  private boolean onChangeOtpErrorMessageVisibility(com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Integer> OtpErrorMessageVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x4 is selected by mask 0x64, so only the error tip's visibility is refreshed.
   */
  private boolean onChangeOtpReachedMaxAttemptsVisibility(com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Integer> OtpReachedMaxAttemptsVisibility, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Bit 0x8 is selected by mask 0x68, so only the success header's text is refreshed.
   */
  private boolean onChangeOtpErrorMessage(com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.String> OtpErrorMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets bit 0x10. None of the view-writing masks include it, and executeBindingsOn(progressBar)
   * runs on every pass whatever this bit holds.
   */
  private boolean onChangeProgressBarViewModel(app.sharedui.LoaderViewBinding ProgressBarViewModel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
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
      mDirtyFlags = 0;
    }
    // Copied to a local so that every read in this pass uses the same model, even if setViewModel
    // runs meanwhile.
    AddressOtpViewModel viewModel = this.viewModel;
    // These defaults apply when the model or a LiveData value is null: visibility 0
    // (View.VISIBLE), enabled false and text null.
    int viewModelOtpErrorMessageVisibilityGetValue = 0;
    int viewModelOtpReachedMaxAttemptsVisibilityGetValue = 0;
    boolean viewModelResendOtpButtonEnabledGetValue = false;
    java.lang.String viewModelOtpErrorMessageGetValue = null;

    // 0x6f is the union of the four masks below. For example, dirty 0x10 alone skips every read.
    if ((dirtyFlags & 0x6fL) != 0) {
      if ((dirtyFlags & 0x61L) != 0) {
        LiveData<Boolean> viewModelResendOtpButtonEnabled = null;
        if (viewModel != null) {
          viewModelResendOtpButtonEnabled = viewModel.getResendOtpButtonEnabled();
        }
        // Observes the current LiveData in slot 0 and drops the previous one; with a null model
        // the slot is cleared.
        updateLiveDataRegistration(0, viewModelResendOtpButtonEnabled);
        // safeUnbox turns a null value into false, so an unset LiveData leaves the button
        // disabled.
        viewModelResendOtpButtonEnabledGetValue = ViewDataBinding.safeUnbox(
            viewModelResendOtpButtonEnabled != null ? viewModelResendOtpButtonEnabled.getValue() : null);
      }
      if ((dirtyFlags & 0x62L) != 0) {
        LiveData<Integer> viewModelOtpErrorMessageVisibility = null;
        if (viewModel != null) {
          viewModelOtpErrorMessageVisibility = viewModel.getOtpErrorMessageVisibility();
        }
        updateLiveDataRegistration(1, viewModelOtpErrorMessageVisibility);
        viewModelOtpErrorMessageVisibilityGetValue = ViewDataBinding.safeUnbox(
            viewModelOtpErrorMessageVisibility != null ? viewModelOtpErrorMessageVisibility.getValue() : null);
      }
      if ((dirtyFlags & 0x64L) != 0) {
        LiveData<Integer> viewModelOtpReachedMaxAttemptsVisibility = null;
        if (viewModel != null) {
          viewModelOtpReachedMaxAttemptsVisibility = viewModel.getOtpReachedMaxAttemptsVisibility();
        }
        updateLiveDataRegistration(2, viewModelOtpReachedMaxAttemptsVisibility);
        viewModelOtpReachedMaxAttemptsVisibilityGetValue = ViewDataBinding.safeUnbox(
            viewModelOtpReachedMaxAttemptsVisibility != null ? viewModelOtpReachedMaxAttemptsVisibility.getValue() : null);
      }
      if ((dirtyFlags & 0x68L) != 0) {
        LiveData<String> viewModelOtpErrorMessage = null;
        if (viewModel != null) {
          viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
        }
        // Unlike the other values, the String is kept as it is, so a null message reaches setText
        // as null.
        updateLiveDataRegistration(3, viewModelOtpErrorMessage);
        if (viewModelOtpErrorMessage != null) {
          viewModelOtpErrorMessageGetValue = viewModelOtpErrorMessage.getValue();
        }
      }
    }
    // All writes come after all reads. Each write uses the same mask as its read, so a view is
    // written only when its value was just re-read.
    if ((dirtyFlags & 0x61L) != 0) {
      // The submit button's enabled state comes from the resend-enabled value.
      this.otpSubmitButton.setEnabled(viewModelResendOtpButtonEnabledGetValue);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.errorTip.setVisibility(viewModelOtpReachedMaxAttemptsVisibilityGetValue);
    }
    if ((dirtyFlags & 0x68L) != 0) {
      // The success header displays the OTP error message text.
      TextViewBindingAdapter.setText(this.otpSuccessHeader, viewModelOtpErrorMessageGetValue);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.otpSuccessHeader.setVisibility(viewModelOtpErrorMessageVisibilityGetValue);
    }
    // Runs the included loader binding's pending bindings as part of this pass.
    executeBindingsOn(progressBar);
  }
  // dirty flag bits: 0x1 resendOtpButtonEnabled, 0x2 otpErrorMessageVisibility,
  // 0x4 otpReachedMaxAttemptsVisibility, 0x8 otpErrorMessage, 0x10 progressBar,
  // 0x20 viewModel, 0x40 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
