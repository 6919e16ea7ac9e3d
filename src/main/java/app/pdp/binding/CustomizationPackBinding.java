/*
 * Holds the nine views of the customization pack layout as final public fields, so callers reach
 * them without lookups. A subclass maps the inflated view tree and passes each view into the
 * protected constructor. That constructor hands the binding component, root and local field count
 * to ViewDataBinding, then stores the views; being final, they are set once and never reassigned.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CustomizationPackBinding extends ViewDataBinding {

    public final MafButton firstButton;

    public final MafButton secondButton;

    public final MafButton thirdButton;

    public final LinearLayout firstLayout;

    public final LinearLayout secondLayout;

    public final RecyclerView recyclerView;

    public final MafTextView tvClose;

    /**
     * Filled from the view with id tv_forceScanOK by CustomizationPackBindingImpl.
     */
    public final MafTextView tvForceScanOK;

    public final MafTextView tvTitle;

    /**
     * The buttons', layouts' and list's parameter names follow position, not the view ids; the
     * three text views are named by their ids. Order: three buttons, two layouts, the list, then
     * three text views.
     */
    protected CustomizationPackBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       MafButton firstButton, MafButton secondButton,
                                       MafButton thirdButton, LinearLayout firstLayout,
                                       LinearLayout secondLayout, RecyclerView recyclerView,
                                       MafTextView tvClose, MafTextView tvForceScanOK,
                                       MafTextView tvTitle) {
        // Java requires the superclass to be initialised first, before any final field here can be
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.recyclerView = recyclerView;
        this.tvClose = tvClose;
        this.tvForceScanOK = tvForceScanOK;
        this.tvTitle = tvTitle;
    }

}
