/*
 * Abstract binding for a price filter layout, exposing max and min price labels and a range
 * slider. It holds a PriceRangeFilter model that subclasses set through setPriceRangeFilter. The
 * static inflate overloads create the binding from R.layout.view_filter_price, and the shorter
 * overload supplies the default binding component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.slider.RangeSlider;

public abstract class PriceRangeFilterBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView maxPriceText;

  @NonNull
  public final MafTextView minPriceText;

  @NonNull
  public final RangeSlider priceSlider;

  protected PriceRangeFilter mPriceRangeFilter;

  protected PriceRangeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView maxPriceText, MafTextView minPriceText, RangeSlider priceSlider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxPriceText = maxPriceText;
    this.minPriceText = minPriceText;
    this.priceSlider = priceSlider;
  }

  public abstract void setPriceRangeFilter(@Nullable PriceRangeFilter priceRangeFilter);

  @Nullable
  public PriceRangeFilter getPriceRangeFilter() {
    // Returns the field as it stands, which is null until something assigns it.
    return mPriceRangeFilter;
  }

  @NonNull
  public static PriceRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered as DataBindingUtil's default, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceRangeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only if attachToRoot is true,
    // and returns the binding typed as this class.
    return ViewDataBinding.<PriceRangeFilterBinding>inflateInternal(inflater, R.layout.view_filter_price, root, attachToRoot, component);
  }
}
