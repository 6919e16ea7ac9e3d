/*
 * Drives a RecyclerView of product carousels, one row per CollectionSection. Four flags fixed at
 * construction pick the row layout (upsell or personalisation binding) and what each
 * ProductCarouselViewHolder shows; isUpSell also decides how rows are bound and whether
 * scrollToUpSell does anything. setItems replaces the list and redraws every row, while setTitle,
 * setClickListener and setHeaderController trigger no redraw, so their values reach rows only on
 * the next bind.
 */
package app.upsell.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cysanex.base.helper.core.UpSellCarouselController;

import java.util.List;

import app.callback2.BiCallback;
import app.melsaren.CartActions;
import app.databinding3.PersonalisationProductsBinding;
import app.databinding3.UpsellCarouselBinding;
import app.productcarousel.ProductCarouselViewHolder;

import recommendation.CollectionSection;

public class UpSellCarouselAdapter extends RecyclerView.Adapter<ProductCarouselViewHolder> {

    private Context context;
    private List<CollectionSection> items;
    private CartActions clickListener;
    private String title;
    private BiCallback headerController = null;
    private String sourceId;
    boolean showPrice;
    boolean showBadge;
    boolean showHeader;
    boolean isUpSell;

    public UpSellCarouselAdapter(Context context, String sourceId, boolean showHeader, boolean showPrice, boolean isUpSell, boolean showBadge) {
        this.context = context;
        this.sourceId = sourceId;
        this.showHeader = showHeader;
        this.showPrice = showPrice;
        this.isUpSell = isUpSell;
        this.showBadge = showBadge;
    }

    @Override
    public int getItemCount() {
        // Before setItems is called the list is null, and the adapter reports zero rows instead of
        // failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ProductCarouselViewHolder holder, int i) {
        // Uses the holder's current adapter position instead of the index argument.
        int position = holder.getAdapterPosition();
        holder.setPageName(title);

        if (items != null && !items.isEmpty()) {
            // Upsell rows bind any section; other rows bind only when the section has
            // single-source products, so an empty section gets only the title and callback.
            if (isUpSell) {
                holder.bindUpSellCarousel(items.get(position), clickListener, sourceId);
            } else if (items.get(position).getSingleSourceProducts() != null && !items.get(position).getSingleSourceProducts().isEmpty()) {
                holder.bindCarousel(items.get(position), clickListener, sourceId);
            }
        }
        // Set on every bind, even when the list is empty, so the holder always receives the latest
        // header callback.
        holder.setCarouselCallback(headerController);
    }

    @Override
    public ProductCarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater  layoutInflater = LayoutInflater.from(context);
        // viewType is ignored; the layout depends only on isUpSell, so every row in one adapter
        // uses the same binding.
        if (isUpSell) {
            UpsellCarouselBinding upsellCarouselBinding = UpsellCarouselBinding.inflate(layoutInflater, parent, false);
            return new ProductCarouselViewHolder(upsellCarouselBinding, showHeader, showPrice, showBadge);
        } else {
            PersonalisationProductsBinding personalisationProductsBinding = PersonalisationProductsBinding.inflate(layoutInflater, parent, false);
            return new ProductCarouselViewHolder(personalisationProductsBinding, showHeader, showPrice, showBadge);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ProductCarouselViewHolder holder) {
        // The holder is cleared before the base class handles the detach.
        holder.clear();
        super.onViewDetachedFromWindow(holder);
    }

    public void scrollToUpSell(String skuId) {
        if (isUpSell) {
            // Posts the SKU through the controller's shared smooth-scroll value, so the scroll is
            // left to whoever observes it; adapters that are not upsell do nothing.
            UpSellCarouselController.INSTANCE.getSmoothScrollToUpSellCarousel().postValue(skuId);
        }
    }

    public void setClickListener(CartActions clickListener) {
        this.clickListener = clickListener;
    }

    public void setItems(List<CollectionSection> items) {
        this.items = items;
        // The list reference is kept, not copied, so later changes to it show up on the next bind.
        notifyDataSetChanged();
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setHeaderController(BiCallback headerController) {
        this.headerController = headerController;
    }
}
