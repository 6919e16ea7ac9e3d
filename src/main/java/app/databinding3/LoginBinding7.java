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
     * Stored by subclasses through setViewModel. It is not assigned here.
     */
    protected LoginViewModel viewModel;

    @NonNull
    public final MafButton createPasswordButton;

    @NonNull
    public final MafTextView headingText1;

    @NonNull
    public final MafTextView infoText1;

    @NonNull
    public final MafTextView layoutDigitalException;

    @NonNull
    public final MafButton loginCardSignInCardBtn;

    @NonNull
    public final PasswordEdittext passwordEdittext;

    @NonNull
    public final PasswordEdittext passwordEdittext1;

    @NonNull
    public final TipError tempLimitError;

    /**
     * Parameter order differs from field order, so subclasses must pass views in this order. The
     * view named loginCardSignInCardProviderTv is stored as layoutDigitalException.
     */
    protected LoginBinding7(Object bindingComponent, View root, int fieldCount, @NonNull MafButton createPasswordButton, @NonNull MafButton loginCardSignInCardBtn, @NonNull TipError tempLimitError,
                            @NonNull PasswordEdittext passwordEdittext, @NonNull PasswordEdittext passwordEdittext1, @NonNull MafTextView headingText1, @NonNull MafTextView infoText1, @NonNull MafTextView loginCardSignInCardProviderTv) {
        super(bindingComponent, root, fieldCount);
        this.createPasswordButton = createPasswordButton;
        this.loginCardSignInCardBtn = loginCardSignInCardBtn;
        this.tempLimitError = tempLimitError;
        this.passwordEdittext = passwordEdittext;
        this.passwordEdittext1 = passwordEdittext1;
        this.headingText1 = headingText1;
        this.infoText1 = infoText1;
        this.layoutDigitalException = loginCardSignInCardProviderTv;
    }

    /**
     * Each subclass stores the model and schedules its own rebind.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);
}
