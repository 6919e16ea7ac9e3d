/*
 * Exposes the retry button and error layout of an error-state view, with no bound variables. The
 * protected constructor only stores the two views a concrete subclass passes in, in that order.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.ErrorLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

public abstract class ErrorStateBinding extends ViewDataBinding {
  @NonNull
  public final MafButton retryButton;

  @NonNull
  public final ErrorLayout errorLayout;

  protected ErrorStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton retryButton, ErrorLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorLayout = errorLayout;
  }
}
