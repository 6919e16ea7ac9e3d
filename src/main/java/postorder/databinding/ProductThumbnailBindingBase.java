/*
 * Declares the product thumbnail binding: an image view and a quantity text, with product name,
 * price, selection and enabled values held in protected fields. Concrete subclasses implement the
 * three abstract setters to store a value and refresh the two views. All four values are boxed
 * types and may be null.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductThumbnailBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final MafTextView productQuantity;

  @Nullable
  protected Boolean mIsEnabled;

  @Nullable
  protected Boolean mIsSelected;

  @Nullable
  protected Double mPrice;

  @Nullable
  protected String mProductName;

  protected ProductThumbnailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView productImage, MafTextView productQuantity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productQuantity = productQuantity;
  }

  public abstract void setProductName(@Nullable String ProductName);

  public abstract void setPrice(@Nullable Double Price);

  public abstract void setIsSelected(@Nullable Boolean IsSelected);
}
