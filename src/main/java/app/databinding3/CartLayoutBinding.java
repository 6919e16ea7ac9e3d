/*
 * Abstract data binding for the cart screen layout that gives typed, final access to each view
 * with an id: the scroll area with item and suggestion lists, promo and coupon areas, three
 * included sub-layouts, several footer variants, and loading, error and empty states. A concrete
 * subclass maps the inflated views and passes them all to the protected constructor in one call,
 * which stores each reference once. Nothing here binds data or reacts to changes, so callers drive
 * every view directly through these fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.cart.view.CartAddressView;
import com.jalladex.carrefouruae.feature.checkout.cart.view.customview.CartSuggestedProductsView;
import com.jalladex.carrefouruae.landeria.ErrorLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.scrollviews.MafLockableScrollView;
import com.teldatec.features.cart.views.custom.CartFooterView;
import com.teldatec.features.cart.views.custom.SelectionFooterView;
import com.teldatec.features.cartv2.ui.compose.CartFooterComposeView;
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView;

public abstract class CartLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cartRoot;

  @NonNull
  public final CheckBox selectAllCheckBox;

  @NonNull
  public final CartAddressView addressView;

  @NonNull
  public final ComposeView summaryCompose;

  @NonNull
  public final LinearLayout itemsContainer;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final RelativeLayout promoContainer;

  @NonNull
  public final MafTextView subtitleView;

  /**
   * itemsList and suggestionsList share a type, so the constructor cannot tell them apart; their
   * argument order must match the subclass that passes them.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * Three suggested-product views of one type, top, middle and bottom, each tied to its field only
   * by its place in the constructor's argument list.
   */
  @NonNull
  public final CartSuggestedProductsView suggestedTop;

  @NonNull
  public final CartSuggestedProductsView suggestedMiddle;

  @NonNull
  public final CartSuggestedProductsView suggestedBottom;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final CardView checkoutCard;

  @NonNull
  public final EmptyCartComposeView emptyCartCompose;

  @NonNull
  public final ErrorLayout errorLayout;

  @NonNull
  public final ImageView emptyIcon;

  /**
   * summaryBlock, headerBlock and promoBlock are bindings of included layouts, not views; their
   * views are reached through each binding's own fields, and summaryBlock and headerBlock are
   * distinct binding classes.
   */
  @NonNull
  public final EmptyCartBinding2 summaryBlock;

  @NonNull
  public final EmptyCartBinding headerBlock;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final ComposeViewBinding2 promoBlock;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final MafButton checkoutButton;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final MafLockableScrollView scrollView;

  @NonNull
  public final MafTextView totalView;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final Switch autoSwitch;

  @NonNull
  public final MafTextView noteView;

  @NonNull
  public final MafTextView deliveryView;

  @NonNull
  public final MafTextView savingsView;

  /**
   * footerCompose, cartFooter, cartFooterCompose and selectionFooter are four separate footer
   * views held side by side; this binding keeps all of them and has no logic, so which one is
   * visible is up to the caller.
   */
  @NonNull
  public final ComposeView footerCompose;

  @NonNull
  public final CartFooterView cartFooter;

  @NonNull
  public final CartFooterComposeView cartFooterCompose;

  @NonNull
  public final SelectionFooterView selectionFooter;

  @NonNull
  public final CardView infoCard;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments are positional, and their order differs from the field order above: emptyIcon comes
   * third, right after selectAllCheckBox, though its field sits after errorLayout. Many arguments
   * share a type (six text views, four RelativeLayouts, and pairs of ConstraintLayouts, CardViews,
   * ComposeViews, LinearLayouts and RecyclerViews), so a misplaced argument still compiles and
   * wires the wrong view.
   */
  protected CartLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cartRoot, CheckBox selectAllCheckBox, ImageView emptyIcon,
      CartAddressView addressView, ComposeView summaryCompose, LinearLayout itemsContainer,
      MafTextView titleView, RelativeLayout promoContainer, MafTextView subtitleView,
      RecyclerView itemsList, CartSuggestedProductsView suggestedTop,
      CartSuggestedProductsView suggestedMiddle, CartSuggestedProductsView suggestedBottom,
      RecyclerView suggestionsList, CardView checkoutCard, EmptyCartComposeView emptyCartCompose,
      ErrorLayout errorLayout, EmptyCartBinding2 summaryBlock, EmptyCartBinding headerBlock,
      FrameLayout loadingOverlay, AppCompatImageView closeIcon, ComposeViewBinding2 promoBlock,
      RelativeLayout bottomBar, MafButton checkoutButton, LinearLayout footerContainer,
      MafLockableScrollView scrollView, MafTextView totalView, ConstraintLayout couponLayout,
      RelativeLayout leftPanel, RelativeLayout rightPanel, Switch autoSwitch, MafTextView noteView,
      MafTextView deliveryView, MafTextView savingsView, ComposeView footerCompose,
      CartFooterView cartFooter, CartFooterComposeView cartFooterCompose,
      SelectionFooterView selectionFooter, CardView infoCard, Space spacer, ProgressBar progressBar) {
    // The base constructor runs first and receives _localFieldCount, the number of observable
    // fields the subclass tracks; the view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores one reference; the fields are final, so these are their only values for the
    // binding's whole life.
    this.cartRoot = cartRoot;
    this.selectAllCheckBox = selectAllCheckBox;
    this.emptyIcon = emptyIcon;
    this.addressView = addressView;
    this.summaryCompose = summaryCompose;
    this.itemsContainer = itemsContainer;
    this.titleView = titleView;
    this.promoContainer = promoContainer;
    this.subtitleView = subtitleView;
    this.itemsList = itemsList;
    this.suggestedTop = suggestedTop;
    this.suggestedMiddle = suggestedMiddle;
    this.suggestedBottom = suggestedBottom;
    this.suggestionsList = suggestionsList;
    this.checkoutCard = checkoutCard;
    this.emptyCartCompose = emptyCartCompose;
    this.errorLayout = errorLayout;
    this.summaryBlock = summaryBlock;
    this.headerBlock = headerBlock;
    this.loadingOverlay = loadingOverlay;
    this.closeIcon = closeIcon;
    this.promoBlock = promoBlock;
    this.bottomBar = bottomBar;
    this.checkoutButton = checkoutButton;
    this.footerContainer = footerContainer;
    this.scrollView = scrollView;
    this.totalView = totalView;
    this.couponLayout = couponLayout;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.autoSwitch = autoSwitch;
    this.noteView = noteView;
    this.deliveryView = deliveryView;
    this.savingsView = savingsView;
    this.footerCompose = footerCompose;
    this.cartFooter = cartFooter;
    this.cartFooterCompose = cartFooterCompose;
    this.selectionFooter = selectionFooter;
    this.infoCard = infoCard;
    this.spacer = spacer;
    this.progressBar = progressBar;
  }
}
