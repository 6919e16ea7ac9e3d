/*
 * Declares the Compose host view of the onboarding layout and two bindable variables, a fragment
 * and a view state, that layout expressions can read. Concrete subclasses supply setFragment; this
 * class only holds the references.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.util.InStoreHelper;
import com.jalladex.carrefouruae.fendemex.ui.onboarding.view.fragment.FendeMexOnBoardingFragment;

public abstract class OnBoardingBase extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @Bindable
  protected FendeMexOnBoardingFragment mFragment;

  @Bindable
  protected InStoreHelper.Companion mViewState;

  protected OnBoardingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  public abstract void setFragment(@Nullable FendeMexOnBoardingFragment fragment);
}
