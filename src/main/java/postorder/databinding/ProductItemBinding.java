/*
 * Binds one Boolean to a product row. setVisible stores it in the inherited selected field, marks
 * bit 1 and requests a rebind. executeBindings passes the value to
 * AddToCartButtonBinder.setButtonState on titleText and shows or hides the indicator image. The
 * constructor maps seven views, gives the bound text and the id-mapped thumbnail, price, name and
 * quantity views to the superclass, and clears tags on the views it binds.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.AddToCartButtonBinder;
import app.constants3.Constants;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R$id;

public class ProductItemBinding extends PaymentSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The thumbnail, name, price and quantity views are located by id into slots 3 to 6 and
     * receive no expressions here.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final AppCompatImageView indicatorImage;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks the visible variable and invalidateAll sets bit 2; mask 3 covers both.
     */
    private long dirtyFlags;

    static {
        viewIdMap.put(R$id.iv_thumbnail, 3);
        viewIdMap.put(R$id.tv_product_name, 4);
        viewIdMap.put(R$id.tv_price, 5);
        viewIdMap.put(R$id.tv_quantity, 6);
    }

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIdMap));
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (MafTextView) bindings[2],
                (AppCompatImageView) bindings[3],
                (MafTextView) bindings[5],
                (MafTextView) bindings[4],
                (MafTextView) bindings[6]);
        // invalidateAll right after this replaces -1 with 2, which still triggers a full pass.
        this.dirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indicatorImage = (AppCompatImageView) bindings[1];
        this.indicatorImage.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setVisible(@Nullable Boolean visible) {
        this.selected = visible;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies under Constants.visible, the same id that setVariable accepts.
        this.notifyPropertyChanged(Constants.visible);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirty;
        int indicatorVisibility;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Read once, so the indicator and the button state see the same value in this pass.
        Boolean visible = this.selected;
        long changed = dirty & 3L;
        // Starts as VISIBLE; only a false or null value switches it to GONE (8).
        indicatorVisibility = 0;
        if (changed != 0L) {
            // safeUnbox turns null into false, so an unset value hides the indicator. For example,
            // true keeps visibility 0, while null or false gives 8.
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            if (changed != 0L) {
                if (isVisible) {
                    dirty |= 8L;
                } else {
                    dirty |= 4L;
                }
            }

            if (!isVisible) {
                indicatorVisibility = 8;
            }
        }


        if ((dirty & 3L) != 0L) {
            // The boxed value, possibly null, goes to setButtonState as it is; only the visibility
            // uses the unboxed form.
            AddToCartButtonBinder.setButtonState(titleText, visible);
            indicatorImage.setVisibility(indicatorVisibility);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // This replaces a pending bit 1, but bit 2 alone still passes mask 3, so the next pass
            // refreshes everything.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // There are no observed fields (localFieldCount is 0).
        return false;
    }

    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Accepts only the Constants.visible id; a value that is not a Boolean throws
        // ClassCastException.
        if (Constants.visible == variableId) {
            setVisible((Boolean) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
