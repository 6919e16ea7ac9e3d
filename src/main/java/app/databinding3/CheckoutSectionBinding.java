/*
 * Binds five variables of a checkout summary row to text, icon, color and visibility changes on
 * views held by the base class. Each setter stores its value in a base class field, sets its own
 * dirty bit, notifies the property id and requests a rebind, while invalidateAll sets bit 32.
 * executeBindings snapshots and clears the flags, then for each view tests a mask made of the bits
 * that feed it plus bit 32, so only views whose inputs changed are touched. The visible flag
 * drives three settings at once: an image's visibility, the total text's color and whether the
 * total text is clickable.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.HelpCenterBindingAdapters;
import adapters.BindingAdapters;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class CheckoutSectionBinding extends ProductDetailsBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout constraintRoot;
    private final ImageView mboundView2;
    /**
     * Bit 1 is set by setLabelTwo, 2 by setVisible, 4 by setCount, 8 by setLabelOne, 16 by
     * setValue and 32 by invalidateAll.
     */
    private long mDirtyFlags;

    public CheckoutSectionBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root, 6 to 8 come from sViewsWithIds, and the remaining slots are
        // not listed in that table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CheckoutSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MafTextView) bindings[3], (MafTextView) bindings[7], (ImageView) bindings[4], (MafTextView) bindings[5], (MafTextView) bindings[8], (MafTextView) bindings[1], (MafTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object) null);
        // The root ConstraintLayout at slot 0 is kept here because the base class constructor does
        // not take it.
        this.constraintRoot = (ConstraintLayout) bindings[0];
        this.constraintRoot.setTag((Object) null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag((Object) null);
        this.iconView.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.totalText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Ids are tested one at a time and an unknown id returns false; ids 85 and 35 unbox their
        // values, so null for either throws NullPointerException.
        if (340 == variableId) {
            setLabelTwo((String) variable);
            return true;
        } else if (85 == variableId) {
            setVisible(((Boolean) variable).booleanValue());
            return true;
        } else if (35 == variableId) {
            setCount(((Integer) variable).intValue());
            return true;
        } else if (67 == variableId) {
            setLabelOne((String) variable);
            return true;
        } else if (194 != variableId) {
            return false;
        } else {
            setValue((String) variable);
            return true;
        }
    }

    @Override
    public void setLabelTwo(String labelTwo) {
        this.labelOne = labelTwo;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(340);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLabelOne(String labelOne) {
        this.labelTwo = labelOne;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    public void setValue(String value) {
        this.valueText = value;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        int i;
        boolean z;
        int i2;
        long j2;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String labelOne2 = this.labelOne;
        boolean visible2 = this.visible;
        int count2 = this.count;
        String labelTwo2 = this.labelTwo;
        String value2 = this.valueText;
        // Mask 34 is bit 2 (visible) plus bit 32 (invalidateAll); the color, visibility and
        // clickable values are worked out only when one of these bits is set.
        long j3 = dirtyFlags & 34;
        if (j3 != 0) {
            if (j3 != 0) {
                if (visible2) {
                    dirtyFlags |= 128;
                    j2 = 512;
                } else {
                    dirtyFlags |= 64;
                    j2 = 256;
                }
                dirtyFlags |= j2;
            }
            // visible true resolves the black color and false the blue one, against the total
            // text's context.
            i = ViewDataBinding.getColorFromResource(this.totalText, visible2 ? com.jalladex.carrefouruae.fendemex.R.color.black : com.teldatec.features.payment.R.color.color_0E5AA7);
            // Example: visible true gives 8 (GONE) for the image and makes the total text not
            // clickable; false gives 0 (VISIBLE) and makes it clickable.
            i2 = visible2 ? 8 : 0;
            z = !visible2;
        } else {
            i = 0;
            i2 = 0;
            z = false;
        }
        long j4 = dirtyFlags & 36;
        long j5 = dirtyFlags & 48;
        // Mask 40 (bit 8 plus 32) ties the title to the value stored by setLabelOne, just as mask
        // 33 below ties the total text to setLabelTwo.
        if ((dirtyFlags & 40) != 0) {
            BindingAdapters.setText(this.titleText, labelTwo2);
        }
        if ((dirtyFlags & 34) != 0) {
            this.mboundView2.setVisibility(i2);
            this.totalText.setTextColor(i);
            this.totalText.setClickable(z);
        }
        if (j4 != 0) {
            // Mask 36 is bit 4 plus 32, so the icon is reset only when the count changes or
            // everything is invalidated.
            HelpCenterBindingAdapters.setImageResourceId(this.iconView, count2);
        }
        if (j5 != 0) {
            BindingAdapters.setText(this.priceText, value2);
        }
        if ((dirtyFlags & 33) != 0) {
            BindingAdapters.setText(this.totalText, labelOne2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 6 to 8 go to the base class constructor only and are not retagged here.
        sparseIntArray.put(R.id.subscription_title_text_view, 6);
        sViewsWithIds.put(R.id.address_title_text_view, 7);
        sViewsWithIds.put(R.id.payment_method_title_text_view, 8);
    }
}
