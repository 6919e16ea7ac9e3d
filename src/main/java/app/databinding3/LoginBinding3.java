/*
 * Concrete binding that ties a LoginViewModel to the password login views. Bits in dirtyFlags
 * record what changed, and executeBindings reads and clears them, then pushes only the affected
 * values into the views. Two LiveData sources of the password view model are observed through
 * slots 0 and 1, and onFieldChange turns their events into dirty bits. Text typed into the
 * password field returns to the view model through passwordListener, which makes that field
 * two-way.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.viewmodel.SingleLiveEvent;
import com.cysanex.base.viewmodel.SingleLiveEvent2;
import ui.password.PasswordViewModel;

public class LoginBinding3 extends LoginBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout8;
    /**
     * This is the inverse side of the password binding, attached in executeBindings on a full
     * invalidation. It does nothing while the view model or its password view model is null, so
     * text typed before setViewModel is not kept.
     */
    @NonNull
    private InverseBindingListener passwordListener  = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text of the password field back into the view model
            String passwordFieldtext = EdittextValidation.readText(passwordEditText);
            LoginViewModel viewModel = LoginBinding3.this.viewModel;
            if (viewModel != null) {
                PasswordViewModel passwordViewmodel =
                        viewModel.getPasswordViewModel();
                if (passwordViewmodel != null) {
                    passwordViewmodel.setPassword(passwordFieldtext);
                }
            }
        }
    };
    /**
     * The bits mean: 1 is a loading change, 2 is a password data change, 4 is a view model
     * replacement and 8 is a full invalidation. The value starts as -1, which sets all bits, and
     * the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1L;

    /**
     * Slots 4 to 8 hold views found only by id. Slots 1 to 3 are not listed here; the constructor
     * reads them as the continue button, the signup text and the password field.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( R.id.textView, 4 );
        sViewsWithIds.put( R.id.forget_password_label, 5 );
        sViewsWithIds.put( R.id.constraintLayout3, 6 );
        sViewsWithIds.put( R.id.otpToLoginCTA, 7 );
        sViewsWithIds.put( R.id.textView2, 8 );
    }

    public LoginBinding3( @NonNull DataBindingComponent bindingComponent, @NonNull View root) 
    {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 9, sIncludes, sViewsWithIds ) );
    }

    private LoginBinding3( @NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) 
    {
        super( bindingComponent, root, 2
            , (ConstraintLayout) bindings[6], (MafTextView) bindings[5], (MafButton) bindings[1], (MafTextView) bindings[7], (PasswordEdittext) bindings[3], (MafTextView) bindings[2], (MafTextView) bindings[4], (MafTextView) bindings[8]
        );
        // Views with expressions have their tags cleared once located. The root is not passed to
        // the superclass, so it is kept in rootLayout8.
        this.loginContinueButton.setTag( null );
        this.rootLayout8 = ( ConstraintLayout ) bindings[0];
        this.rootLayout8.setTag( null );
        this.passwordEditText.setTag( null );
        this.signupText.setTag( null );
        this.setRootTag( root );
        this.invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized ( this )
        {
            // Every mask tested in executeBindings contains 8, so this rebinds all views and also
            // installs the text watcher and validation rule.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if ( this.dirtyFlags != 0L ) {
                return true;
                }
        }
        return false;
    }

    public boolean setVariable( int variableId, @Nullable Object variableValue )
    {
        boolean variableSet = true;
        // Only id 367 is recognised and sent to setViewModel; any other id returns false, so the
        // caller knows it was not applied.
        if ( 367 == variableId )
        {
            this.setViewModel( (com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel) variableValue );
        }
        else
        {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel ViewModel )
    {
        this.viewModel = ViewModel;
        synchronized ( this )
        {
            // Masks 13, 12 and 14 contain 4, so the next pass re-reads loading, password and
            // password data. Mask 8 does not contain 4, so the watcher is not added again.
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged( 367 );
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( int localFieldId, @Nullable Object object, int fieldId )
    {
        switch ( localFieldId )
        {
            case 0:
            {
                return this.onChangeLoadingState( ( SingleLiveEvent ) object, fieldId );
            }
            case 1:
            {
                return this.onChangePasswordText( ( SingleLiveEvent2 ) object, fieldId );
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        boolean transFormedLoadingState0 = false;
        String viewModelPasswordPassword = null;
        String viewModelPasswordpasswordData1 = null;
        synchronized ( this )
        {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are updating sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LoginViewModel ViewModel = this.viewModel;
        PasswordViewModel passwordViewmodel = null;
        LiveData<Boolean> viewModelPasswordLoading = null;
        LiveData<String> viewModelPasswordPasswordpasswordData = null;
        // 15 is the union of all bits. A null view model leaves every value at its default, false
        // or null.
        if ( ( dirtyFlags & 15L ) != 0 )
        {
            if ( ViewModel != null ) {
                passwordViewmodel = ViewModel.getPasswordViewModel();
            } else {
                passwordViewmodel = null;
            }
            if ( ( dirtyFlags & 13L ) != 0 ) {
                if ( passwordViewmodel != null ) {
                    viewModelPasswordLoading = passwordViewmodel.getLoading();
                }
                // Registering, even with null, replaces whatever slot 0 observed before, so a
                // replaced view model stops delivering old loading events; safeUnbox maps null to
                // false.
                this.updateLiveDataRegistration( 0, viewModelPasswordLoading );
                transFormedLoadingState0 = ViewDataBinding.safeUnbox( viewModelPasswordLoading != null ? (Boolean) viewModelPasswordLoading.getValue() : null );
            }
            if ( ( dirtyFlags & 12L ) != 0 )
            {
                if ( passwordViewmodel != null )
                {
                viewModelPasswordPassword = passwordViewmodel.getPassword(); }
            }
            if ( ( dirtyFlags & 14L ) != 0 )
            {
                if ( passwordViewmodel != null )
                {
                viewModelPasswordPasswordpasswordData = passwordViewmodel.getPasswordData();
                }
                this.updateLiveDataRegistration( 1, viewModelPasswordPasswordpasswordData );
                if ( viewModelPasswordPasswordpasswordData != null )
                {
                    viewModelPasswordpasswordData1 = (String) viewModelPasswordPasswordpasswordData.getValue();
                }
            }
        }
        if ( ( dirtyFlags & 13L ) != 0 )
        {
            // For example, a loading event sets bit 1; 1 & 13 is non-zero, so the button's enabled
            // state is refreshed, but 1 & 12 is zero, so the password text is left alone.
            this.loginContinueButton.setEnabled( transFormedLoadingState0 );
        }
        if ( ( dirtyFlags & 12L ) != 0 )
        {
            // Only bits 4 and 8 reach this step, and no observed field sets them, so the field is
            // not rewritten while the user types.
            EdittextValidation.writeText( this.passwordEditText, viewModelPasswordPassword );

        }
        if ( ( dirtyFlags & 8L ) != 0 )
        {
            EdittextValidation.addTextWatcher( this.passwordEditText , this.passwordListener );
            // The rule requires an uppercase letter, a digit, a lowercase letter and at least
            // eight characters, so "Abcdefg1" matches and "abcdefg1" does not.
            EdittextValidation.assignValidationRule( this.passwordEditText, "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}$" );
        }
        if ( ( dirtyFlags & 14L ) != 0 )
        {
            TextViewBindingAdapter.setText( this.signupText,  viewModelPasswordpasswordData1 );
        }
    }

    /**
     * Both handlers act only when the reported field id is 0; any other id returns false and
     * requests no rebind.
     */
    private boolean onChangeLoadingState( SingleLiveEvent<Boolean> LoadingState, int LocalFieldId )
    {
        if ( LocalFieldId == 0 )
        {
            synchronized ( this )
            {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePasswordText( SingleLiveEvent2<String> PasswordText, int LocalFieldId )
    {
        if ( LocalFieldId == 0 )
        {
            synchronized ( this )
            {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


}
