/*
 * Maps the toolbar's five views by id and shows two string variables, title and subtitle, in the
 * title and subtitle text views. The back and action icons and the container are only exposed as
 * fields. Setting either string, directly or through setVariable with its BR id, stores it, sets
 * its dirty bit, notifies observers and schedules a rebind. executeBindings then writes only the
 * texts whose bits are set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.teldatec.identity.BR;

import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds the views of view_toolbar by their ids; its variables are stored and the text ones shown.
 */
public class ViewToolbarBinding extends ViewToolbarBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 1);
        sViewsWithIds.put(R.id.action_icon, 2);
        sViewsWithIds.put(R.id.title_view, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[4]
            , (LinearLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything: it is part of both masks in executeBindings, so
                // both texts are rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than title and subtitle change nothing and return false.
        if (BR.title == variableId) {
            setTitle((String) variable);
        }
        else if (BR.subtitle == variableId) {
            setSubtitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Bit 0x1 belongs to the title. notifyPropertyChanged runs before requestRebind, so
            // BR.title listeners hear of the value at once, while the text view changes only on
            // the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            // Bit 0x2 belongs to the subtitle and is the only bit the subtitle mask shares with a
            // single setter call.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step. A setter called while the texts are
            // being written then leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x5 is the title bit plus the full bit. After setTitle alone the flags are 0x1: 0x1
        // & 0x5 is nonzero, so the title is written, while 0x1 & 0x6 is 0, so the subtitle is
        // skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, mTitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, mSubtitle);
        }
    }
    /**
     * Starts with every bit set, which matches both masks; the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
