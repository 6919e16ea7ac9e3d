/*
 * Holds the two views of the banner list layout as public final fields. The subclass constructor
 * fills them once from its bindings array, passing along the observable field count for
 * ViewDataBinding.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class BannerListBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final MafTextView title;

  protected BannerListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bannerList, MafTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerList = bannerList;
    this.title = title;
  }
}
