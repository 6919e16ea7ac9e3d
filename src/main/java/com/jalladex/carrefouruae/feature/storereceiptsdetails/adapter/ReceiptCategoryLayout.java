/*
 * Shows receipt items grouped by category as a vertical list of collapsible category rows with
 * checkboxes, and keeps the selection in the ItemsByCategories and Item model objects. setData
 * must run before populateCategories, which builds one header row per category. Item rows are
 * inflated only when a header is tapped and are discarded on collapse, so each expand re-reads
 * checkbox state from the model. Checkbox clicks update the model, copy the change onto the
 * related visible views, then call the listener. Share mode animates the grand-total margins of
 * every row, and leaving it clears the selection.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalladex.carrefouruae.R;
import com.cysanex.base.model.data.store_receipts.Item;
import com.cysanex.base.model.data.store_receipts.ItemsByCategories;

import views.BaseFilterItemView;

import java.util.List;

public class ReceiptCategoryLayout extends BaseFilterItemView {

    public interface CategorySelectionListener {
        void onSelectionChanged();
    }

    /**
     * Set by setData; populateCategories iterates it directly, so calling it before setData fails
     * on a null list.
     */
    List<ItemsByCategories> categories;
    private CategorySelectionListener listener;
    private String currency;

    public ReceiptCategoryLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void populateCategories() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        removeAllViews();
        // Rebuilt rows start outside share mode, so items expanded later get non-share margins
        // from applyGrandTotalMargins.
        shareClicked = false;
        for (int i = 0; i < categories.size(); i++) {
            addCategoryHeader(inflater, categories.get(i), i);
        }
    }

    private ViewGroup addCategoryHeader(LayoutInflater inflater, ItemsByCategories categoryItem, int index) {
        View cateogryHeaderLayout = inflater.inflate(R.layout.layout_e_receipts_details_content_category_header, this, false);
        // The category's position in the list is written back onto the model object.
        categoryItem.index = index;
        TextView categoryTextView = cateogryHeaderLayout.findViewById(R.id.textview_item_title);
        TextView itemCountView = cateogryHeaderLayout.findViewById(R.id.textview_item_count);
        TextView itemPriceView = cateogryHeaderLayout.findViewById(R.id.textview_item_price);
        ImageView imageArrowView = cateogryHeaderLayout.findViewById(R.id.imageview_arrow);
        CheckBox checkBox = cateogryHeaderLayout.findViewById(R.id.checkbox);
        categoryTextView.setText(categoryItem.sectionKey);
        itemCountView.setText(categoryItem.items.size() + " " + getContext().getString(com.cysanex.base.R.string.titanium_items));
        itemPriceView.setText(withCurrency(categoryItem.totalPrice));
        // toggleCategory, setAllChecked, animateAllMargins and the checkbox listeners all recover
        // the category model from this tag rather than from the list.
        cateogryHeaderLayout.setTag(categoryItem);
        cateogryHeaderLayout.findViewById(R.id.relative_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clicked header's parent is treated as the category root, the view that
                // carries the tag and holds the items container.
                toggleCategory(inflater, (View) view.getParent(), imageArrowView);
            }
        });
        bindCategoryCheckBox(categoryItem, checkBox, cateogryHeaderLayout);
        addView(cateogryHeaderLayout);
        return cateogryHeaderLayout.findViewById(R.id.linearLayout_items);
    }
    private void toggleCategory(LayoutInflater inflater, View cateogryHeaderView, ImageView imageViewArrow) {
      ViewGroup categoryItemsViewGroup = cateogryHeaderView.findViewById(R.id.linearLayout_items);
      // An empty container means collapsed: expanding inflates every item, and collapsing throws
      // the item views away instead of hiding them.
      if(categoryItemsViewGroup.getChildCount() == 0){
          ItemsByCategories itemCategory = (ItemsByCategories) cateogryHeaderView.getTag();
          for(int index = 0; index < itemCategory.items.size(); index++){
              addItemView(inflater,categoryItemsViewGroup, itemCategory.items.get(index), index);
          }
          imageViewArrow.setImageResource((com.cysanex.base.R.drawable.baseline_expand_less_24));
      }else{
          categoryItemsViewGroup.removeAllViews();
          imageViewArrow.setImageResource(com.cysanex.base.R.drawable.baseline_expand_more_24);
      }
    }

    private String buildItemDescription(Item item){
        // A non-empty soldQtyUp wins over soldQty. For example name "Milk", soldQtyUp "", soldQty
        // "2", currency "AED", sellPrice "5.50" gives "Milk\nx 2 @ AED 5.50".
        String quantity = TextUtils.isEmpty(item.soldQtyUp) ? item.soldQty : item.soldQtyUp;
        return item.itemNameEng+"\nx "+quantity+" @ "+ currency+" "+item.sellPrice;
    }
    /**
     * The amount comes before the currency here, e.g. "12.00" becomes "12.00 AED", unlike the
     * description line.
     */
    private String withCurrency(String amount){
        return amount + " " + currency;
    }

    private void addItemView(LayoutInflater inflater, final ViewGroup itemsRootView, Item item, int index){
        // The item's position inside its category is written back onto the model.
        item.index = index;
        View itemLayout = inflater.inflate(R.layout.layout_e_receipts_details_content_category_item, itemsRootView, false);
        TextView textViewDescription = itemLayout.findViewById(R.id.textview_item_description);
        TextView textViewPrice = itemLayout.findViewById(R.id.textview_item_price);
        CheckBox checkBox     = itemLayout.findViewById(R.id.checkbox);
        textViewDescription.setText(buildItemDescription(item));
        textViewPrice.setText(withCurrency(item.saleAmountWithTax));

        itemLayout.setTag(item);
        bindItemCheckBox(checkBox, itemLayout, item);
        // Rows expanded while in share mode take the current margins at once, without the
        // animation the already visible rows received.
        applyGrandTotalMargins(itemLayout);
        itemsRootView.addView(itemLayout);

    }

    public void resetSelection() {
        setShareClicked(false);
        // Margins are snapped rather than animated, using whatever shareClicked holds after
        // setShareClicked runs.
        setAllChecked(false, true);
    }

    public void setShareMode(boolean shareClicked) {
        setShareClicked(shareClicked);
        // Leaving share mode unchecks the boxes, headers and model flags.
        animateAllMargins(shareClicked);
    }

    public void setAllChecked(boolean checked, boolean applyMargins) {
        for (int idx = 0; idx < getChildCount(); idx++) {
            // Each direct child is cast to RelativeLayout, so every category root must be one.
            View catView = (RelativeLayout) getChildAt(idx);
            View header = catView.findViewById(R.id.relative_header);
            CheckBox cb = header.findViewById(R.id.checkbox);
            cb.setChecked(checked);
            setHeaderSelected(checked,header.findViewById(R.id.relative_layout_grand_total));
            ItemsByCategories category = (ItemsByCategories) catView.getTag();
            // The model is updated for all items, including those in collapsed categories that
            // have no views yet.
            setCategoryChecked(category, checked);
            if (applyMargins) applyGrandTotalMargins(header);
            ViewGroup itemsContainer = catView.findViewById(R.id.linearLayout_items);
            for (int j = 0; j < itemsContainer.getChildCount(); j++) {
                View itemView = itemsContainer.getChildAt(j);
               CheckBox itemCb = itemView.findViewById(R.id.checkbox);
               if (applyMargins) applyGrandTotalMargins(itemView);
               itemCb.setChecked(checked);
            }
        }
    }

    // The category checkbox sits two levels below the category root view.
    private void onCategorySelectAll(View view,boolean checked) {
        View categoryRootLayout = (View) view.getParent().getParent();
        ViewGroup categoryContainerView = categoryRootLayout.findViewById(R.id.linearLayout_items);
        RelativeLayout grandTotalView = categoryRootLayout.findViewById(R.id.relative_layout_grand_total);
        // Only expanded categories have item views here; collapsed items get the new state from
        // the model when next inflated.
        setHeaderSelected(checked,grandTotalView);
        for(int i=0; i<categoryContainerView.getChildCount(); i++){
            View itemView = categoryContainerView.getChildAt(i);
            CheckBox itemCheckBox = itemView.findViewById(R.id.checkbox);
            itemCheckBox.setChecked(checked);
        }
    }

    /**
     * An empty category counts as fully checked.
     */
    private boolean areAllItemsChecked(ItemsByCategories category) {
        for (Item item : category.items) {
            if (!item.isChecked) {
                return false;
            }
        }
        return true;
    }

    private void bindCategoryCheckBox(ItemsByCategories category, CheckBox checkBox, View categoryView) {
        checkBox.setChecked(category.isChecked);
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemsByCategories cat = (ItemsByCategories) categoryView.getTag();
                boolean checked = ((CheckBox) v).isChecked();
                // The model is updated before the views, so items in collapsed categories are
                // covered as well. setChecked on item boxes fires no click listeners, so no
                // per-item callbacks run.
                setCategoryChecked(cat, checked);
                onCategorySelectAll(v,checkBox.isChecked());
                notifyListener();
            }
        });
    }

    private void bindItemCheckBox(CheckBox itemCheckBox,View itemView,Item item) {
        itemCheckBox.setChecked(item.isChecked);
        itemCheckBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Item itemInstance = (Item) itemView.getTag();
                CheckBox checkBox = (CheckBox) v;
                // The model flag is written before the category check reads it in
                // areAllItemsChecked.
                itemInstance.isChecked = checkBox.isChecked();
                onCategoryCheckChanged(v,checkBox.isChecked());
                notifyListener();
            }
        });
    }

    /**
     * Selected headers get the highlight background and hide the separator. Rows without a
     * separator view are handled by the null checks.
     */
    private void setHeaderSelected(boolean selected, RelativeLayout grandTotalViewParent) {
        View seperator = grandTotalViewParent.findViewById(R.id.seperator);
        if(selected){
            grandTotalViewParent.setBackgroundResource(com.cysanex.base.R.drawable.ereceipts_selected_category_bg);
            if(seperator!=null){
                seperator.setVisibility(GONE);
            }
        }else{
            grandTotalViewParent.setBackgroundResource(com.cysanex.base.R.color.white);
            if(seperator!=null){
                seperator.setVisibility(VISIBLE);
            }
        }
    }

    // An item checkbox sits three levels below its category root view; the category
    // is only marked checked once every item in it is checked.
    private void onCategoryCheckChanged(View view,boolean checked) {
        View categoryRootLayout = (View) view.getParent().getParent().getParent();
        CheckBox categoryCheckBox = categoryRootLayout.findViewById(R.id.checkbox);
        ItemsByCategories category = (ItemsByCategories) categoryRootLayout.getTag();
        // Unchecking any item always unchecks its category. Checking one only checks the category
        // if it was the last unchecked item; e.g. with 3 items and 1 checked, checking a second
        // leaves the header unchanged.
        if (!checked || areAllItemsChecked(category)) {
            categoryCheckBox.setChecked(checked);
            category.isChecked = checked;
            View grandTotalView = categoryRootLayout.findViewById(R.id.relative_layout_grand_total);
            setHeaderSelected(checked,(RelativeLayout)grandTotalView);
        }
    }

    private void setCategoryChecked(ItemsByCategories category, boolean checked) {
        category.isChecked = checked;
        for (Item item : category.items) {
            item.isChecked = checked;
        }
    }

    private void animateAllMargins(final boolean share) {
        // Both targets are computed once for the requested mode and shared by every row.
        int marginStart = marginStartFor(share);
        int marginEnd = marginEndFor(share);
        for (int i = 0; i < getChildCount(); i++) {
            View categoryView = (RelativeLayout) getChildAt(i);
            RelativeLayout itemParentLayout = categoryView.findViewById(R.id.relativeLayout_parent);
            View headerView = itemParentLayout.findViewById(R.id.relative_header);
            RelativeLayout totalViewLayout = headerView.findViewById(R.id.relative_layout_grand_total);
            // Only category headers and models are cleared here; item models are cleared through
            // setCategoryChecked, and visible item boxes just below.
            if(!share){
                CheckBox headerCheckbox = headerView.findViewById(R.id.checkbox);
                headerCheckbox.setChecked(false);
                setHeaderSelected(false, totalViewLayout);
                setCategoryChecked((ItemsByCategories) categoryView.getTag(), false);
            }
            animateMargins(totalViewLayout, marginStart, marginEnd);
            ViewGroup itemsViewGroup = categoryView.findViewById(R.id.linearLayout_items);
            for(int j=0; j<itemsViewGroup.getChildCount(); j++){
                View itemChildView = itemsViewGroup.getChildAt(j);
                if(!share){
                    CheckBox checkBox = itemChildView.findViewById(R.id.checkbox);
                    checkBox.setChecked(false);
                }
                RelativeLayout categoryLayout = itemChildView.findViewById(R.id.relative_layout_grand_total);
                animateMargins(categoryLayout, marginStart, marginEnd);
            }
        }
    }

    private void notifyListener() {
        // Requires setData to have supplied a listener before any checkbox is clicked.
        listener.onSelectionChanged();
    }

    private void applyGrandTotalMargins(View categoryView) {
        View grandTotalView = categoryView.findViewById(R.id.relative_layout_grand_total);
        // Fresh RelativeLayout.LayoutParams are built from the existing ones and replace them,
        // with start and end margins taken for the current shareClicked value.
        MarginLayoutParams lp = new RelativeLayout.LayoutParams(grandTotalView.getLayoutParams());
        lp.setMarginEnd(marginEndFor(shareClicked));
        lp.setMarginStart(marginStartFor(shareClicked));
        grandTotalView.setLayoutParams(lp);
    }

    /**
     * Both margins animate over 300 ms from their current values, so reversing mid-animation
     * continues from where the row is.
     */
    private void animateMargins(RelativeLayout view, int toStart, int toEnd) {
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator animStart = ValueAnimator.ofInt(lp.getMarginStart(), toStart);
        ValueAnimator animEnd = ValueAnimator.ofInt(lp.getMarginEnd(), toEnd);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animStart, animEnd);
        animSet.setDuration(300);
        // One listener updates both margins each frame, since the two animators run in step, and
        // then requests a layout because lp is changed in place.
        animStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.setMarginStart((Integer) animStart.getAnimatedValue());
                lp.setMarginEnd((Integer) animEnd.getAnimatedValue());
                view.requestLayout();
            }
        });
        animSet.start();
    }

    public void setData(List<ItemsByCategories> categories, String currency , CategorySelectionListener listener) {
        this.categories = categories;
        this.currency = currency;
        this.listener = listener;
    }
}
