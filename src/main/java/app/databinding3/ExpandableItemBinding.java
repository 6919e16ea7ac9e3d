/*
 * Abstract binding for an expandable row with an icon, a divider, five text views, an item list
 * and a nested bar binding. The title, subtitle and expanded state are layout variables whose
 * abstract setters a subclass implements. The getters below read the protected fields directly, so
 * they return whatever a subclass has stored there, or null if it has stored nothing.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ExpandableItemBinding extends ViewDataBinding {

    /**
     * Starts null, as no code here assigns it; getIsExpanded returns this Boolean as is, so a
     * caller that unboxes it must handle null.
     */
    protected Boolean mExpanded;
    protected String mTitle;
    protected String mSubtitle;
    public final ImageView icon;
    public final View divider;
    public final IconContainerBinding includedBar;
    public final MafTextView firstText;
    public final MafTextView secondText;
    public final RecyclerView itemList;
    public final MafTextView thirdText;
    public final MafTextView fourthText;
    public final MafTextView fifthText;

    protected ExpandableItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, View divider, IconContainerBinding includedBar, MafTextView firstText, MafTextView secondText, RecyclerView itemList, MafTextView thirdText, MafTextView fourthText, MafTextView fifthText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.includedBar = includedBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.itemList = itemList;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

    public abstract void setTitle(String title);

    public abstract void setExpanded(Boolean expanded);

    public abstract void setSubtitle(String subtitle);

    // The variables and views as EditSubscriptionProductsFragment names them (SubscriptionBinding
    // stores each variable in the field its layout shows it from).
    public Boolean getIsExpanded() {
        return mExpanded;
    }

    public void setIsExpanded(Boolean isExpanded) {
        // Routes through the abstract setter so the subclass's own setExpanded logic runs, instead
        // of writing mExpanded here.
        setExpanded(isExpanded);
    }

    public String getTitle() {
        return mSubtitle;
    }

    public String getSubtitle() {
        return mTitle;
    }

    public RecyclerView getProductsList() {
        // Returns the same RecyclerView as the itemList field, under a second name.
        return itemList;
    }

    public IconContainerBinding getProgressLayout() {
        return includedBar;
    }
}
