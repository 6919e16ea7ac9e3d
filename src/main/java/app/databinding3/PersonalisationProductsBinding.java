/*
 * Holds a title text, a product RecyclerView and a footer text, inflated from
 * R.layout.layout_personalisation_products, plus two bindable values: a title string and a
 * CategoryProductAdapter. The subclass implements both setters. Nothing here attaches the adapter
 * to productsList, so that link has to be made by the subclass or the caller.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CategoryProductAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PersonalisationProductsBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final MafTextView footerText;

  @Bindable
  protected String title;

  /**
   * Despite its name, this field holds a CategoryProductAdapter reference, not a state value.
   */
  @Bindable
  protected CategoryProductAdapter productsState;

  protected PersonalisationProductsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MafTextView titleText, RecyclerView productsList,
      MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.productsList = productsList;
    this.footerText = footerText;
  }

  @NonNull
  public static PersonalisationProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut that supplies the default component to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalisationProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<PersonalisationProductsBinding>inflateInternal(inflater, R.layout.layout_personalisation_products, root, attachToRoot, component);
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setProductsState(@Nullable CategoryProductAdapter productsState);
}
