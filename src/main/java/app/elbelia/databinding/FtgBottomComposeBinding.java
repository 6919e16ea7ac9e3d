/*
 * Declares the typed view handle for the product list layout: a subclass maps the ComposeView and
 * the FtgBottomView out of the inflated tree and hands them to this constructor, which keeps them
 * as final fields for callers to use directly.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.custom.FtgBottomView;

/**
 * Holds the food-to-go product list's views: its ComposeView and the bottom cart bar.
 */
public abstract class FtgBottomComposeBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FtgBottomView bottomView;

  protected FtgBottomComposeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, FtgBottomView bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.bottomView = bottomView;
  }
}
