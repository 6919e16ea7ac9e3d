/*
 * Declares the binding contract for one consignment product row. Public view references are filled
 * in by the constructor. Protected values hold the row's title, subtitle, prices, badge, note and
 * display flags, which concrete subclasses store through the abstract setters and then push into
 * the views. Prices are boxed Doubles and texts are Strings, so each may be null until set, while
 * the boolean flags start as false. Instances come from inflate, which inflates
 * layout_consignment_product_item and casts the generated binding to this type.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Item;

public abstract class ConsignmentProductItemBinding extends ViewDataBinding {
  public final Barrier barrierEnd;

  public final ConstraintLayout cplChild;

  public final MafTextView consignmentProductItemTitle;

  public final AppCompatImageView ivIcon;

  public final AppCompatImageView ivItem;

  public final MafTextView tvCancelledQuantity;

  public final MafTextView tvNote;

  public final MafTextView tvDiscount;

  public final MafTextView tvQuantityProduct;

  protected boolean mChecked;

  protected boolean mExpandable;

  protected boolean mHighlighted;

  protected Item mItem;

  protected boolean mRemovable;

  protected boolean mShowDiscount;

  protected String mSubtitle;

  protected String mTitle;

  /**
   * Price, total and unit price are boxed, so null means no value was supplied rather than zero.
   */
  protected Double mPrice;

  protected Double mTotal;

  protected Double mUnitPrice;

  /**
   * Written by setBadgeText; the field name and the setter name differ.
   */
  protected String mBadge;

  protected String mNote;

  /**
   * _localFieldCount is the number of observable objects the subclass watches. The views arrive
   * already located and cast by the subclass.
   */
  protected ConsignmentProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierEnd, ConstraintLayout cplChild, MafTextView consignmentProductItemTitle,
      AppCompatImageView ivIcon, AppCompatImageView ivItem, MafTextView tvCancelledQuantity,
      MafTextView tvNote, MafTextView tvDiscount, MafTextView tvQuantityProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierEnd = barrierEnd;
    this.cplChild = cplChild;
    this.consignmentProductItemTitle = consignmentProductItemTitle;
    this.ivIcon = ivIcon;
    this.ivItem = ivItem;
    this.tvCancelledQuantity = tvCancelledQuantity;
    this.tvNote = tvNote;
    this.tvDiscount = tvDiscount;
    this.tvQuantityProduct = tvQuantityProduct;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setExpandable(boolean expandable);

  public abstract void setHighlighted(boolean highlighted);

  public abstract void setItem(Item item);

  public abstract void setRemovable(boolean removable);

  public abstract void setShowDiscount(boolean showDiscount);

  public abstract void setSubtitle(String subtitle);

  public abstract void setTitle(String title);

  public abstract void setPrice(Double price);

  public abstract void setTotal(Double total);

  public abstract void setUnitPrice(Double unitPrice);

  public abstract void setBadgeText(String badgeText);

  public abstract void setNote(String note);

  public static ConsignmentProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil, if any.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConsignmentProductItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a non-null root and attachToRoot false, the root still supplies layout parameters to
    // the inflated row without adopting it.
    return (ConsignmentProductItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_consignment_product_item, root, attachToRoot, component);
  }
}
