/*
 * Binds a bookmark row by turning one nullable Boolean into the title's start drawable and text
 * colour. setBookmarked stores the flag, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2 to force a full refresh. executeBindings then takes and clears the bits
 * under the object lock and writes the title when either bit is set. A true flag gives
 * ic_bookmark_disable with the colorc9c9c9 colour; false or null gives ic_bookmark with black.
 * setVariable routes the generic variable id to the typed setter.
 */
package app.payment.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.payment.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import androidx.appcompat.content.res.AppCompatResources;

public class BookmarkActionBindingImpl extends BookmarkActionBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // The view with id delete goes to slot 2 of the bindings array, where the constructor
        // casts it to subtitleView.
        sViewsWithIds = new SparseIntArray();
        BookmarkActionBindingImpl.sViewsWithIds.put(R.id.delete, 2);
    }

    /**
     * Bit 1 means bookmarked changed and bit 2 means rebind everything; it is only read or written
     * inside synchronized blocks.
     */
    private long mDirtyFlags;
    private final LinearLayoutCompat rootLayout;
    
    public BookmarkActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 is the root layout, slot 1 the title view
        // and slot 2 the view with id delete.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, BookmarkActionBindingImpl.sIncludes, BookmarkActionBindingImpl.sViewsWithIds));
    }

    private BookmarkActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((MafTextView)bindings[1]), ((MafTextView)bindings[2]));
        // -1 does not last: invalidateAll below replaces it with only the full-rebind bit.
        this.mDirtyFlags = -1;
        this.titleView.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setBookmarked(Boolean bookmarked) {
        // The field is written before the dirty bit is set, so a rebind that sees bit 1 also reads
        // the new value.
        this.bookmarked = bookmarked;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 1;
        }

        // Observers of BR.bookmarked are told first, then requestRebind schedules executeBindings
        // instead of changing the views at once.
        this.notifyPropertyChanged(BR.bookmarked);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        Boolean bookmarked = this.bookmarked;
        // bookmarked (bit 1) or full rebind (bit 2)
        long bookmarkedDirty = dirtyFlags & 3L;
        int textColor;
        Drawable drawable;
        // Example: after setBookmarked(true), dirtyFlags is 1 and 1 & 3 = 1, so this branch runs.
        // After invalidateAll alone it is 2 and 2 & 3 = 2, so the title is still refreshed.
        if (bookmarkedDirty != 0L) {
            // safeUnbox turns a null Boolean into false, so an unset flag is shown as not
            // bookmarked.
            boolean isBookmarked = ViewDataBinding.safeUnbox(bookmarked);
            if (bookmarkedDirty != 0L) {
                if (isBookmarked) {
                    dirtyFlags = dirtyFlags | 8L | 32L;
                }
                else {
                    dirtyFlags = dirtyFlags | 4L | 16L;
                }
            }

            textColor = ViewDataBinding.getColorFromResource(this.titleView,
                    isBookmarked ? R.color.colorc9c9c9 : com.jalladex.carrefouruae.scanning.R.color.black);
            Context context;
            int drawableResId;
            if (isBookmarked) {
                context = this.titleView.getContext();
                drawableResId = R.drawable.ic_bookmark_disable;
            }
            else {
                context = this.titleView.getContext();
                drawableResId = R.drawable.ic_bookmark;
            }

            drawable = AppCompatResources.getDrawable(context, drawableResId);
        }
        else {
            // These defaults are never applied, because the write step below checks the same mask
            // 3.
            textColor = 0;
            drawable = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setDrawableStart(this.titleView, drawable);
            this.titleView.setTextColor(textColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if(BR.bookmarked == variableId) {
            // The cast throws ClassCastException if the value is not a Boolean; any other id
            // returns false without changing state.
            this.setBookmarked(((Boolean)variable));
        }
        else {
            handled = false;
        }

        return handled;
    }
}
