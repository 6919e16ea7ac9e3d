/*
 * Abstract data-binding base for a card section layout. It holds final references to the section's
 * title, divider, card list, loader, empty-state view and a nested toggle-row binding, so code can
 * reach them without view lookups. A concrete subclass supplies all of them through the protected
 * constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.feature.braze.view.customviews.BrazeEmptyCardView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class BrazeCardBinding extends ViewDataBinding {

    public final LoaderViewBinding loadingView;
    public final BrazeEmptyCardView emptyCard;
    public final ToggleRowBinding includedHeader;
    public final RelativeLayout container;
    public final View divider;
    public final RecyclerView cardList;
    public final MafTextView titleText;

    protected BrazeCardBinding(Object _bindingComponent, View _root, int _localFieldCount, LoaderViewBinding loadingView, BrazeEmptyCardView emptyCard, ToggleRowBinding includedHeader, RelativeLayout container, View divider, RecyclerView cardList, MafTextView titleText) {
        // The library base records the binding component, root view and observed-field count
        // first; each view argument is then stored unchanged in its field.
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
        this.emptyCard = emptyCard;
        this.includedHeader = includedHeader;
        this.container = container;
        this.divider = divider;
        this.cardList = cardList;
        this.titleText = titleText;
    }
}
