/*
 * Holds the badge text view and the current promo badge data; PrinoNixBinding implements the
 * setter and turns that data into text, background and text color.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.promobadges.PromoBadgesUiData;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractPrinoNixBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView badgeText;
    /**
     * Read by PrinoNixBinding.executeBindings; null there clears the badge text and background and
     * sets the text color to 0.
     */
    protected PromoBadgesUiData promoBadgesData;

    protected AbstractPrinoNixBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeText = badgeText;
    }

    /**
     * Accepts null. PrinoNixBinding marks the data dirty and requests a rebind.
     */
    public abstract void setPromoBadgesData(@Nullable PromoBadgesUiData data);
}
