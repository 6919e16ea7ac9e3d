package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.titanium.databinding.ShareToolbarBinding;
import app.titanium.databinding.ToolbarLayoutBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptCategoryLayout;
import com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptItemLayout;

/**
 * Base binding for the store receipt details screen. Apart from categoryLayout, itemLayout and
 * viewSwitcher, every field is the binding of an included layout, not a view.
 */
public abstract class StoreReceiptsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ReceiptCategoryLayout categoryLayout;

  @NonNull
  public final ReceiptItemLayout itemLayout;

  @NonNull
  public final IconRowBinding summaryView;

  @NonNull
  public final HeaderItemsBinding totalView;

  @NonNull
  public final ImageRowBinding discountView;

  @NonNull
  public final ItemSummaryBinding taxView;

  @NonNull
  public final EightTextRowBinding deliveryView;

  @NonNull
  public final FourPanelBinding paymentView;

  @NonNull
  public final ThreeRowSummaryBinding vatView;

  @NonNull
  public final RelativeTextBinding footerView;

  @NonNull
  public final CheckableItemBinding noteView;

  @NonNull
  public final QuadTextBinding emptyView;

  /**
   * headerView and bottomView are bindings from another package, app.titanium.databinding.
   */
  @NonNull
  public final ShareToolbarBinding headerView;

  @NonNull
  public final ToolbarLayoutBinding bottomView;

  @NonNull
  public final ViewSwitcher viewSwitcher;

  /**
   * Arguments are stored one-to-one in the final fields of the same name. Many of them share a
   * base type, so keeping this order is what stops one included binding from landing in another's
   * field.
   */
  protected StoreReceiptsDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReceiptCategoryLayout categoryLayout, ReceiptItemLayout itemLayout,
      IconRowBinding summaryView, HeaderItemsBinding totalView, ImageRowBinding discountView,
      ItemSummaryBinding taxView, EightTextRowBinding deliveryView,
      FourPanelBinding paymentView, ThreeRowSummaryBinding vatView,
      RelativeTextBinding footerView, CheckableItemBinding noteView,
      QuadTextBinding emptyView, ShareToolbarBinding headerView, ToolbarLayoutBinding bottomView,
      ViewSwitcher viewSwitcher) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryLayout = categoryLayout;
    this.itemLayout = itemLayout;
    this.summaryView = summaryView;
    this.totalView = totalView;
    this.discountView = discountView;
    this.taxView = taxView;
    this.deliveryView = deliveryView;
    this.paymentView = paymentView;
    this.vatView = vatView;
    this.footerView = footerView;
    this.noteView = noteView;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.bottomView = bottomView;
    this.viewSwitcher = viewSwitcher;
  }

  /**
   * Inflates with no parent, using the default binding component.
   */
  @NonNull
  public static StoreReceiptsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The caller supplies the component, which may be null. There is no parent, so the caller must
   * attach the returned root itself.
   */
  @Deprecated
  @NonNull
  public static StoreReceiptsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, LayoutInflater ignores the layout_ params on the root element of
    // fragment_store_receipts_details.
    return ViewDataBinding.<StoreReceiptsDetailsBinding>inflateInternal(inflater, R.layout.fragment_store_receipts_details, null, false, component);
  }
}
