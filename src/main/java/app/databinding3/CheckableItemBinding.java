/*
 * Exposes the image, card, layout and checkbox of a checkable list item as final fields, which the
 * protected constructor sets once. Before that, the constructor hands the binding component, root
 * view and local field count to ViewDataBinding. The class declares no inflate helper and no
 * bindable variable.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final CardView itemCard;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final CheckBox itemCheckBox;

  protected CheckableItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, CardView itemCard, LinearLayout itemLayout, CheckBox itemCheckBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.itemCard = itemCard;
    this.itemLayout = itemLayout;
    this.itemCheckBox = itemCheckBox;
  }
}
