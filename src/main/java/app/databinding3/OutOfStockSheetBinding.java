/*
 * Binds a bottom-sheet layout that holds an included similar-items layout and three inputs: a
 * label, an enabled flag and a selected flag. Each setter stores its value, sets one dirty bit,
 * notifies the property and requests a rebind. executeBindings then takes and clears the bits,
 * updates only the views whose bits are set, and finally runs the included binding. Changes raised
 * by the included binding return through onFieldChange at local field 0, while invalidateAll and
 * hasPendingBindings reach into it so both layouts are refreshed and checked together.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import adapters.BindingAdapters;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class OutOfStockSheetBinding extends ToggleButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eight slots in all; the container in slot 2 includes one layout, whose root lands in
        // slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"oos_similar_items_view"}, new int[]{4}, new int[]{R.layout.oos_similar_items_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close_sheet, 5);
        sViewsWithIds.put(R.id.loader_parent, 6);
        sViewsWithIds.put(R.id.maf_loaderview, 7);
    }

    private final RelativeLayout mRootView;
    // bit 0: included binding, bit 1: label, bit 2: enabled, bit 3: selected, bit 4: invalidate all
    private long mDirtyFlags = -1L;

    public OutOfStockSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OutOfStockSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1
                , (MafButton) bindings[3]
                , (OosSimilarItemBinding) bindings[4]
                , (ImageView) bindings[5]
                , (FrameLayout) bindings[6]
                , (ImageView) bindings[7]
                , (RelativeLayout) bindings[2]
                , (MafTextView) bindings[1]
        );
        this.actionButton.setTag(null);
        // Registers the included binding as a child so its property changes come back through
        // onFieldChange.
        setContainedBinding(this.similarItemsBinding);
        this.rootLayout.setTag(null);
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only marks this binding dirty; the included binding's own views are updated later by
     * executeBindingsOn.
     */
    private boolean onChangeIncludedBinding(OosSimilarItemBinding IncludedBinding, int fieldId) {
        switch (fieldId) {
            // any property of the included binding changed
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the all bit, and each mask in executeBindings (0x12, 0x14, 0x18) contains
            // it, so the next pass rewrites the title, the button text, the enablement and the
            // color.
            mDirtyFlags = 0x10L;
        }
        this.similarItemsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, so callers see both layouts as one.
        if (similarItemsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged; any other id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (225 == variableId) {
            setLabel((String) variable);
        } else if (213 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (19 == variableId) {
            setSelected((java.lang.Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(225);
        // requestRebind schedules a pass rather than running one, so several setters called
        // together merge into a single pass.
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding((OosSimilarItemBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.similarItemsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and then zeroing under the lock means a setter that runs during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.Boolean enabled = this.enabled;
        java.lang.Boolean selected = this.selected;
        java.lang.String buttonText = null;
        boolean selectedValue = false;
        // Example: after setLabel alone the flags are 0x2; 0x2 & 0x12 is nonzero, so the title is
        // formatted with the label, while 0x2 & 0x14 and 0x2 & 0x18 are zero, so the button is
        // left as it was.
        java.lang.String titleText = (dirtyFlags & 0x12L) != 0
                ? textView.getResources().getString(R.string.oos_similar_products, label)
                : null;

        long dirtyFlagsValues1 = dirtyFlags & 0x14L;
        if (dirtyFlagsValues1 != 0) {
            // safeUnbox turns null into false, so a null enabled flag picks the done text just as
            // false does.
            boolean notEnabled = !ViewDataBinding.safeUnbox(enabled);
            if (dirtyFlagsValues1 != 0) {
                if (notEnabled) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            buttonText = notEnabled
                    ? actionButton.getResources().getString(R.string.oos_similar_products_done)
                    : actionButton.getResources().getString(R.string.oos_similar_back_to_buy_again);
        }
        long dirtyFlagsValues2 = dirtyFlags & 0x18L;
        int buttonTextColor;
        if (dirtyFlagsValues2 != 0) {
            // A null selected flag unboxes to false, which disables the button and picks the grey
            // color.
            selectedValue = ViewDataBinding.safeUnbox(selected);
            if (dirtyFlagsValues2 != 0) {
                if (selectedValue) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            buttonTextColor = ViewDataBinding.getColorFromResource(actionButton, selectedValue
                    ? com.jalladex.carrefouruae.titaniumfeatures.R.color.white
                    : com.jalladex.carrefouruae.landeria.R.color.color_FFB2B2B2);
        } else {
            // Left at 0 when skipped; it is only applied under the same 0x18 check, which
            // guarantees it was computed above.
            buttonTextColor = 0;
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Enablement follows the selected flag; the enabled flag only chooses the button text.
            this.actionButton.setEnabled(selectedValue);
            this.actionButton.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            BindingAdapters.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            BindingAdapters.setText(this.textView, titleText);
        }
        // Runs last so the included layout's pending changes are applied in the same pass, even
        // when none of this binding's own bits were set.
        executeBindingsOn(similarItemsBinding);
    }
}
