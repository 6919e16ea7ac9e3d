package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import listeners.NotifyMeListener;

/**
 * Add-to-cart row: button, quantity controls, price and a frame for progress.
 */
public abstract class ProductActionBinding extends ViewDataBinding {
  public final MafButton addButton;

  public final LinearLayout quantityLayout;

  public final LinearLayoutCompat actionRow;

  public final FrameLayout progressHolder;

  public final MafTextView priceText;

  /**
   * Both productState and productContract stay null until a subclass assigns them. This class
   * declares no setter for them.
   */
  protected NotifyMeListener productState;

  protected ProductContract productContract;

  protected ProductActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton addButton, LinearLayout quantityLayout, LinearLayoutCompat actionRow,
      FrameLayout progressHolder, MafTextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.quantityLayout = quantityLayout;
    this.actionRow = actionRow;
    this.progressHolder = progressHolder;
    this.priceText = priceText;
  }
}
