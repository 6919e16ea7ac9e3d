/*
 * Abstract binding holding a loader binding, a ComposeView, the root layout and an included
 * address toolbar binding. The constructor stores each argument by position after handing the
 * observed-field count to the base class, so a subclass's argument order decides which view each
 * field refers to.
 */
package address.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;

public abstract class ComposeAddressBinding extends ViewDataBinding {
  @NonNull
  public final LoaderViewBinding progressBar;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AddressToolbarBinding addressFormBinding;

  protected ComposeAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderViewBinding progressBar, ComposeView composeView, RelativeLayout rootLayout,
      AddressToolbarBinding addressFormBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.composeView = composeView;
    this.rootLayout = rootLayout;
    this.addressFormBinding = addressFormBinding;
  }
}
