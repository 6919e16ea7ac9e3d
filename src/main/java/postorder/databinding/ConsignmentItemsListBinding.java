/*
 * Exposes the views of the consignment items list layout, plus protected slots for the order, the
 * consignment, item lists, item groups and a PostOrderViewModel click handler. inflate builds an
 * instance from R.layout.layout_consignment_items_list. Callers then supply data through the
 * abstract setters, and the implementing subclass keeps the values in the m-prefixed fields.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.postorder.orderdetails.PostOrderViewModel;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Consignment;
import com.teldatec.features.postorder.data.models.orderhistory.Item;
import com.teldatec.features.postorder.data.models.orderhistory.ItemGroup;
import com.teldatec.features.postorder.data.models.orderhistory.Order;

import java.util.List;

public abstract class ConsignmentItemsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * These inputs stay protected for the subclass. Each setter below accepts null, so binding code
   * has to handle null lists and a null order.
   */
  protected Order mOrder;

  protected Consignment mConsignment;

  protected Integer mItemCount;

  /**
   * Three separate ItemGroup lists are held, the general groups plus delivered and return groups,
   * and each is set on its own.
   */
  protected List<ItemGroup> mItemGroups;

  protected List<Item> mItems;

  protected List<ItemGroup> mDeliveredGroups;

  protected List<ItemGroup> mReturnGroups;

  protected PostOrderViewModel mClickHandler;

  /**
   * The subclass finds the views and passes them in; this constructor only stores them, while the
   * base constructor records the root and the local field count.
   */
  protected ConsignmentItemsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemsContainer, LinearLayout headerLayout, LinearLayout footerLayout,
      LinearLayout sortLayout, RecyclerView itemsList, MafTextView titleText,
      MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsContainer = itemsContainer;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.sortLayout = sortLayout;
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Delegates with DataBindingUtil's default component, which stays null unless the app installed
   * one.
   */
  @NonNull
  public static ConsignmentItemsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Most developers should just use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ConsignmentItemsListBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns the concrete binding for it; with
    // attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ConsignmentItemsListBinding>inflateInternal(inflater, R.layout.layout_consignment_items_list, root, attachToRoot, bindingComponent);
  }

  public abstract void setItemGroups(@Nullable List<ItemGroup> ItemGroups);

  public abstract void setDeliveredGroups(@Nullable List<ItemGroup> DeliveredGroups);

  public abstract void setConsignment(@Nullable Consignment Consignment);

  public abstract void setClickHandler(@Nullable PostOrderViewModel ClickHandler);

  public abstract void setReturnGroups(@Nullable List<ItemGroup> ReturnGroups);

  public abstract void setOrder(@Nullable Order Order);

  public abstract void setItems(@Nullable List<Item> Items);
}
