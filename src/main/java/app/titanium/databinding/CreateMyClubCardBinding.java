/*
 * Exposes the create-card screen's button, three text views, set-up-later text and toolbar as
 * non-null final fields, and inflates that screen from its layout resource. The one-argument
 * inflate forwards to the two-argument one with the default binding component, and that method
 * calls inflateInternal. Because no parent is passed and attachToParent is false, the returned
 * binding's root is detached and the caller must add it to a view hierarchy.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public abstract class CreateMyClubCardBinding extends ViewDataBinding {

    @NonNull
    public final MafButton createCardButton;

    @NonNull
    public final MafTextView setupLaterButton;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final MafTextView subtitleText;

    @NonNull
    public final MafTextView detailText;

    @NonNull
    public final View toolbar;

    /**
     * Assigns each view once; subclasses supply them already cast, in this parameter order.
     */
    protected CreateMyClubCardBinding(Object bindingComponent, View root, int localFieldCount, MafButton createCardButton, MafTextView setupLaterButton, MafTextView titleText, MafTextView subtitleText, MafTextView detailText, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.createCardButton = createCardButton;
        this.setupLaterButton = setupLaterButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static CreateMyClubCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the binding component set globally through DataBindingUtil, which is null when none
        // was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CreateMyClubCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (CreateMyClubCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carrefour_pay_create_myclubcard, null, false, bindingComponent);
    }

}
