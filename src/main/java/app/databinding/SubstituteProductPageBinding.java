/*
 * Abstract binding for the substitution product page layout. It exposes six view references as
 * public final fields, and keeps the page's bound values in protected fields that a concrete
 * subclass fills through the abstract setters. inflate resolves R.layout.substitution_product_page
 * through inflateInternal, which returns the subclass instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.substitution.view.SubstituteProductView;

import java.util.List;

import scng.substitute.SubstituteProduct;
import substitute.ui.OnSubstituteSelectedListener;

public abstract class SubstituteProductPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SubstituteProductView substituteView;

  @NonNull
  public final MafTextView title;

  @NonNull
  public final MafTextView price;

  @NonNull
  public final MafTextView oldPrice;

  /**
   * These are protected so the concrete subclass can read them in its rebind pass. They stay null
   * until a setter runs.
   */
  protected String label;

  protected Boolean available;

  protected Boolean selected;

  protected List<SubstituteProduct> products;

  protected String priceText;

  protected OnSubstituteSelectedListener viewModel;

  /**
   * Each view argument is stored in the field at the same position, so a subclass must cast and
   * pass the views in this order.
   */
  protected SubstituteProductPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, RecyclerView recycler, SubstituteProductView substituteView,
      MafTextView title, MafTextView price, MafTextView oldPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.recycler = recycler;
    this.substituteView = substituteView;
    this.title = title;
    this.price = price;
    this.oldPrice = oldPrice;
  }

  @NonNull
  public static SubstituteProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SubstituteProductPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<SubstituteProductPageBinding>inflateInternal(inflater, R.layout.substitution_product_page, root, attachToRoot, component);
  }

  /**
   * The subclass stores each value, sets a dirty bit and requests a rebind, so a value set here
   * reaches the views only after the next executeBindings pass.
   */
  public abstract void setLabel(@Nullable String label);

  public abstract void setAvailable(@Nullable Boolean available);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setProducts(@Nullable List<SubstituteProduct> products);

  public abstract void setPriceText(@Nullable String priceText);

  public abstract void setViewModel(@Nullable OnSubstituteSelectedListener viewModel);
}
