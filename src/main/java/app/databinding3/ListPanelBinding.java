/*
 * Abstract binding for a list panel layout that pairs a RecyclerView with header, product and
 * terms views. It exposes them as fields and has no variables or inflate helpers. A concrete
 * subclass builds the view tree and passes each view to the protected constructor in parameter
 * order.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * View references for the extended warranty sheet: header, product image and name, warranty
 * list and terms link. All are final, set once by the subclass constructor and never reassigned.
 */
public abstract class ListPanelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView freeRepairText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final MafTextView productNameText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout termsAndConditionsLayout;

  @NonNull
  public final MafTextView termsAndConditionsText;

  @NonNull
  public final MafTextView extendedWarrantyTitleText;

  /**
   * Four of the nine parameters are MafTextView and two are RelativeLayout, so swapped arguments
   * still compile; callers must keep this exact order.
   */
  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MafTextView freeRepairText, RelativeLayout headerLayout,
      ImageView productImage, MafTextView productNameText, RelativeLayout actionLayout,
      LinearLayout termsAndConditionsLayout, MafTextView termsAndConditionsText,
      MafTextView extendedWarrantyTitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.freeRepairText = freeRepairText;
    this.headerLayout = headerLayout;
    this.productImage = productImage;
    this.productNameText = productNameText;
    this.actionLayout = actionLayout;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
    this.termsAndConditionsText = termsAndConditionsText;
    this.extendedWarrantyTitleText = extendedWarrantyTitleText;
  }
}
