/*
 * Abstract activity base: on creation it records the subclass's simple name, binds the layout with
 * DataBinding and then calls initViews. It also returns the Dagger android injector that is stored
 * into it from outside, and offers helpers to hide a view or show a loader overlay.
 */
package login.injection;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.presentation.BaseActivity;
import com.cysanex.base.utils.ImageLoader;

import app.password.PasswordRuleViewModel;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

import dagger.android.HasAndroidInjector;

/**
 * A base class for activities that uses DataBinding
 *
 * @param <B> The generated databinding class for the view
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends PasswordRuleViewModel>
    extends BaseActivity implements HasAndroidInjector {
  public String screenTag;

  protected B binding;

  /**
   * Package-private so the members injector in this same package can set it; null until that
   * happens.
   */
  @Inject
  DispatchingAndroidInjector<Object> androidInjector;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Uses the runtime class, so a subclass named SampleActivity gets the tag "SampleActivity".
    screenTag = getClass().getSimpleName();
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    // Runs only after binding is assigned, so subclasses can use bound views here.
    initViews();
  }
  protected void hideProgressBar(View mafScannerView) {
    mafScannerView.setVisibility(View.GONE);
  }

  protected void showLoaderOverlay(ImageView mafScannerView, View view) {
    view.setVisibility(View.VISIBLE);
    ImageLoader.loadMafLoader(this, mafScannerView);
    view.bringToFront();
  }
  @Override
  protected boolean isActionBarVisible() {
    return true;
  }
  /**
   * Called from onCreate once the layout has been bound
   */
  protected abstract void initViews();
}
