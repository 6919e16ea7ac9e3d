/*
 * Declares the views of a bottom bar that shows cart totals, a call to action and an add-item
 * control with a quantity widget. It also supplies inflate methods for that layout. The inflate
 * methods take a parent and an attach flag, so the bar can be inflated into a container and, if
 * asked, attached to it. The concrete binding comes from inflateInternal, which works from the
 * layout id; FtgCartSummaryBinding is one subclass that fills these fields.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.mobilefoodtogo.custom.FtgQuantityLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FtgViewBottomBinding extends ViewDataBinding {

  public final LinearLayoutCompat ftgAddItemView;

  public final LinearLayoutCompat ftgCartSummaryLayout;

  public final FtgQuantityLayout ftgQuantityLayout;

  public final MafTextView ftgTvAmount;

  public final MafTextView ftgTvAmountToPay;

  public final MafTextView ftgTvCta;

  public final MafTextView ftgTvItemCount;

  public final MafTextView ftgTvVatLabel;

  public final MafTextView ftgTvViewCart;

  /**
   * A subclass must pass its views in exactly this order. Six of them share the MafTextView type,
   * so a swap compiles yet binds a text to the wrong view.
   */
  protected FtgViewBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat ftgAddItemView, LinearLayoutCompat ftgCartSummaryLayout,
      FtgQuantityLayout ftgQuantityLayout, MafTextView ftgTvAmount, MafTextView ftgTvAmountToPay,
      MafTextView ftgTvCta, MafTextView ftgTvItemCount, MafTextView ftgTvVatLabel,
      MafTextView ftgTvViewCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftgAddItemView = ftgAddItemView;
    this.ftgCartSummaryLayout = ftgCartSummaryLayout;
    this.ftgQuantityLayout = ftgQuantityLayout;
    this.ftgTvAmount = ftgTvAmount;
    this.ftgTvAmountToPay = ftgTvAmountToPay;
    this.ftgTvCta = ftgTvCta;
    this.ftgTvItemCount = ftgTvItemCount;
    this.ftgTvVatLabel = ftgTvVatLabel;
    this.ftgTvViewCart = ftgTvViewCart;
  }

  @NonNull
  public static FtgViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtgViewBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the inflater: when attachToRoot is true the new view is added to
    // root, and otherwise root only supplies layout parameters.
    return ViewDataBinding.<FtgViewBottomBinding>inflateInternal(inflater, R.layout.ftg_view_bottom, root, attachToRoot, component);
  }
}
