/*
 * Declares a store-picker layout's view references (a confirm button, a close icon, the store list
 * and a title) plus two data variables: the list of stores and a selection listener. The views are
 * final and set once by the constructor. The variables start null and are set only through the
 * abstract setters that a subclass implements.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.persistence.data.checkout.shipment.Store;

import java.util.List;

import adapters.StoreAdapter;

public abstract class StoreSelectionBinding extends ViewDataBinding {
    /**
     * The view with id btn_confirm
     */
    @NonNull
    public final MafButton confirmButton;
    /**
     * The view with id iv_close
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImageView;
    /**
     * The one view field without a layout-id note; the concrete binding finds it by its binding
     * tag.
     */
    @NonNull
    public final RecyclerView storeList;
    /**
     * The view with id textView21
     */
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    @Nullable
    protected List<Store> stores;
    @Nullable
    protected StoreAdapter.StoreSelectListener selection;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected StoreSelectionBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull MafButton confirmButton,
            @NonNull androidx.appcompat.widget.AppCompatImageView closeImageView,
            @NonNull RecyclerView storeList,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.closeImageView = closeImageView;
        this.storeList = storeList;
        this.titleText = titleText;
    }

    /**
     * Either setter may receive null; the subclass decides how a null list or listener affects the
     * views.
     */
    public abstract void setStores(
            @Nullable List<Store> stores);

    public abstract void setSelection(
            @Nullable StoreAdapter.StoreSelectListener selection);
}
