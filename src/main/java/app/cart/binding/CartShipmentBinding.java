/*
 * Declares the views of one cart shipment section and stores them in final non-null fields for
 * callers. These are a header with name, item count and seller rows, a delivery note and a message
 * section. They also include the list of cart entries, a substitution card with its switch, and a
 * footer total. A concrete subclass locates the views and passes them to the protected
 * constructor. The static inflate methods create the section from cart_shipment_layout through the
 * binding library; the three-argument overload supplies DataBindingUtil's default component. No
 * bindable variables are declared, so callers fill the views themselves.
 */
package app.cart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cart.R;
import com.teldatec.features.cart.views.NowMessageSectionView;

public abstract class CartShipmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView deliveryEligibilityTv;

  @NonNull
  public final LinearLayoutCompat footerContainer;

  @NonNull
  public final LinearLayoutCompat headerContainer;

  @NonNull
  public final AppCompatImageView infoSubstitutionTnc;

  @NonNull
  public final MafTextView itemsCountTextview;

  @NonNull
  public final AppCompatImageView ivSellerName;

  @NonNull
  public final RecyclerView listCartEntry;

  @NonNull
  public final LinearLayoutCompat lytCarrefourSeller;

  @NonNull
  public final LinearLayoutCompat lytSoldBy;

  @NonNull
  public final NowMessageSectionView nowMessageSection;

  @NonNull
  public final MafTextView shipmentNameTextview;

  @NonNull
  public final CardView substitutionContainer;

  @NonNull
  public final RelativeLayout substitutionInnerContainer;

  @NonNull
  public final Switch switchSubstitution;

  @NonNull
  public final MafTextView totalPriceShipmentTextview;

  @NonNull
  public final MafTextView tvSellerName;

  @NonNull
  public final MafTextView tvSubstitutionTitle;

  /**
   * Stores the located views in parameter order. It forwards the component, root and count of
   * observed local fields (zero in the subclass below) to the base class.
   */
  protected CartShipmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, MafTextView deliveryEligibilityTv,
      LinearLayoutCompat footerContainer, LinearLayoutCompat headerContainer,
      AppCompatImageView infoSubstitutionTnc, MafTextView itemsCountTextview,
      AppCompatImageView ivSellerName, RecyclerView listCartEntry,
      LinearLayoutCompat lytCarrefourSeller, LinearLayoutCompat lytSoldBy,
      NowMessageSectionView nowMessageSection, MafTextView shipmentNameTextview,
      CardView substitutionContainer, RelativeLayout substitutionInnerContainer,
      Switch switchSubstitution, MafTextView totalPriceShipmentTextview,
      MafTextView tvSellerName, MafTextView tvSubstitutionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.deliveryEligibilityTv = deliveryEligibilityTv;
    this.footerContainer = footerContainer;
    this.headerContainer = headerContainer;
    this.infoSubstitutionTnc = infoSubstitutionTnc;
    this.itemsCountTextview = itemsCountTextview;
    this.ivSellerName = ivSellerName;
    this.listCartEntry = listCartEntry;
    this.lytCarrefourSeller = lytCarrefourSeller;
    this.lytSoldBy = lytSoldBy;
    this.nowMessageSection = nowMessageSection;
    this.shipmentNameTextview = shipmentNameTextview;
    this.substitutionContainer = substitutionContainer;
    this.substitutionInnerContainer = substitutionInnerContainer;
    this.switchSubstitution = switchSubstitution;
    this.totalPriceShipmentTextview = totalPriceShipmentTextview;
    this.tvSellerName = tvSellerName;
    this.tvSubstitutionTitle = tvSubstitutionTitle;
  }

  @NonNull
  public static CartShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CartShipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated section is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<CartShipmentBinding>inflateInternal(inflater, R.layout.cart_shipment_layout, root, attachToRoot, component);
  }
}
