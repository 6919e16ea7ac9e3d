/*
 * Abstract binding for a login layout that stores eight views as public final fields and keeps a
 * protected LoginViewModel reference for subclasses. The constructor forwards the root and field
 * count to ViewDataBinding before storing the views. Setting the view model is left to the
 * abstract setViewModel, so the concrete subclass decides how the model reaches the views.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.login.viewmodel.LoginViewModel;
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.tips.TipError;

/**
 * Data binding for a login layout.
 *
 * <p>Holds references to password fields, buttons, text views
 * and an error tip.</p>
 */
public abstract class LoginBinding7 extends ViewDataBinding {

    /**
     * Holds whatever the concrete setViewModel stores; nothing in this class assigns it, so it is
     * null until a subclass does.
     */
    protected LoginViewModel viewModel;

    @NonNull
    public final MafButton buttonSaveAndLogin;

    @NonNull
    public final MafTextView headingText1;

    @NonNull
    public final MafTextView infoText1;

    @NonNull
    public final MafTextView footerText;

    @NonNull
    public final MafButton buttonLoginWithSecurityCode;

    @NonNull
    public final PasswordEdittext newPasswordEditText;

    @NonNull
    public final PasswordEdittext oldPasswordEditText;

    @NonNull
    public final TipError tipError;

    /**
     * Parameter order differs from field order, so subclasses must pass views in this order. The
     * view named loginCardSignInCardProviderTv is stored as footerText.
     */
    protected LoginBinding7(Object bindingComponent, View root, int fieldCount, @NonNull MafButton buttonSaveAndLogin, @NonNull MafButton buttonLoginWithSecurityCode, @NonNull TipError tipError,
                            @NonNull PasswordEdittext newPasswordEditText, @NonNull PasswordEdittext oldPasswordEditText, @NonNull MafTextView headingText1, @NonNull MafTextView infoText1, @NonNull MafTextView loginCardSignInCardProviderTv) {
        super(bindingComponent, root, fieldCount);
        this.buttonSaveAndLogin = buttonSaveAndLogin;
        this.buttonLoginWithSecurityCode = buttonLoginWithSecurityCode;
        this.tipError = tipError;
        this.newPasswordEditText = newPasswordEditText;
        this.oldPasswordEditText = oldPasswordEditText;
        this.headingText1 = headingText1;
        this.infoText1 = infoText1;
        this.footerText = loginCardSignInCardProviderTv;
    }

    /**
     * Implemented by the concrete binding; the parameter is nullable, so implementations must
     * handle a cleared view model.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
