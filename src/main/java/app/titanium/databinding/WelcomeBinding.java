/*
 * Exposes the welcome screen's continue button, set-up-later text, second container, title and
 * subtitle texts and toolbar as final fields, and inflates that screen from its layout resource.
 * The one-argument inflate passes the default binding component to the two-argument one. That
 * method calls inflateInternal with no parent and attachToParent false, so the root comes back
 * detached and the caller must add it.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public abstract class WelcomeBinding extends ViewDataBinding {

    @NonNull
    public final MafButton continueButton;

    @NonNull
    public final MafTextView setupLaterButton;

    @NonNull
    public final RelativeLayout secondContainer;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final MafTextView subtitleText;

    @NonNull
    public final View toolbar;

    /**
     * Each view is assigned once here; the subclass supplies them in this parameter order.
     */
    protected WelcomeBinding(Object bindingComponent, View root, int localFieldCount, MafButton continueButton, MafTextView setupLaterButton, RelativeLayout secondContainer, MafTextView titleText, MafTextView subtitleText, View toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.continueButton = continueButton;
        this.setupLaterButton = setupLaterButton;
        this.secondContainer = secondContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolbar = toolbar;
    }

    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_carrefour_pay_welcome, null, false, bindingComponent);
    }

}
