/*
 * Holds the header's label view and root layout plus two bindable strings, count and amount.
 * ScanProductHeaderBinding formats these into the grand total text.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ScanProductHeaderBase extends ViewDataBinding {
  @NonNull
  public final MafTextView tvLabelTotal;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Read together with mTotalAmount each time the total text is formatted; either may be null.
   */
  @Bindable
  protected String mTotalCount;

  @Bindable
  protected String mTotalAmount;

  protected ScanProductHeaderBase(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView tvLabelTotal, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLabelTotal = tvLabelTotal;
    this.rootLayout = rootLayout;
  }
}
