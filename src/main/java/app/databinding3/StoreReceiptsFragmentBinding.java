/*
 * Binds the store-receipts fragment: a receipt RecyclerView, an empty-state view, a
 * LoadingContentContainer and an included toolbar exposed as its own ToolbarLayoutBinding. Unlike
 * the other inflate helpers, both overloads here take no parent. The one-argument form supplies
 * the default DataBindingComponent, and the two-argument form inflates
 * R.layout.fragment_store_receipts with a null parent and attachToParent set to false.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.titanium.databinding.ToolbarLayoutBinding;
import com.jalladex.carrefouruae.R;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class StoreReceiptsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView receiptList;

  /**
   * This is a nested binding rather than a view, so the toolbar's views are reached through
   * contentModel's own fields.
   */
  @NonNull
  public final ToolbarLayoutBinding contentModel;

  @NonNull
  public final View emptyView;

  @NonNull
  public final LoadingContentContainer loadingContainer;

  protected StoreReceiptsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView receiptList, ToolbarLayoutBinding contentModel,
      View emptyView, LoadingContentContainer loadingContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptList = receiptList;
    this.contentModel = contentModel;
    this.emptyView = emptyView;
    this.loadingContainer = loadingContainer;
  }

  @NonNull
  public static StoreReceiptsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoreReceiptsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's layout params are not resolved against any container, and the
    // caller must add the returned root to the view hierarchy.
    return ViewDataBinding.<StoreReceiptsFragmentBinding>inflateInternal(inflater, R.layout.fragment_store_receipts,
      null, false, component);
  }
}
