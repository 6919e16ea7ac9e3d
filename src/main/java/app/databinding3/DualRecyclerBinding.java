package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Exposes the help center article page's section list and tag list. It declares no inflate
 * method of its own.
 */
public abstract class DualRecyclerBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView sectionList;
    @NonNull
    public final RecyclerView tagList;

    /**
     * Argument order decides which list becomes sectionList. Both share one type, so a swap still
     * compiles.
     */
    protected DualRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView sectionList, RecyclerView tagList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionList = sectionList;
        this.tagList = tagList;
    }
}
