/*
 * Binds a ConstraintLayout-rooted rating layout that includes rating_number_component_layout five
 * times, each as a nested RatingBaseBinding, alongside two image views and two text views. The
 * constructor registers the five nested bindings as contained, and invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to all five
 * children. onFieldChange routes a change from local field 0 to 4 to a handler that sets one dirty
 * bit, but only when the changed field is BR.value.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class RatingNumberBinding extends StarRatingsBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all: the root at slot 0 includes layouts placed in slots 1 to 5, and slots
        // 6 to 9 hold the views found by id. The same count of 10 is given to mapBindings.
        sIncludes = new IncludedLayouts(
                10);
        sIncludes.setIncludes(
                0,
                new String[]{"rating_number_component_layout",
                        "rating_number_component_layout", "rating_number_component_layout",
                        "rating_number_component_layout", "rating_number_component_layout"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.rating_number_component_layout,
                        R.layout.rating_number_component_layout,
                        R.layout.rating_number_component_layout,
                        R.layout.rating_number_component_layout,
                        R.layout.rating_number_component_layout});
        // total_rating, rating_star, tv_rating_value and iv_people fill slots 6 to 9, after the
        // five include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.total_rating, 6);
        sViewsWithIds.put(R.id.rating_star, 7);
        sViewsWithIds.put(R.id.tv_rating_value, 8);
        sViewsWithIds.put(R.id.iv_people, 9);
    }

    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Bits 0x1 to 0x10 record a value change in local fields 0 to 4, and 0x20 records a full
     * invalidation. The initial all-ones value is replaced in the constructor.
     */
    private long mDirtyFlags = -1;

    public RatingNumberBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array in which slots 1 to 5 hold nested bindings for the
        // includes rather than plain views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RatingNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields, one per nested rating binding. It
        // matches the five cases in onFieldChange and the dirty bits 0x1 through 0x10.
        super(bindingComponent, root, 5
                , (ImageView) bindings[9]
                , (RatingBaseBinding) bindings[5]
                , (RatingBaseBinding) bindings[4]
                , (RatingBaseBinding) bindings[1]
                , (RatingBaseBinding) bindings[3]
                , (RatingBaseBinding) bindings[2]
                , (ImageView) bindings[7]
                , (MafTextView) bindings[6]
                , (MafTextView) bindings[8]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Registering each child as contained sends its rebind requests through this binding. That
        // is why this happens before invalidateAll below, which invalidates the children.
        setContainedBinding(this.ratingFirst);
        setContainedBinding(this.ratingSecond);
        setContainedBinding(this.ratingThird);
        setContainedBinding(this.ratingFourth);
        setContainedBinding(this.ratingFifth);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x20, which discards any pending child-change bits because a full rebind
            // covers them. Each child is then invalidated as well.
            mDirtyFlags = 0x20L;
        }
        ratingThird.invalidateAll();
        ratingFifth.invalidateAll();
        ratingFourth.invalidateAll();
        ratingSecond.invalidateAll();
        ratingFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. Failing that, the layout counts as pending
        // if any one of the five children is, checked in the same order used by invalidateAll.
        if (ratingThird.hasPendingBindings()) {
            return true;
        }
        if (ratingFifth.hasPendingBindings()) {
            return true;
        }
        if (ratingFourth.hasPendingBindings()) {
            return true;
        }
        if (ratingSecond.hasPendingBindings()) {
            return true;
        }
        if (ratingFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on to every child, so each nested binding uses the same lifecycle owner as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        ratingThird.setLifecycleOwner(lifecycleOwner);
        ratingFifth.setLifecycleOwner(lifecycleOwner);
        ratingFourth.setLifecycleOwner(lifecycleOwner);
        ratingSecond.setLifecycleOwner(lifecycleOwner);
        ratingFirst.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field id outside 0 to 4 falls through to false, meaning the change was not
        // handled.
        switch (localFieldId) {
            case 0 :
                return onChild0Changed((RatingBaseBinding) object, fieldId);
            case 1 :
                return onChild1Changed((RatingBaseBinding) object, fieldId);
            case 2 :
                return onChild2Changed((RatingBaseBinding) object, fieldId);
            case 3 :
                return onChild3Changed((RatingBaseBinding) object, fieldId);
            case 4 :
                return onChild4Changed((RatingBaseBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChildNChanged handler sets bit 1 << N: child 4 sets 0x10, child 3 sets 0x8 and child
     * 0 sets 0x1. A field id other than BR.value sets nothing and returns false.
     */
    private boolean onChild4Changed(RatingBaseBinding object, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild3Changed(RatingBaseBinding object, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild0Changed(RatingBaseBinding object, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild2Changed(RatingBaseBinding object, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChild1Changed(RatingBaseBinding object, int fieldId) {
        if (fieldId == BR.value) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the children run, so a change reported while they
            // execute sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work right away, in this fixed
        // order, rather than waiting for that child's own scheduled pass.
        executeBindingsOn(ratingThird);
        executeBindingsOn(ratingFifth);
        executeBindingsOn(ratingFourth);
        executeBindingsOn(ratingSecond);
        executeBindingsOn(ratingFirst);
    }
}
