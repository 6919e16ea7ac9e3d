/*
 * Binds one help-center SearchResult to three text views under a RelativeLayout root.
 * setSearchResult or setVariable(282, …) stores the result, sets dirty bit 1 and requests a
 * rebind, while invalidateAll sets bit 2. executeBindings snapshots and clears the flags under the
 * lock, then reads title, like count and section title. It pushes titles into bodyView and
 * linkView and shows titleView only when the like count is positive.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.data.model.helpcenter.SearchResult;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import adapters.BindingAdapters;

public class SearchResultItemBinding2 extends SearchResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id table, mapBindings finds the three text views by their tags, filling slots 1 to 3
     * of a 4-slot array.
     */
    private static final SparseIntArray viewsWithIds = null;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    public SearchResultItemBinding2(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includes, viewsWithIds));
    }

    @Override
    public void setSearchResult(SearchResult searchResult) {
        // Stored before the dirty bit is set, so a rebind triggered by requestRebind already sees
        // the new result.
        this.mSearchResult = searchResult;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Reading and zeroing the flags in one synchronized block means a setSearchResult
            // arriving during binding sets a fresh bit for the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title;
        String sectionTitle;
        int likecount;
        int visibility = 0;
        SearchResult searchResult = this.mSearchResult;
        // Masks bit 1 (result set) and bit 2 (invalidateAll); right after construction the flags
        // are 2, so j2 is 2 and the views are bound even with a null result.
        long j2 = j & 3;
        title = null;
        if (j2 != 0) {
            if (searchResult != null) {
                title = searchResult.getTitle();
                likecount = searchResult.getLikecount();
                sectionTitle = searchResult.getSectionTitle();
            } else {
                // A null result binds null text to both views and treats the like count as 0.
                sectionTitle = null;
                likecount = 0;
            }
            boolean z = likecount > 0;
            if (j2 != 0) {
                j |= z ? 8L : 4L;
            }
            // A like count of 3 keeps visibility 0 (View.VISIBLE); a count of 0, or a null result,
            // gives 4 (View.INVISIBLE), which hides titleView but keeps its space.
            if (!z) {
                visibility = 4;
            }
        } else {
            sectionTitle = null;
        }
        if ((j & 3) != 0) {
            this.titleView.setVisibility(visibility);
            BindingAdapters.setText(this.bodyView, title);
            BindingAdapters.setText(this.linkView, sectionTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit, which the 3 mask in executeBindings also covers.
            this.dirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Only id 282 is accepted; any other id returns false. A non-SearchResult value for 282
        // fails the cast.
        if (282 != i) {
            return false;
        }
        setSearchResult((SearchResult) obj);
        return true;
    }

    private SearchResultItemBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (MafTextView) objArr[3], (MafTextView) objArr[1], (MafTextView) objArr[2]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag((Object) null);
        // Clears the tags that mapBindings used to find these three views.
        this.titleView.setTag((Object) null);
        this.bodyView.setTag((Object) null);
        this.linkView.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
