package app.databinding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding.ErrorLayoutBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

/**
 * Base binding for a pull-to-refresh list with toolbar, title, error content and empty state.
 */
public abstract class RefreshableListBinding extends ViewDataBinding {

    /**
     * Typed ErrorLayoutBinding; go by the type, not the field name.
     */
    public final ErrorLayoutBinding includedContent;
    public final RecyclerView recyclerList;
    public final IconContainerBinding includedEmptyState;
    public final SwipeRefreshLayout refreshLayout;
    public final MafTextView titleText;
    public final CarrefourToolbar toolbar;

    /**
     * Both nested bindings are passed in already built; this constructor only stores them.
     */
    protected RefreshableListBinding(Object _bindingComponent, View _root, int _localFieldCount, ErrorLayoutBinding includedContent, RecyclerView recyclerList, IconContainerBinding includedEmptyState, SwipeRefreshLayout refreshLayout, MafTextView titleText, CarrefourToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedContent = includedContent;
        this.recyclerList = recyclerList;
        this.includedEmptyState = includedEmptyState;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }
}
