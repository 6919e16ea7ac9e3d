/*
 * Binds a layout whose root ConstraintLayout holds seven child views, each located by id, and
 * accepts a title and subtitle through the shared variable setter. The public constructor maps the
 * view tree into an eight-slot array, hands slots 1 to 7 to the superclass and keeps slot 0 as the
 * root. invalidateAll then schedules a first pass. executeBindings only clears the dirty flags and
 * writes to no view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class CalendarBoxesBinding extends GuidelineBinding {

    private static final IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is reserved for
     * the root, which is why seven ids need eight slots.
     */
    private static final SparseIntArray sViewsWithIds;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind; the
     * constructor's invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_guide_line, 1);
        sViewsWithIds.put(R.id.img_calendar_boxes, 2);
        sViewsWithIds.put(R.id.title_text_view, 3);
        sViewsWithIds.put(R.id.subtitle_text_view, 4);
        sViewsWithIds.put(R.id.description_text_view, 5);
        sViewsWithIds.put(R.id.sns_steps, 6);
        sViewsWithIds.put(R.id.explore_products_button, 7);
    }

    public CalendarBoxesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CalendarBoxesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (androidx.constraintlayout.widget.Guideline) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root, so the view no longer carries
        // binding data.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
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
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        // Only ids 54 and 337 are accepted; any other id returns false, so the caller can offer
        // the value to another binding.
        if (54 == variableId) {
            setTitle((String) variable);
        } else if (337 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
