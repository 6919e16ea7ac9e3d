/*
 * Drives the subscribed basket card from eight setters. Each stores its value in the base class,
 * sets one bit of a nine-bit mask and requests a rebind through dirty. executeBindings takes and
 * clears the mask under the lock, then updates only the views whose bit or the full-refresh bit
 * 256 is set, so a single setter touches only its own rows. With no id table, the views come from
 * the root's tagged children in slot order.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The subscribed basket (subscribed_basket_view), as SubscribedBasketView sets it: the basket's
 * title by frequency, its discount and subtotal rows, its products and the edit button.
 * Slots: 0 root, 1 title, 2 discount label, 3 discount amount, 4 subtotal label, 5 subtotal,
 * 6 products, 7 item count, 8 edit button.
 */
public class SubscribedBasketViewBinding extends ProductFilterBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    // Bits: 1 title, 2 visibleOne, 4 visibleTwo, 8 position, 16 enabled, 32 selected, 64 subtitle,
    // 128 checked, 256 full rebind.
    private long mDirtyFlags = -1;

    public SubscribedBasketViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubscribedBasketViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MafTextView) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[3],
            (MafTextView) bindings[4], (MafTextView) bindings[5], (RecyclerView) bindings[6], (MafTextView) bindings[7],
            (MafTextView) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared after mapBindings has used it to find that
        // view's slot.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.labelThree.setTag(null);
        this.labelFour.setTag(null);
        this.recyclerView.setTag(null);
        this.footerText.setTag(null);
        this.editButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 alone marks a full refresh: every block in executeBindings tests its own bit or
            // 256, so this single bit reruns them all.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; values reach this binding only through the typed setters
        // below.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Shared by all eight setters. The bit is OR-ed in under the lock, so bits set by other
     * setters before the next pass are kept, and the next pass handles all pending bits together.
     */
    private void dirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        mTitle = title;
        dirty(1L);
    }

    @Override
    public void setVisibleOne(@Nullable Boolean visibleOne) {
        mVisibleOne = visibleOne;
        dirty(2L);
    }

    @Override
    public void setVisibleTwo(@Nullable Boolean visibleTwo) {
        mVisibleTwo = visibleTwo;
        dirty(4L);
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
        // position is a primitive int, so it needs no unboxing in the pass.
        dirty(8L);
    }

    @Override
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        dirty(16L);
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        mSelected = selected;
        dirty(32L);
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        mSubtitle = subtitle;
        dirty(64L);
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        mChecked = checked;
        dirty(128L);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & (1L | 256L)) != 0) {
            TextViewBindingAdapter.setText(labelTwo, mTitle);
        }
        // The edit button shows in edit mode only.
        if ((dirtyFlags & (2L | 256L)) != 0) {
            // safeUnbox turns null into false, so a null flag hides the edit button.
            editButton.setVisibility(safeUnbox(mVisibleOne) ? View.VISIBLE : View.GONE);
        }
        // The subtotal rows hide when the screen shows its own total.
        if ((dirtyFlags & (4L | 256L)) != 0) {
            // Note the inversion: true hides both subtotal rows, while null unboxes to false, so
            // they show.
            int subtotalVisibility = safeUnbox(mVisibleTwo) ? View.GONE : View.VISIBLE;
            labelThree.setVisibility(subtotalVisibility);
            labelFour.setVisibility(subtotalVisibility);
        }
        if ((dirtyFlags & (8L | 256L)) != 0) {
            // Example: position 3 formats items_count with 3 as its argument; the resources come
            // from the footer view's context.
            TextViewBindingAdapter.setText(footerText, footerText.getResources().getString(R.string.items_count, mPosition));
        }
        // The discount rows show only for a discount.
        if ((dirtyFlags & (16L | 256L)) != 0) {
            // The discount label and amount rows share one visibility.
            int discountVisibility = mEnabled ? View.VISIBLE : View.GONE;
            labelOne.setVisibility(discountVisibility);
            labelTwo.setVisibility(discountVisibility);
        }
        if ((dirtyFlags & (32L | 256L)) != 0) {
            // A null selected unboxes to false and picks the weekly string; true picks the monthly
            // one.
            TextViewBindingAdapter.setText(titleText, titleText.getResources().getString(safeUnbox(mSelected)
                ? R.string.sns_monthly_subscription_basket_value : R.string.sns_weekly_basket_value));
        }
        if ((dirtyFlags & (64L | 256L)) != 0) {
            TextViewBindingAdapter.setText(labelFour, mSubtitle);
        }
    }
}
