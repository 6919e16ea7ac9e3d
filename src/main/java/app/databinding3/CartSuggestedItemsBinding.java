/*
 * Wraps the cart's suggested-items layout: a RecyclerView for the items and a title text, reached
 * through fields the constructor sets once. The static inflate pair creates a binding from
 * layout_cart_suggested_items, with the short form supplying DataBindingUtil's default component
 * before delegating.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CartSuggestedItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MafTextView titleText;

  protected CartSuggestedItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.titleText = titleText;
  }

  @NonNull
  public static CartSuggestedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CartSuggestedItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false gives the inflated view the parent's layout
    // parameters without adding it to that parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cart_suggested_items, root, attachToRoot, component);
  }
}
