/*
 * Declares the stepper's typed view handle: a subclass maps the layout and passes the root layout,
 * minus button, number text and plus button in that constructor order, and the fields stay fixed
 * from then on. inflate turns ftg_view_quantity into whichever binding class is registered for
 * that layout.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.mobilefoodtogo.R;

/**
 * Holds the quantity stepper's views (ftg_view_quantity). Subclasses hand them in by constructor
 * position.
 */
public abstract class FtgQuantityViewBaseBinding extends ViewDataBinding {

  public final LinearLayoutCompat ftgQuantityLayout;

  public final AppCompatImageView ftgTvQtyMinus;

  public final MafTextView ftgTvQtyNumber;

  public final AppCompatImageView ftgTvQtyPlus;

  /**
   * The argument order must match the subclass's slot casts; the minus and plus views share a
   * type, so swapping them would still compile but bind each to the other's view.
   */
  protected FtgQuantityViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat ftgQuantityLayout, AppCompatImageView ftgTvQtyMinus,
      MafTextView ftgTvQtyNumber, AppCompatImageView ftgTvQtyPlus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftgQuantityLayout = ftgQuantityLayout;
    this.ftgTvQtyMinus = ftgTvQtyMinus;
    this.ftgTvQtyNumber = ftgTvQtyNumber;
    this.ftgTvQtyPlus = ftgTvQtyPlus;
  }

  @NonNull
  public static FtgQuantityViewBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the view takes layout parameters from root without being added to
    // it.
    return ViewDataBinding.<FtgQuantityViewBaseBinding>inflateInternal(inflater,
        R.layout.ftg_view_quantity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
