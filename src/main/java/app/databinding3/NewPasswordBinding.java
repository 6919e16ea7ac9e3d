/*
 * Connects a LoginViewModel, and the NewPasswordViewModel it returns, to two PasswordEdittext
 * fields, two MafButtons, a TipError and MafTextViews. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes those bits, reads only the values
 * whose bits are set, re-registers the four LiveData it observes under local ids 0 to 3, and
 * writes the views. A LiveData change returns through onFieldChange, which sets that id's bit and
 * so triggers a narrower pass. The two InverseBindingListener fields carry typed text the other
 * way, into the NewPasswordViewModel.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NewPasswordBinding extends LoginBinding7 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slots 7 and 8 are located by id, and mapBindings finds the other views through
        // their binding tags. That is why nine slots are mapped even though this table has only
        // two entries.
        sViewsWithIds.put(R.id.textView4, 7);
        sViewsWithIds.put(R.id.textView, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener passwordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of newPasswordEditText through EdittextValidation.readText.
            // It stores the text with setConfirmPassword only when both viewModel and its
            // NewPasswordViewModel are non-null. executeBindings writes the same confirmPassword
            // back into newPasswordEditText, so this field and that property form one two-way
            // pair.
            java.lang.String callbackArg_0 = com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.readText(newPasswordEditText);
            // viewModel.newPasswordViewModel != null
            boolean viewModelNewPasswordViewModelJavaLangObjectNull = false;
            // viewModel.newPasswordViewModel
            com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel viewModelNewPasswordViewModel = null;
            // viewModel
            com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel viewModel = NewPasswordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPasswordViewModel = viewModel.getNewPasswordViewModel();

                viewModelNewPasswordViewModelJavaLangObjectNull = (viewModelNewPasswordViewModel) != (null);
                if (viewModelNewPasswordViewModelJavaLangObjectNull) {


                    viewModelNewPasswordViewModel.setConfirmPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guard chain for oldPasswordEditText. Input typed before setViewModel is lost
     * rather than buffered.
     */
    private androidx.databinding.InverseBindingListener confirmPasswordWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // oldPasswordEditText pairs with the view model's newPassword: this listener stores
            // into it, and executeBindings writes it back into the same field.
            java.lang.String callbackArg_0 = com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.readText(oldPasswordEditText);
            // viewModel.newPasswordViewModel != null
            boolean viewModelNewPasswordViewModelJavaLangObjectNull = false;
            // viewModel.newPasswordViewModel
            com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel viewModelNewPasswordViewModel = null;
            // viewModel
            com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel viewModel = NewPasswordBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelNewPasswordViewModel = viewModel.getNewPasswordViewModel();

                viewModelNewPasswordViewModelJavaLangObjectNull = (viewModelNewPasswordViewModel) != (null);
                if (viewModelNewPasswordViewModelJavaLangObjectNull) {


                    viewModelNewPasswordViewModel.setNewPassword(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public NewPasswordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NewPasswordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 4 reserves the observer slots that updateLiveDataRegistration uses with
        // ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[2]
            , (com.jalladex.carrefouruae.landeria.tips.TipError) bindings[6]
            , (com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext) bindings[4]
            , (com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.buttonSaveAndLogin.setTag(null);
        this.buttonLoginWithSecurityCode.setTag(null);
        this.tipError.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newPasswordEditText.setTag(null);
        this.oldPasswordEditText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // invalidateAll runs after every field is assigned, because the rebind it requests reads
        // those fields and attaches the watchers.
        invalidateAll();
    }

    /**
     * Bit map used throughout this class: 0x1 is the confirm-visible state (id 0), 0x2 the minimum
     * length (id 1), 0x4 password visible (id 2), 0x8 the error message (id 3), 0x10 viewModel and
     * 0x20 a full refresh. Setting only 0x20 is enough, because every mask in executeBindings
     * includes it; for example, 0x20 & 0x32 is non-zero.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 367 is accepted, the same id that setViewModel passes to notifyPropertyChanged.
        // Any other id returns false, which tells the caller that this binding has no such
        // variable.
        if (367 == variableId) {
            setViewModel((com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, which may be null, and marks only bit 0x10. The next pass therefore
     * re-reads every value and re-registers all four LiveData. It does not attach the text
     * watchers again, because the check for 0x20 alone fails.
     */
    @Override
    public void setViewModel(@Nullable com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that executeBindings gave to updateLiveDataRegistration. An
        // unknown id returns false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstFlag((SingleLiveEvent2<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCount((SingleLiveEvent2<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeSecondFlag((SingleLiveEvent2<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeMessage((SingleLiveEvent2<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstFlag(SingleLiveEvent2<java.lang.Boolean> ViewModelNewPasswordViewModelVisibleConfirmState, int fieldId) {
        // fieldId 0 is what a LiveData observer reports for a new value. Returning true makes the
        // base class request a rebind, and bit 0x1 limits that pass to the confirm-visible read
        // and buttonSaveAndLogin.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(SingleLiveEvent2<java.lang.Integer> ViewModelNewPasswordViewModelMinPasswordLength, int fieldId) {
        // Bit 0x2 limits the next pass to re-reading the minimum length and applying it to
        // tipError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondFlag(SingleLiveEvent2<java.lang.Boolean> ViewModelNewPasswordViewModelPasswordVisible, int fieldId) {
        // Bit 0x4 limits the next pass to passwordVisible and the enabled state of
        // buttonLoginWithSecurityCode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMessage(SingleLiveEvent2<java.lang.String> ViewModelNewPasswordViewModelErrorMessage, int fieldId) {
        // Bit 0x8 limits the next pass to the error message and the text of tipError.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and requests another rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData viewModelNewPasswordViewModelVisibleConfirmState = null;
        boolean visibleConfirm = false;
        int intErrorCodePasswordErrorCode = 0;
        androidx.lifecycle.LiveData viewModelNewPasswordViewModelPasswordVisible = null;
        int minPasswordLength = 0;
        java.lang.String javaLangStringViewModelSessionPassword = null;
        androidx.lifecycle.LiveData viewModelNewPasswordViewModelMinPasswordLength = null;
        com.jalladex.carrefouruae.feature.login.viewmodel.NewPasswordViewModel viewModelNewPasswordViewModel = null;
        java.lang.Boolean viewModelNewPasswordViewModelVisibleConfirmStateGetValue = null;
        java.lang.Boolean viewModelNewPasswordViewModelPasswordVisibleGetValue = null;
        java.lang.Integer viewModelNewPasswordViewModelMinPasswordLengthGetValue = null;
        java.lang.String viewModelNewPasswordViewModelConfirmPasswordValue = null;
        java.lang.String viewModelNewPasswordViewModelNewPasswordValue = null;
        java.lang.String javaLangStringViewModelNewPasswordViewModelErrorMessageGetValue = null;
        com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData viewModelNewPasswordViewModelErrorMessage = null;
        boolean viewModelNewPasswordViewModelPasswordVisibleGetValueJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Session password and error code come from plain getters, not LiveData, so they are
            // refreshed only when viewModel is set or on a full refresh.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sessionPassword
                        javaLangStringViewModelSessionPassword = viewModel.getSessionPassword();
                        // read viewModel.errorCode
                        intErrorCodePasswordErrorCode = viewModel.getErrorCode();
                    }
            }
            // read viewModel.newPasswordViewModel
            viewModelNewPasswordViewModel = ((viewModel != null) ? viewModel.getNewPasswordViewModel() : null);

            if ((dirtyFlags & 0x31L) != 0) {

                    // read viewModel.newPasswordViewModel.visibleConfirmState
                    viewModelNewPasswordViewModelVisibleConfirmState = ((viewModelNewPasswordViewModel != null) ? viewModelNewPasswordViewModel.getConfirmPasswordVisible() : null);
                    // Registering under id 0 even when the value is null drops any observer on a
                    // previous LiveData, so a replaced or removed model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelNewPasswordViewModelVisibleConfirmState);


                    // read viewModel.newPasswordViewModel.visibleConfirmState.value
                    viewModelNewPasswordViewModelVisibleConfirmStateGetValue = ((viewModelNewPasswordViewModelVisibleConfirmState != null) ? (java.lang.Boolean) viewModelNewPasswordViewModelVisibleConfirmState.getValue() : null);

                // read ViewDataBinding.safeUnbox(viewModel.newPasswordViewModel.visibleConfirmState.value)
                visibleConfirm = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewPasswordViewModelVisibleConfirmStateGetValue);
            }
            // newPassword and confirmPassword are plain values, not observed LiveData. Text stored
            // by the watchers therefore sets no bit, and the fields are not rewritten while the
            // user types.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModelNewPasswordViewModel != null) {
                        // read viewModel.newPasswordViewModel.newPassword.value
                        viewModelNewPasswordViewModelNewPasswordValue = viewModelNewPasswordViewModel.getNewPassword();
                        // read viewModel.newPasswordViewModel.confirmPassword.value
                        viewModelNewPasswordViewModelConfirmPasswordValue = viewModelNewPasswordViewModel.getConfirmPassword();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelNewPasswordViewModel != null) {
                        // read viewModel.newPasswordViewModel.minPasswordLength
                        viewModelNewPasswordViewModelMinPasswordLength = viewModelNewPasswordViewModel.getMinPasswordLength();
                    }
                    updateLiveDataRegistration(1, viewModelNewPasswordViewModelMinPasswordLength);


                    if (viewModelNewPasswordViewModelMinPasswordLength != null) {
                        // read viewModel.newPasswordViewModel.minPasswordLength.value
                        viewModelNewPasswordViewModelMinPasswordLengthGetValue = (java.lang.Integer) viewModelNewPasswordViewModelMinPasswordLength .getValue();
                    }

                // read ViewDataBinding.safeUnbox(viewModel.newPasswordViewModel.minPasswordLength.value)
                minPasswordLength = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewPasswordViewModelMinPasswordLengthGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelNewPasswordViewModel != null) {
                        // read viewModel.newPasswordViewModel.passwordVisible
                        viewModelNewPasswordViewModelPasswordVisible = viewModelNewPasswordViewModel.getPasswordVisible();
                    }
                    updateLiveDataRegistration(2, viewModelNewPasswordViewModelPasswordVisible);


                    if (viewModelNewPasswordViewModelPasswordVisible != null) {
                        // read viewModel.newPasswordViewModel.passwordVisible.value
                        viewModelNewPasswordViewModelPasswordVisibleGetValue = (java.lang.Boolean) viewModelNewPasswordViewModelPasswordVisible .getValue();
                    }

                // read ViewDataBinding.safeUnbox(viewModel.newPasswordViewModel.passwordVisible.value)
                viewModelNewPasswordViewModelPasswordVisibleGetValueJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNewPasswordViewModelPasswordVisibleGetValue);
            }
            // When the model or its errorMessage LiveData is null, the text stays null and
            // tipError is given null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModelNewPasswordViewModel != null) {
                        // read viewModel.newPasswordViewModel.errorMessage
                        viewModelNewPasswordViewModelErrorMessage = viewModelNewPasswordViewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(3, viewModelNewPasswordViewModelErrorMessage);


                    if (viewModelNewPasswordViewModelErrorMessage != null) {
                        // read viewModel.newPasswordViewModel.errorMessage.value
                        javaLangStringViewModelNewPasswordViewModelErrorMessageGetValue = (java.lang.String) viewModelNewPasswordViewModelErrorMessage .getValue();
                    }
            }
        }
        // All reads finish before any view is touched. Each write repeats the mask of the read
        // that feeds it, so when dirtyFlags is 0x8 only the text of tipError is set.
        if ((dirtyFlags & 0x31L) != 0) {

            this.buttonSaveAndLogin.setEnabled(visibleConfirm);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.buttonLoginWithSecurityCode.setEnabled(viewModelNewPasswordViewModelPasswordVisibleGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.tipError, javaLangStringViewModelNewPasswordViewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.tipError.setVisibility(minPasswordLength);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.writeText(this.newPasswordEditText, viewModelNewPasswordViewModelConfirmPasswordValue);
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.writeText(this.oldPasswordEditText, viewModelNewPasswordViewModelNewPasswordValue);
            TextViewBindingAdapter.setText(this.footerText, javaLangStringViewModelSessionPassword);
            this.footerText.setVisibility(intErrorCodePasswordErrorCode);
        }
        // Only a pass with the full-refresh bit reaches here. The watchers and the rule are
        // therefore attached on the constructor's pass and on later invalidateAll calls, but not
        // after setViewModel or LiveData changes.
        if ((dirtyFlags & 0x20L) != 0) {

            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.addTextWatcher(this.newPasswordEditText, (androidx.databinding.InverseBindingListener)passwordWatcher);
            // The pattern requires at least one uppercase letter, one digit and one lowercase
            // letter, and eight or more characters. Passw0rd matches, while password1 fails
            // because it lacks an uppercase letter.
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.assignValidationRule(this.newPasswordEditText, "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}$");
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.addTextWatcher(this.oldPasswordEditText, (androidx.databinding.InverseBindingListener)confirmPasswordWatcher);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
