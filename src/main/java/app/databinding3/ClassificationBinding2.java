/*
 * Binds a ClassificationDataHolder to three MafTextView fields under a ConstraintLayout root.
 * setClassificationData, reached directly or through setVariable with id 44, stores the holder,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock. When either bit is set, it reads the
 * holder's key label, title and value label and writes them to the views. A null holder leaves all
 * three strings null and hides the view held in valueText.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ClassificationBinding2 extends ClassificationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES = null;
    @Nullable
    private static final SparseIntArray NO_VIEW_IDS = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ClassificationBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length; with no id map, slots 1 to 3 are filled from the layout's
        // binding tags and cast in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, NO_INCLUDES, NO_VIEW_IDS));
    }
    private ClassificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clearing each view's tag removes the marker mapBindings used to place it in the array.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; the 0x3 mask in executeBindings covers both
                // it and the setter's 0x1 bit.
                mDirtyFlags = 0x2L;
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
            // Any other id returns false, so the caller learns this binding has no such variable.
            if (44 == variableId) {
                setClassificationData((ClassificationDataHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClassificationData(@Nullable ClassificationDataHolder ClassificationData) {
        // The field is written before the lock and the flag inside it; executeBindings reads the
        // field only after taking the flags.
        this.classificationData = ClassificationData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of id 44, the same id setVariable routes here; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(44);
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
            // Copies and clears the flags under the lock, so a setter call during binding marks a
            // fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String valueText = null;
        int valueVisibility = 0;
        ClassificationDataHolder classificationData = this.classificationData;
        String subtitleText = null;
        String titleText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null holder the three strings stay null and titleNotNull comes out false.
                if (classificationData != null) {
                    // read classificationData.keyLabel
                    subtitleText = classificationData.getKeyLabel();
                    // read classificationData.title
                    titleText = classificationData.getTitle();
                    // read classificationData.valueLabel
                    valueText = classificationData.getValueLabel();
                }


                // read (classificationData.title) != (null)
                boolean titleNotNull = (titleText) != (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if(titleNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read (classificationData.title) != (null) ? View.VISIBLE : View.GONE
                valueVisibility = ((titleNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Following the locals read above, the view in titleText receives keyLabel, the view
            // in subtitleText receives valueLabel and the view in valueText receives title.
            TextViewBindingAdapter.setText(this.titleText, subtitleText);
            TextViewBindingAdapter.setText(this.subtitleText, valueText);
            TextViewBindingAdapter.setText(this.valueText, titleText);
            // Only the view in valueText changes visibility, and that depends on the title being
            // non-null.
            this.valueText.setVisibility(valueVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
