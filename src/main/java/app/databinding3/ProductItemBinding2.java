/*
 * Binds a product row with an icon, four text views and a quantity picker to six variables. Each
 * setter stores its value, sets its own dirty bit (1, 2, 4, 8, 16 or 32) and requests a rebind,
 * while invalidateAll sets bit 64 instead. executeBindings snapshots and clears the bits, then
 * updates only the views whose mask (a variable's bit plus 64) matches. A full rebind therefore
 * refreshes everything, and a single setter touches only its own views. The quantity decides the
 * subtitle colour and whether the min label shows, and the unit decides the size text and its
 * visibility.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.NumberPickerView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import app.ui.support.ImageTextBindings;

public class ProductItemBinding2 extends NumberPickerBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root layout, slots 1 to 5 are bound views without ids, and
        // slots 6 and 7 come from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quantity_picker, 6);
        sViewsWithIds.put(R.id.description_text_view, 7);
    }

    private ProductItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (MafTextView) bindings[7], (MafTextView) bindings[4], (NumberPickerView) bindings[6], (MafTextView) bindings[3], (MafTextView) bindings[5], (ImageView) bindings[1], (MafTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.unitView.setTag((Object) null);
        this.minLabelView.setTag((Object) null);
        this.icon.setTag((Object) null);
        this.maxLabelView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        // Bits 0-5 mark the six variables, bit 6 a full rebind
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Ids not listed leave variableSet false, so the caller can tell the variable does not
            // belong to this layout.
            case 105:
                this.setTitle((String) variable);
                break;
            case 275:
                this.setQuantity((Double) variable);
                break;
            case 246:
                this.setSubtitle((String) variable);
                break;
            case 333:
                this.setMinLabel((String) variable);
                break;
            case 350:
                this.setMaxLabel((String) variable);
                break;
            case 319:
                this.setUnit((String) variable);
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        // The value goes into the field subtitle, which executeBindings reads as the icon's image
        // source under mask 65.
        this.subtitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        // Stored in minLabel; executeBindings shows it in subtitleView under mask 68.
        this.minLabel = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setQuantity(@Nullable Double quantity) {
        this.quantity = quantity;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(275);
        super.requestRebind();
    }

    @Override
    public void setUnit(@Nullable String unit) {
        this.unit = unit;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(319);
        super.requestRebind();
    }

    @Override
    public void setMinLabel(@Nullable String minLabel) {
        // Stored in maxLabel; executeBindings shows it in minLabelView under mask 72.
        this.maxLabel = minLabel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setMaxLabel(@Nullable String maxLabel) {
        // Stored in title; executeBindings shows it in maxLabelView under mask 80.
        this.title = maxLabel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(350);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under one lock means a setter running during this pass
            // marks a bit for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String title = this.subtitle;
        Double quantity = this.quantity;
        String maxLabel = this.minLabel;
        String minLabel = this.maxLabel;
        String subtitle = this.title;
        String unit = this.unit;
        int placeholderRes = 0;
        int textColor = 0;
        int minLabelVisibility = 0;
        boolean quantityIsEmpty = false;
        if ((dirtyFlags & 65L) != 0L) {
            // The placeholder is chosen only under the same mask as the image load below, which is
            // its only use.
            placeholderRes = R.drawable.product_place_holder;
        }

        // A quantity of zero or less turns the text black and hides the min label
        if ((dirtyFlags & 66L) != 0L) {
            // safeUnbox turns a null quantity into 0, so null counts as empty. Example: 0.0 gives
            // black text and visibility 8 (GONE); 2.5 gives ColorEF2C2E and visibility 0
            // (VISIBLE).
            quantityIsEmpty = (double) ViewDataBinding.safeUnbox(quantity) <= 0.0D;
            if ((dirtyFlags & 66L) != 0L) {
                if (quantityIsEmpty) {
                    dirtyFlags |= 256L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 2048L;
                }
            }

            textColor = ViewDataBinding.getColorFromResource(this.subtitleView, quantityIsEmpty ? com.jalladex.carrefouruae.fendemex.R.color.black : com.jalladex.carrefouruae.landeria.R.color.ColorEF2C2E);
            minLabelVisibility = quantityIsEmpty ? 8 : 0;
        }

        String sizeText = null;
        int unitVisibility = 0;
        if ((dirtyFlags & 96L) != 0L) {
            // The string is formatted even for a null unit, but that case hides unitView with GONE
            // below.
            sizeText = this.unitView.getResources().getString(R.string.size_formatter, unit);
            boolean unitIsNull = unit == null;
            if ((dirtyFlags & 96L) != 0L) {
                if (unitIsNull) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            unitVisibility = unitIsNull ? 8 : 0;
        }

        if ((dirtyFlags & 68L) != 0L) {
            BindingAdapters.setText(this.subtitleView, maxLabel);
        }

        if ((dirtyFlags & 66L) != 0L) {
            this.subtitleView.setTextColor(textColor);
            this.minLabelView.setVisibility(minLabelVisibility);
        }

        if ((dirtyFlags & 96L) != 0L) {
            BindingAdapters.setText(this.unitView, sizeText);
            this.unitView.setVisibility(unitVisibility);
        }

        if ((dirtyFlags & 64L) != 0L) {
            // The strike-through is applied only on a full rebind, since no variable feeds it.
            ImageTextBindings.setStrikeThrough(this.minLabelView, true);
        }

        if ((dirtyFlags & 72L) != 0L) {
            BindingAdapters.setText(this.minLabelView, minLabel);
        }

        if ((dirtyFlags & 65L) != 0L) {
            // Image source and placeholder share mask 65, so the icon reloads only after setTitle
            // or a full rebind.
            ImageTextBindings.loadImageWithPlaceholder(this.icon, title, placeholderRes);
        }

        if ((dirtyFlags & 80L) != 0L) {
            BindingAdapters.setText(this.maxLabelView, subtitle);
        }

    }
}
