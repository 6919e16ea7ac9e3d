/*
 * Shows receipt items as a flat list below one header row, each item row holding a checkbox bound
 * to its Item model object. setData must run before populateItems, which rebuilds every row. A
 * checkbox click writes its state into the tagged Item and calls the listener. setShareMode
 * re-syncs item checkboxes from the model, and applyShareMode animates the margins of every row,
 * header included, toward the values for the given share flag.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalladex.carrefouruae.R;
import com.cysanex.base.model.data.store_receipts.Item;

import views.BaseFilterItemView;

import java.util.List;

public class ReceiptItemLayout extends BaseFilterItemView implements View.OnClickListener{
    public interface ItemSelectionListener{
        void onItemSelectionChanged();
    }
    /**
     * Set by setData; populateItems reads it without a null check, so setData must come first.
     */
    List<Item> items;
    private ItemSelectionListener listener;
    private String currency;

    public ReceiptItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void populateItems() {
        // Clearing first lets repeated calls rebuild the list instead of appending to it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The header is always child 0; later loops tell it apart by its id, not by position.
        addView(inflater.inflate(R.layout.layout_e_receipts_details_content_item_header,null));
        for (int i = 0; i < items.size(); i++) {
            Item item = items.get(i);
            // Each item's list position is written back onto the model.
            item.index = i;
            View itemView = inflater.inflate(R.layout.layout_e_receipts_details_content_item, null);
            TextView textViewDescription = itemView.findViewById(R.id.textview_item_description);
            TextView textViewPrice = itemView.findViewById(R.id.textview_item_price);
            CheckBox checkBox = itemView.findViewById(R.id.checkbox);
            textViewDescription.setText(buildItemDescription(item));
            textViewPrice.setText(buildItemPrice(item));
            checkBox.setChecked(item.isChecked);
            itemView.setTag(item);
            // The checkbox carries its own Item tag so onClick can reach the model without walking
            // the view tree.
            checkBox.setTag(item);
            checkBox.setOnClickListener(this);
            addView(itemView);
        }
    }

    private String buildItemDescription(Item item) {
        String quantity = TextUtils.isEmpty(item.soldQtyUp) ? item.soldQty : item.soldQtyUp;
        return item.itemNameEng + "\nx" + quantity + " @" + currency + " " + item.sellPrice;
    }

    private String buildItemPrice(Item item) {
        return item.saleAmountWithTax + " " + currency;
    }


    // Refreshes item checkboxes from their tags; the header row has no checkbox.
    public void setShareMode(boolean shareClicked){
        for(int i=0; i<getChildCount(); i++){
            RelativeLayout view = (RelativeLayout) getChildAt(i);
            // Only item rows hold a checkbox, and each is set from the model flag that clicks or
            // outside code may have changed.
            if(view.getId()!=R.id.layout_ereceipts_content_header_parent){
                CheckBox checkBox = view.findViewById(R.id.checkbox);
                Item item = (Item) checkBox.getTag();
                checkBox.setChecked(item.isChecked);
                checkBox.setTag(item);
            }
            if(shareClicked){
                RelativeLayout relativeLayout = view.getId()==R.id.layout_ereceipts_content_header_parent ?
                        (RelativeLayout) view.findViewById(R.id.layout_ereceipts_content_header) :
                        (RelativeLayout) view.findViewById(R.id.relative_layout_item_layout);
                animateMargins(relativeLayout, marginStartFor(false), marginEndFor(false));
            }
        }
    }

    public void setData(List<Item> items,String currency,ItemSelectionListener listener){
        this.items = items;
        this.currency = currency;
        this.listener = listener;
    }

    public void applyShareMode(boolean shareClicked) {
        for(int i=0; i<getChildCount(); i++){
            RelativeLayout view = (RelativeLayout) getChildAt(i);
            // Header and item rows keep their animated inner layout under different ids, so the id
            // of each row picks which one to move.
            RelativeLayout categoryLayout = view.getId()==R.id.layout_ereceipts_content_header_parent ?
                    (RelativeLayout) view.findViewById(R.id.layout_ereceipts_content_header) :
                    (RelativeLayout) view.findViewById(R.id.relative_layout_item_layout);
            animateMargins(categoryLayout, marginStartFor(shareClicked), marginEndFor(shareClicked));
        }
    }

    @Override
    public void onClick(View view) {
        CheckBox checkBox = (CheckBox) view;
        Item item = (Item) checkBox.getTag();
        // The model is updated before the listener runs, so the listener sees the new selection; a
        // listener must have been passed to setData.
        item.isChecked = checkBox.isChecked();
        listener.onItemSelectionChanged();
    }
    /**
     * Both margins animate over 300 ms from their current values; the single update listener sets
     * both and requests a layout, since the params are changed in place.
     */
    private void animateMargins(RelativeLayout view, int toStart, int toEnd) {
        final RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
        ValueAnimator animStart = ValueAnimator.ofInt(lp.getMarginStart(), toStart);
        ValueAnimator animEnd = ValueAnimator.ofInt(lp.getMarginEnd(), toEnd);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animStart, animEnd);
        animSet.setDuration(300);
        animStart.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.setMarginStart((Integer) animStart.getAnimatedValue());
                lp.setMarginEnd((Integer) animEnd.getAnimatedValue());
                view.requestLayout();
            }
        });
        animSet.start();
    }
}
