/*
 * Exposes the views of a sort-options layout: a cancel icon, a title layout with its label, a
 * divider, and a RadioGroup with four RadioButton choices for name and price order. The protected
 * constructor initialises ViewDataBinding with the binding component, root and observed-field
 * count, then stores each argument in the field of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SortOptionsBaseBinding extends ViewDataBinding {

    // views
    public final AppCompatImageView cancelIcon;
    public final RadioGroup sortRadioGroup;
    public final RelativeLayout titleLayout;
    public final MafTextView sortByLabel;
    public final View sortDivider;
    /**
     * The four radio buttons arrive as the last four arguments, in the order name ascending, name
     * descending, price max first, price min first. All four share one type, so a subclass that
     * swaps them still compiles.
     */
    public final RadioButton sortByNameAscending;
    public final RadioButton sortByNameDescending;
    public final RadioButton sortByPriceMaxFirst;
    public final RadioButton sortByPriceMinFirst;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    protected SortOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView cancelIcon, RadioGroup sortRadioGroup, RelativeLayout titleLayout, MafTextView sortByLabel, View sortDivider, RadioButton sortByNameAscending, RadioButton sortByNameDescending, RadioButton sortByPriceMaxFirst, RadioButton sortByPriceMinFirst) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelIcon = cancelIcon;
        this.sortRadioGroup = sortRadioGroup;
        this.titleLayout = titleLayout;
        this.sortByLabel = sortByLabel;
        this.sortDivider = sortDivider;
        this.sortByNameAscending = sortByNameAscending;
        this.sortByNameDescending = sortByNameDescending;
        this.sortByPriceMaxFirst = sortByPriceMaxFirst;
        this.sortByPriceMinFirst = sortByPriceMinFirst;
    }
}
