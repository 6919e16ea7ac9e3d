/*
 * Binds a product card that shows classification details: allergy and ingredient texts, a
 * classification list and a stock text, with the card elevation and the visibilities driven by a
 * showDetails flag. Three setters store the listener model (bit 1), the product contract (bit 2)
 * and the flag (bit 4); each one notifies and requests a rebind, and invalidateAll sets bit 8.
 * executeBindings copies the contract and the flag under the lock, derives values per bit mask and
 * writes only the affected views. A click on the title goes through ClickActions back to onClick,
 * which forwards it to the current listener.
 */
package app.databinding3;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickActions;
import app.product.ProductImageModel;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import java.util.List;

public class ProductClassificationBinding extends ProductInfoBinding implements ClickActions.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdpClassificationItemTitleIngredients, 8);
        sViewsWithIds.put(R.id.pdpClassificationItemTitleAllergyInfo, 9);
        sViewsWithIds.put(R.id.pdpClassificationExpandSection, 10);
    }

    /**
     * Created once in the constructor and attached to titleText on a binding pass that has bit 8
     * set.
     */
    @NonNull
    private final View.OnClickListener clickListener;

    @NonNull
    private final CardView cardView;

    private long dirtyFlags;

    public ProductClassificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ProductClassificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                         @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[4],
            (MafTextView) bindings[7], (LinearLayout) bindings[10],
            (MafTextView) bindings[9], (MafTextView) bindings[8], (MafTextView) bindings[6],
            (MafTextView) bindings[3], (MafTextView) bindings[1], (LinearLayout) bindings[5],
            (LinearLayout) bindings[2]);
        dirtyFlags = -1;

        cardView = (CardView) bindings[0];
        cardView.setTag(null);

        imagesList.setTag(null);
        titleText.setTag(null);
        ratingText.setTag(null);
        brandText.setTag(null);
        stockText.setTag(null);
        actionsContainer.setTag(null);
        footerContainer.setTag(null);

        setRootTag(root);

        // Built after the super call because it takes this as its callback. The 1 is a click type,
        // and onClick does not use its clickType argument.
        clickListener = new ClickActions(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int clickType, @Nullable View target) {
        // Copies the field to a local before the null check; when no listener has been set, the
        // click is dropped.
        final ProductImageModel vm = productViewModel;
        if (vm != null) {
            vm.onItemClick(target, "LIST");
        }
    }

    /**
     * Sets the flag that switches the card elevation and the visibility of the stock text.
     *
     * @param showDetails The flag value.
     */
    @Override
    public void setShowDetails(@Nullable Boolean showDetails) {
        this.showDetails = showDetails;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    /**
     * Sets the product details to be displayed.
     *
     * @param productItem ProductContract containing ingredients, allergy information and classification info.
     */
    @Override
    public void setProductContract(@Nullable ProductContract productItem) {
        this.productContract = productItem;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(253);
        super.requestRebind();
    }

    /**
     * Sets bit 1, which no mask in executeBindings includes, so a new listener changes no view and
     * only matters when a click arrives.
     */
    public void setListener(@Nullable ProductImageModel productViewModel) {
        this.productViewModel = productViewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(238);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int expandSectionVisibility = 0;
        int actionsContainerVisibility = View.GONE;
        int stockVisibility = View.VISIBLE;

        String allergy = null;
        String ingredients = null;
        List list = null;
        float elevation = 0f;

        long dirtyFlags;
        ProductContract productItem;
        Boolean showDetails;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            productItem = productContract;
            showDetails = this.showDetails;

        }

        // 14 is contract (2) plus flag (4) plus invalidate (8); any of these needs the derived
        // values recomputed. safeUnbox turns a null flag into false.
        if ((dirtyFlags & 14L) != 0) {
            final boolean shouldExpand = safeUnbox(showDetails);

            // Contract-dependent values (mask 10). A null contract leaves both strings null, so
            // both sections are treated as empty and hidden.
            if ((dirtyFlags & 10L) != 0L) {
                if (productItem != null) {
                    allergy = productItem.getAllergyInformations();
                    ingredients = productItem.getIngredients();
                }

                boolean shouldCollapse = TextUtils.isEmpty(ingredients);
                boolean shouldCollapse1 = TextUtils.isEmpty(allergy);

                if ((dirtyFlags & 10L) != 0L) {
                    dirtyFlags = shouldCollapse ? (dirtyFlags | 64L) : (dirtyFlags | 128L);
                }
                if ((dirtyFlags & 10L) != 0L) {
                    dirtyFlags = shouldCollapse1 ? (dirtyFlags | 1024L) : (dirtyFlags | 2048L);
                }

                // Empty or null ingredients hide footerContainer; empty or null allergy text hides
                // actionsContainer.
                expandSectionVisibility = shouldCollapse ? View.GONE : View.VISIBLE;
                actionsContainerVisibility = shouldCollapse1 ? View.GONE : View.VISIBLE;
            }

            // The list is re-read whenever mask 14 fires, even when only the flag changed, because
            // bindClassificationList also takes the flag.
            if (productItem != null) {
                list = productItem.getClassificationList();
            }

            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags = shouldExpand ? (dirtyFlags | 32L) : (dirtyFlags | 16L);
                dirtyFlags |= shouldExpand ? 512L : 256L;
            }

            if ((dirtyFlags & 12L) != 0L) {
                // An expanded card (true) uses width0 and hides the stock text; a collapsed card
                // uses width1 and shows it. A null flag unboxes to false, so such a card gets
                // width1 with the stock text visible.
                elevation = cardView.getResources().getDimension(shouldExpand ? R.dimen.width0 : R.dimen.width1);
                stockVisibility = shouldExpand ? View.GONE : View.VISIBLE;
            }

            // Stores the unboxed value, so the later safeUnbox sees false rather than null.
            showDetails = shouldExpand;

        }

        // Only flag or invalidate changes touch the elevation and stock visibility; a
        // contract-only change leaves them as they were.
        if ((dirtyFlags & 12L) != 0) {
            cardView.setCardElevation(elevation);
            stockText.setVisibility(stockVisibility);
        }

        if ((dirtyFlags & 14L) != 0) {
            app.pdp.BindingAdapters.bindClassificationList(imagesList, list, safeUnbox(showDetails), priceContainer);
        }

        // Bit 8 comes only from invalidateAll, so the listener is attached on the first pass after
        // construction and again after each full invalidation.
        if ((dirtyFlags & 8L) != 0) {
            titleText.setOnClickListener(clickListener);
        }

        if ((dirtyFlags & 10L) != 0) {
            app.binding.BindingAdapters.setText(ratingText, allergy);
            app.binding.BindingAdapters.setText(brandText, ingredients);
            app.pdp.BindingAdapters.bindProductContract(stockText, productItem);
            actionsContainer.setVisibility(actionsContainerVisibility);
            footerContainer.setVisibility(expandSectionVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings contains 8, so this refreshes all bound views.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (238 == variableId) {
            setListener((ProductImageModel) variable);
        } else if (253 == variableId) {
            setProductContract((ProductContract) variable);
        } else if (86 == variableId) {
            setShowDetails((Boolean) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
