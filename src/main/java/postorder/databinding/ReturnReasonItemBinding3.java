/*
 * Binds one selectable refund row. Five setters store selected, description, refund type, checked
 * and enabled values; each marks a bit and requests a rebind. executeBindings turns these values
 * into a radio state, a text color, two pairs of swapped visibilities and a root background. It
 * also ORs higher bits into its local copy of the flags to record derived choices. Bit 0x40, added
 * when enabled is false, is what lets the background drawable be resolved. The constructor calls
 * invalidateAll, so the first pass writes every view.
 */
package postorder.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.identity.BR;

public class ReturnReasonItemBinding3 extends PaymentRefundModeBindingBase {


    private static final ViewDataBinding.IncludedLayouts includedLayouts;


    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // frm_radio has no binding expression, so it is found by id into slot 7. Slots 0 to 6 are
        // tagged views, and slots 2 and 5 are kept here as the icon and the label.
        viewsWithIds.put(R.id.frm_radio, 7);
    }

    // 0x1: selected, 0x2: subtitle, 0x4: title, 0x8: checked, 0x10: enabled, 0x20: full rebind
    private long mDirtyFlags = -1L;

    // views
    private final ImageView iconView;
    private final MafTextView labelView;

    public ReturnReasonItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    private ReturnReasonItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (FrameLayout) bindings[7], (RadioButton) bindings[1],
                (MafTextView) bindings[4], (MafTextView) bindings[6], (MafTextView) bindings[3]);
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.labelView = (MafTextView) bindings[5];
        this.labelView.setTag(null);
        this.radioButton.setTag(null);
        this.refundTypeText.setTag(null);
        this.refundDescriptionText.setTag(null);
        this.refundAmountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The refund type is announced as BR.title, and executeBindings writes it into
     * refundDescriptionText.
     */
    @Override
    public void setRefundType(String title) {
        this.mRefundType = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    /**
     * Bit 0x10 feeds two masks in executeBindings: 0x31 for the background and 0x30 for icon and
     * radio visibility.
     */
    @Override
    public void setEnabled(boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = this.mSelected;
        String subtitle = this.mDescription;
        String title = this.mRefundType;
        boolean checked = this.mChecked;
        boolean enabled = this.mEnabled;
        int textViewColorColorPrimaryDarkColor4D4D4D;

        // Mask 0x21 means selected changed or a full rebind. The amount text gets colorPrimaryDark
        // when selected and color4d4d4d otherwise, read through getColorFromResource on that view.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            textViewColorColorPrimaryDarkColor4D4D4D = getColorFromResource(this.refundAmountText,
                    selected ? com.jalladex.carrefouruae.titaniumfeatures.R.color.colorPrimaryDark : com.jalladex.carrefouruae.landeria.R.color.color4d4d4d);
        } else {
            textViewColorColorPrimaryDarkColor4D4D4D = 0;
        }

        int labelViewVisibility;
        int titleTextVisibility;
        // Mask 0x28 means checked changed or a full rebind. labelView and refundTypeText swap:
        // checked true shows labelView and hides refundTypeText.
        if ((dirtyFlags & 0x28L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (checked) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            labelViewVisibility = ((checked) ? (View.VISIBLE) : (View.GONE));
            titleTextVisibility = ((checked) ? (View.GONE) : (View.VISIBLE));
        } else {
            labelViewVisibility = 0;
            titleTextVisibility = 0;
        }

        int radioButtonVisibility;
        int iconViewVisibility;
        // Mask 0x31 reruns on a change to selected or enabled, or on a full rebind, because the
        // background depends on both values.
        if ((dirtyFlags & 0x31L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Bit 0x40 records that enabled is false and gates the drawable lookup below.
                if (enabled) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                if (enabled) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // 0 equals View.VISIBLE, so the radio button shows exactly when the icon is
                // hidden.
                radioButtonVisibility = ((enabled) ? (View.GONE) : 0);
                iconViewVisibility = ((enabled) ? (View.VISIBLE) : (View.GONE));
            } else {
                iconViewVisibility = 0;
                radioButtonVisibility = 0;
            }
        } else {
            iconViewVisibility = 0;
            radioButtonVisibility = 0;
        }

        // the selection background is only resolved when the row is not enabled
        Drawable isSelectedRootLayoutDrawable;
        // Selected picks bg_selected_return_reason and unselected picks
        // bg_unselected_return_reason. Both load through AppCompatResources using the root's
        // context.
        if ((dirtyFlags & 0x40L) != 0) {
            if ((dirtyFlags & 0x40L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            isSelectedRootLayoutDrawable = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                    selected ? R.drawable.bg_selected_return_reason : R.drawable.bg_unselected_return_reason);
        } else {
            isSelectedRootLayoutDrawable = null;
        }

        long backgroundFlags = dirtyFlags & 0x31L;
        // Example: with enabled false and selected true, setSelected gives flags 0x1, which pass
        // 0x31. Bit 0x40 is added, the selected drawable loads and becomes the root background.
        // With enabled true, the same call sets the background to null.
        Drawable isEnabledLabelViewDrawable = (backgroundFlags != 0 && !enabled) ? isSelectedRootLayoutDrawable : null;
        if (backgroundFlags != 0) {
            ViewBindingAdapter.setBackground(this.rootLayout, isEnabledLabelViewDrawable);
        }
        // Mask 0x30 means only an enabled change or a full rebind rewrites these two visibilities.
        // A selection change alone leaves them as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            this.iconView.setVisibility(iconViewVisibility);
            this.radioButton.setVisibility(radioButtonVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.labelView.setVisibility(labelViewVisibility);
            this.refundTypeText.setVisibility(titleTextVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The radio's checked state follows selected, not the checked value, which drives only
            // the visibility swap.
            CompoundButtonBindingAdapter.setChecked(this.radioButton, selected);
            this.refundAmountText.setTextColor((textViewColorColorPrimaryDarkColor4D4D4D));
        }
        // The refund type (title) goes to refundDescriptionText, and the description (subtitle)
        // goes to refundAmountText.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.refundDescriptionText, title);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.refundAmountText, subtitle);
        }
    }

    /**
     * Announced as BR.isSelected. Bit 0x1 affects the radio, the amount color and the background.
     */
    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }

    @Override
    public void setDescription(String subtitle) {
        this.mDescription = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * Bit 0x8 drives only the swap between labelView and refundTypeText.
     */
    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is present in every mask used (0x21, 0x22, 0x24, 0x28, 0x30, 0x31), so a full
            // rebind rewrites every bound view.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Boolean values are unboxed into the boolean setters, so passing null for isSelected,
        // checked or enabled throws NullPointerException. A wrong type throws ClassCastException.
        if (BR.isSelected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.subtitle == variableId) {
            setDescription((String) variable);
        }
        else if (BR.title == variableId) {
            setRefundType((String) variable);
        }
        else if (BR.checked == variableId) {
            setChecked((Boolean) variable);
        }
        else if (BR.enabled == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
