/*
 * Drives a button made of two icons, a label and a progress bar from two booleans, isChecked and
 * isEnabled. Each setter records its own dirty bit (0x1 for checked, 0x2 for enabled), notifies
 * observers and requests a rebind. invalidateAll uses 0x4, which falls inside every mask that
 * executeBindings tests. executeBindings snapshots and clears the dirty word under the lock, then
 * works out visibilities, clickability and the second icon's drawable. It writes to a view only
 * when a bit that view depends on is set.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.jalladex.carrefouruae.R;

import androidx.appcompat.content.res.AppCompatResources;

public class ProductAddButtonBinding extends TwoImageTextBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because all five views carry binding tags, so mapBindings places them by tag index
        // in slots 0 to 4.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;

    public ProductAddButtonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setIsChecked(boolean IsChecked) {
        this.isChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setIsEnabled(boolean IsEnabled) {
        this.isEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(197);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean IsChecked = this.isChecked;
        boolean IsEnabled = this.isEnabled;
        int labelVisibility;
        int progressBarVisibility;
        boolean notChecked;
        // Bits 0x8 through 0x400 are set here only on the local copy. Of these, only 0x100 (not
        // checked) is read again below, where it gates the computation of notEnabled.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (IsChecked) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Example: isChecked true hides the label with INVISIBLE, which keeps its space,
                // and shows the progress bar. isChecked false shows the label and removes the bar
                // with GONE.
                labelVisibility = IsChecked ? View.INVISIBLE : View.VISIBLE;
                progressBarVisibility = IsChecked ? View.VISIBLE : View.GONE;
            }
            else {
                labelVisibility = 0;
                progressBarVisibility = 0;
            }
            notChecked = !IsChecked;
            if ((dirtyFlags & 0x7L) != 0) {
                if (notChecked) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        else {
            notChecked = false;
            labelVisibility = 0;
            progressBarVisibility = 0;
        }
        long enabledFlags = dirtyFlags & 0x6L;
        Drawable secondIconImage;
        if (enabledFlags != 0) {
            if (enabledFlags != 0) {
                if (IsEnabled) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // isEnabled true selects icon_plus_inactive and false selects icon_plus_active. The
            // drawable is loaded from the second icon's own context.
            secondIconImage = IsEnabled ? AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.icon_plus_inactive)
                    : AppCompatResources.getDrawable(this.secondIcon.getContext(), R.drawable.icon_plus_active);
        }
        else {
            secondIconImage = null;
        }
        boolean notEnabled;
        // 0x100 is set above only when a checked, enabled or full rebind is pending and isChecked
        // is false. Otherwise notEnabled stays false, and the clickable expression then returns
        // false without reading it.
        if ((dirtyFlags & 0x100L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (IsEnabled) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            notEnabled = !IsEnabled;
        }
        else {
            notEnabled = false;
        }
        long clickableFlags = dirtyFlags & 0x7L;
        // The second icon is clickable only while neither checked nor enabled.
        boolean secondIconClickable = clickableFlags != 0 ? notChecked ? notEnabled : false : false;
        // Example: setIsEnabled(false) alone leaves the word at 0x2. This block is skipped, so
        // only the second icon's clickability and drawable are rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            this.firstIcon.setClickable(notChecked);
            this.progressBar.setVisibility(progressBarVisibility);
            this.label.setVisibility(labelVisibility);
        }
        if (clickableFlags != 0) {
            this.secondIcon.setClickable(secondIconClickable);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, secondIconImage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The Object is cast to Boolean and unboxed into the setter's boolean parameter, so a null
        // value throws NullPointerException. Any other id returns false.
        if (191 == variableId) {
            setIsChecked((Boolean) variable);
        }
        else if (197 == variableId) {
            setIsEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ProductAddButtonBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
            // Slots 1 (first icon), 4 (second icon) and 2 (label) go to the superclass. Slots 0
            // and 3 are kept here as rootLayout and progressBar.
            super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            );
        // Each tagged view's tag is reset to null after mapBindings has used it to locate the
        // view.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
