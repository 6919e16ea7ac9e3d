/*
 * Declares the image, divider line, name and price views of one add-on row, with final fields set
 * once by a subclass. Its layout is inflated through inflateInternal, optionally into a parent.
 * The three-argument inflate supplies the default binding component and forwards to the
 * four-argument form.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FtgViewHolderAddonsItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ftgIvAddonsItemImage;

  @NonNull
  public final View ftgViewLine;

  @NonNull
  public final MafTextView ftgTvAddonsItemName;

  @NonNull
  public final MafTextView ftgTvAddonsItemPrice;

  /**
   * Stored by position in the order image, line, name, price. Subclasses must keep it.
   */
  protected FtgViewHolderAddonsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ftgIvAddonsItemImage, View ftgViewLine,
      MafTextView ftgTvAddonsItemName, MafTextView ftgTvAddonsItemPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftgIvAddonsItemImage = ftgIvAddonsItemImage;
    this.ftgViewLine = ftgViewLine;
    this.ftgTvAddonsItemName = ftgTvAddonsItemName;
    this.ftgTvAddonsItemPrice = ftgTvAddonsItemPrice;
  }

  @NonNull
  public static FtgViewHolderAddonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtgViewHolderAddonsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters and the row is returned unattached.
    return ViewDataBinding.<FtgViewHolderAddonsItemBinding>inflateInternal(inflater, R.layout.ftg_view_holder_addons_item, root, attachToRoot, component);
  }
}
