/*
 * Binds fragment_sns_no_address_no_payment. Ten child references, one of them a nested
 * LoaderViewBinding, are stored in the constructor, and three String variables are marked
 * bindable. Abstract setters exist for the phone number and the email. Static inflate methods
 * build the binding, the shorter one supplying DataBindingUtil's default component to the
 * deprecated longer one.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SnsNoAddressNoPaymentBinding extends ViewDataBinding {
    @NonNull
    public final MafButton confirmButton;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final AppCompatImageView infoIcon;
    /**
     * noAddressLayout and noPaymentLayout are both ConstraintLayout and adjacent parameters, so
     * swapping them compiles and binds each name to the other's layout.
     */
    @NonNull
    public final ConstraintLayout noAddressLayout;
    @NonNull
    public final ConstraintLayout noPaymentLayout;
    @NonNull
    public final LinearLayout actionsLayout;
    /**
     * A nested binding rather than a View: its views are reached through its own fields and its
     * root through getRoot().
     */
    @NonNull
    public final LoaderViewBinding addressView;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView bodyText;
    @NonNull
    public final MafTextView buttonText;

    /**
     * The three String variables start null until assigned.
     */
    @Bindable
    protected String mPhoneNumber;
    @Bindable
    protected String mEmail;
    @Bindable
    protected String mMessage;

    protected SnsNoAddressNoPaymentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, MafButton confirmButton, AppCompatImageView closeIcon,
        AppCompatImageView infoIcon, ConstraintLayout noAddressLayout,
        ConstraintLayout noPaymentLayout, LinearLayout actionsLayout, LoaderViewBinding addressView,
        MafTextView titleText, MafTextView bodyText, MafTextView buttonText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
        this.infoIcon = infoIcon;
        this.noAddressLayout = noAddressLayout;
        this.noPaymentLayout = noPaymentLayout;
        this.actionsLayout = actionsLayout;
        this.addressView = addressView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.buttonText = buttonText;
    }

    /**
     * Abstract; the subclass implementation decides how the number reaches the views.
     */
    public abstract void setPhoneNumber(String phoneNumber);

    public abstract void setEmail(String email);

    @NonNull
    public static SnsNoAddressNoPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return SnsNoAddressNoPaymentBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SnsNoAddressNoPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this class, so the layout must generate a subclass of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_sns_no_address_no_payment, root, attachToRoot, component);
    }
}
