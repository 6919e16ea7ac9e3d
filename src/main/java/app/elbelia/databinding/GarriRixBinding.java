/*
 * Declares the views of a product screen: root layout, product image card and image, name and
 * price texts, a custom bottom view, and the nested binding of an included recycler layout. Every
 * field is final and is set once by a subclass, in the constructor's parameter order.
 */
package app.elbelia.databinding;

import app.components.databinding.RecyclerBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.custom.FtgBottomView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class GarriRixBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final FtgBottomView ftgBottomView;

  /**
   * A binding rather than a view, since the included layout carries its own binding.
   */
  @NonNull
  public final RecyclerBinding recyclerInclude;

  @NonNull
  public final CardView productImageCv;

  @NonNull
  public final AppCompatImageView garriRixImageIv;

  @NonNull
  public final MafTextView productName;

  @NonNull
  public final MafTextView productPrice;

  /**
   * Positional parameters; the two MafTextView values, name then price, can be swapped without a
   * compile error.
   */
  protected GarriRixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat rootLayout, FtgBottomView ftgBottomView, RecyclerBinding recyclerInclude,
      CardView productImageCv, AppCompatImageView garriRixImageIv, MafTextView productName,
      MafTextView productPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.ftgBottomView = ftgBottomView;
    this.recyclerInclude = recyclerInclude;
    this.productImageCv = productImageCv;
    this.garriRixImageIv = garriRixImageIv;
    this.productName = productName;
    this.productPrice = productPrice;
  }
}
