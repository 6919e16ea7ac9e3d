/*
 * Binds a trending item: a RelativeLayout wrapping one MafTextView. The three-argument inflate
 * supplies the default DataBindingComponent and delegates to the four-argument form, which
 * inflates R.layout.item_trending_layout via ViewDataBinding.inflateInternal. The constructor then
 * stores both views in final fields.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TrendingItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout trendingLayout;

  @NonNull
  public final MafTextView trendingText;

  protected TrendingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout trendingLayout, MafTextView trendingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trendingLayout = trendingLayout;
    this.trendingText = trendingText;
  }

  @NonNull
  public static TrendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the registered default component, which may be null, to the overload below.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Casts the inflated binding to this class, so R.layout.item_trending_layout must be the
    // layout bound to TrendingItemBinding.
    return ViewDataBinding.<TrendingItemBinding>inflateInternal(inflater, R.layout.item_trending_layout,
      parent, attachToParent, component);
  }
}
