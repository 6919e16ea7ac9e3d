/*
 * Holds final references to the views of a pull-to-refresh list screen, two of them nested
 * bindings for included layouts. A concrete subclass passes them once through the protected
 * constructor, and nothing here reacts to a refresh.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ErrorLayoutBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

/**
 * Base binding for a pull-to-refresh list with toolbar, empty-history text, error layout and
 * progress bar.
 */
public abstract class RefreshableListBinding extends ViewDataBinding {

    /**
     * Included layouts come in as bindings, so their inner views are reached through these objects
     * instead of by id lookups here.
     */
    public final ErrorLayoutBinding includedErrorLayout;
    public final RecyclerView recyclerList;
    public final IconContainerBinding includedProgressBar;
    public final SwipeRefreshLayout refreshLayout;
    public final MafTextView noTransactionHistoryText;
    public final CarrefourToolbar toolbar;

    /**
     * Each argument has its own type and is stored as given; the base receives the component, root
     * and observed-field count first.
     */
    protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorLayoutBinding includedErrorLayout, RecyclerView recyclerList, IconContainerBinding includedProgressBar, SwipeRefreshLayout refreshLayout, MafTextView noTransactionHistoryText, CarrefourToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedErrorLayout = includedErrorLayout;
        this.recyclerList = recyclerList;
        this.includedProgressBar = includedProgressBar;
        this.refreshLayout = refreshLayout;
        this.noTransactionHistoryText = noTransactionHistoryText;
        this.toolbar = toolbar;
    }
}
