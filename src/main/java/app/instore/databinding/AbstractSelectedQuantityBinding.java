/*
 * Gives typed access to a selected-quantity badge: an icon, the quantity text and the FrameLayout
 * root. SelectedQuantityBindingImpl maps these from the inflated layout and passes them to the
 * constructor. No bindable variables are declared, so the fields serve code that sets the views
 * directly.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractSelectedQuantityBinding extends ViewDataBinding {
    public final AppCompatImageView selectedQuantityIcon;
    public final FrameLayout rootLayout;
    public final MafTextView quantityText;
    protected AbstractSelectedQuantityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView selectedQuantityIcon, FrameLayout rootLayout, MafTextView quantityText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectedQuantityIcon = selectedQuantityIcon;
        this.rootLayout = rootLayout;
        this.quantityText = quantityText;
    }

    
}
