/*
 * Binds a progress strip in which a loading flag, a count and a text drive a title view's
 * background and text and a progress bar's value. Each setter stores its value in the base class,
 * sets its own dirty bit, notifies its property id and requests a rebind. executeBindings then
 * takes and clears the bits under the lock and updates only the views whose bits are set. Bit
 * 0x10, set by invalidateAll, is part of every mask, so a full invalidation refreshes all three
 * views.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class DeliveryChargeProgressStripViewBinding extends ProgressLabelBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No view is found by id; mapBindings fills the three slots from binding tags, with the root
     * in slot 0.
     */
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public DeliveryChargeProgressStripViewBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private DeliveryChargeProgressStripViewBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {

        super(bindingComponent,
            root,
            0,
            (MafTextView) bindings[2],
            (ProgressBar) bindings[1]);
        // Clears the tags mapBindings used to locate each bound view, here and below.
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 marks everything dirty because it falls in the loading (0x12), count (0x14) and
            // text (0x18) masks.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 9, 70, 254 and 91 go to the four setters; any other id returns false so the caller
        // knows it was not handled.
        if (9 == variableId) {
            setDeliveryFee((Double) variable);
        }
        else if (70 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (254 == variableId) {
            setCount((Integer) variable);
        }
        else if (91 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeliveryFee(@Nullable Double deliveryFee) {
        this.amount = deliveryFee;
    }
    @Override
    public void setLoading(@Nullable Boolean loading) {
        this.loading = loading;
        synchronized(this) {
            // Bit 0x2 marks the loading flag; 0x4 and 0x8 below mark count and text.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(254);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and clears the field in one locked step, so a setter that runs during
        // this pass leaves its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the values once into locals so every view in this pass sees the same snapshot.
        java.lang.Boolean loading = this.loading;
        java.lang.Integer count = this.count;
        java.lang.String text = this.text;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoading = false;
        Drawable drawableDeliveryFreeHeader = null;
        int androidxDatabindingViewDataBindingSafeUnboxCount = 0;

        // Example: after setLoading alone the flags are 0x2, so 0x2 & 0x12 is nonzero and the
        // background is recomputed, while 0x14 and 0x18 give zero and the progress and text stay
        // as they are.
        long dirtyFlagsAndloadingBc = dirtyFlags & 0x12L;
        if (dirtyFlagsAndloadingBc != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                    androidxDatabindingViewDataBindingSafeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if (dirtyFlagsAndloadingBc != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // the header background is only set while loading
            if (androidxDatabindingViewDataBindingSafeUnboxLoading) {
                drawableDeliveryFreeHeader = AppCompatResources.getDrawable(titleView.getContext(), R.drawable.delivery_free_bottom_sheet_header_bakcground);
            }
        }
        // safeUnbox turns a null count into 0, so clearing the count sets the progress to 0.
        long dirtyFlagsAndcountBc = dirtyFlags & 0x14L;
        if (dirtyFlagsAndcountBc != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(count)
                    androidxDatabindingViewDataBindingSafeUnboxCount = androidx.databinding.ViewDataBinding.safeUnbox(count);
        }
        long dirtyFlagsAndtextBc = dirtyFlags & 0x18L;

        if ((dirtyFlags & 0x12L) != 0) {
            // When loading is false or null the drawable stays null, so this clears the title
            // background.
            ViewBindingAdapter.setBackground(this.titleView, drawableDeliveryFreeHeader);
        }
        if (dirtyFlagsAndtextBc != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
        if (dirtyFlagsAndcountBc != 0) {
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxCount);
        }
    }
}
