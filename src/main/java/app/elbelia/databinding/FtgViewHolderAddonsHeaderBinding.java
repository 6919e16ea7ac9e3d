/*
 * Declares the title, subtitle and divider views of an add-ons section header, and inflates that
 * layout, optionally into a parent. A subclass fills the three final fields at construction. The
 * inflate pair lets callers either rely on the default binding component or pass one explicitly.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FtgViewHolderAddonsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView ftgTvAddonsHeaderSubTitle;

  @NonNull
  public final MafTextView ftgTvAddonsHeaderTitle;

  @NonNull
  public final View ftgViewLine;

  protected FtgViewHolderAddonsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MafTextView ftgTvAddonsHeaderSubTitle,
      MafTextView ftgTvAddonsHeaderTitle, View ftgViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftgTvAddonsHeaderSubTitle = ftgTvAddonsHeaderSubTitle;
    this.ftgTvAddonsHeaderTitle = ftgTvAddonsHeaderTitle;
    this.ftgViewLine = ftgViewLine;
  }

  @NonNull
  public static FtgViewHolderAddonsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered in DataBindingUtil, so the three-argument
    // form is enough unless a specific component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtgViewHolderAddonsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only guides layout parameters and the header view is returned
    // unattached.
    return ViewDataBinding.<FtgViewHolderAddonsHeaderBinding>inflateInternal(inflater, R.layout.ftg_view_holder_addons_header, root, attachToRoot, component);
  }
}
