/*
 * Gives typed access to a dialog layout holding a switch, three text views and an included toolbar
 * that is reached through its own binding. Both inflate overloads inflate that layout through
 * inflateInternal with no parent and without attaching, so the caller must place the returned root
 * view itself. The single-argument form only adds the default binding component.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

public abstract class PayOptionsDialogBinding extends ViewDataBinding {

    protected PayOptionsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Switch optionSwitch, com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText, com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText
        , com.jalladex.carrefouruae.landeria.mafviews.MafTextView descriptionText, app.titanium.databinding.ToolbarPromotionsPdfListBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionSwitch = optionSwitch;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.toolbarLayout = toolbarLayout;
    }
    public final android.widget.Switch optionSwitch;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView descriptionText;
    /**
     * The included toolbar is held as a binding object, not a view, so its views are reached
     * through that binding's own fields.
     */
    public final app.titanium.databinding.ToolbarPromotionsPdfListBinding toolbarLayout;
    @NonNull
    public static PayOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayOptionsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent the root's layout parameters from the layout file are not applied;
        // the container that later receives the view supplies its own.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_carrefour_pay_options, null, false, component);
    }

}
