/*
 * Binds a password-reset form driven by a LoginViewModel: a save button, a password field and two
 * text views under a constraint-layout root. The view model's nested password model supplies the
 * password text and a progressVisible LiveData. That LiveData is observed as local field 0, so its
 * changes come back through onFieldChange and re-run only the button's enabled state. Typing flows
 * the other way, through textWatcher, into the nested model's password. Three dirty bits choose
 * which writes executeBindings performs, and the watcher and validation rule are attached only on
 * a full invalidation.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import app.password.PasswordStrengthViewModel;

public class LoginBinding6 extends LoginBinding5  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 3);
        sViewsWithIds.put(R.id.textView, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // writes edits of the password field back to the view model
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and writes it into the nested password model. If the
            // view model or its nested model is null, the edit is dropped.
            String password = EdittextValidation.readText(newPasswordEditText);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                PasswordStrengthViewModel otpViewModel = viewModel.getRestorePasswordViewModel();
                if (otpViewModel != null) {
                    otpViewModel.setPassword(password);
                }
            }
        }
    };

    public LoginBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the save button, 2 the password field, and 3 and 4 the two
        // text views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private LoginBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field, slot 0, is used for the progressVisible LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[1]
            , (com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        this.buttonSaveAndLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.newPasswordEditText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet executeBindings tests 0x7, 0x6 and 0x4. A full
                // invalidation therefore runs every block, including the one-time watcher setup.
                mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the progressVisible LiveData registered by
                // updateLiveDataRegistration(0, ...).
                return onLoadingStateChange((com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLoadingStateChange(com.cysanex.base.viewmodel.SingleLiveEvent<java.lang.Boolean> LoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 marks only progressVisible as changed, so the next pass updates
                        // the button and leaves the password text alone.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 367 is accepted. Any other id is left unset and false is returned.
        if (367 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 triggers both the 0x7 and 0x6 blocks. The nested model is read again, the
            // password is rewritten and the progress LiveData is registered again.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers that id 367 changed, before the rebind is scheduled.
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a flag set during this pass is kept
            // for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue = false;
        com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel viewModel = mViewModel;
        java.lang.String androidTextStringViewModelOtpViewModelPassword = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelProgressVisible1 = null;
        app.password.PasswordStrengthViewModel viewModelOtpViewModel = null;
        java.lang.Boolean viewModelProgressVisibleGetValue = null;

        // Example: after setViewModel the flags are 0x2. Since 0x2 & 0x7 is nonzero this block
        // runs, and since 0x2 & 0x6 is nonzero the password is read too. After a LiveData change
        // alone the flags are 0x1, so the password read is skipped.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.otpViewModel
                    viewModelOtpViewModel = viewModel.getRestorePasswordViewModel();
                }


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelOtpViewModel != null) {
                            // read viewModel.otpViewModel.password
                            androidTextStringViewModelOtpViewModelPassword = viewModelOtpViewModel.getPassword();
                        }
                }


                if (viewModelOtpViewModel != null) {
                    // read viewModel.otpViewModel.progressVisible
                    viewModelProgressVisible1 = viewModelOtpViewModel.getProgressVisible();
                }

            // Replaces the LiveData observed in slot 0 with the current one, or stops observing
            // when it is null, so a new view model's progress changes are tracked.
            updateLiveDataRegistration(0, viewModelProgressVisible1);


            if (viewModelProgressVisible1 != null) {
                // read viewModel.otpViewModel.progressVisible.getValue()
                viewModelProgressVisibleGetValue = viewModelProgressVisible1.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.otpViewModel.progressVisible.getValue())
            androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: progressVisible holding true gives setEnabled(true). Null or false gives
            // setEnabled(false).
            this.buttonSaveAndLogin.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelProgressVisibleGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only for bits 0x2 or 0x4, and passes null when the view model or its nested
            // model is missing.
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.writeText(this.newPasswordEditText, androidTextStringViewModelOtpViewModelPassword);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Guarded by 0x4, which only invalidateAll sets, so setViewModel alone never adds a
            // second watcher.
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.addTextWatcher(this.newPasswordEditText, textWatcher);
            // The rule requires at least one uppercase letter, one digit and one lowercase letter,
            // and eight or more characters.
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.assignValidationRule(this.newPasswordEditText, "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}$");
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.otpViewModel.progressVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
