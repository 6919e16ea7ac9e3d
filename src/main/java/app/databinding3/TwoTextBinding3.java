/*
 * Holds two MafTextView views and two nullable String bindable values, each written through an
 * abstract setter that a subclass implements. firstText and secondText are the views, while
 * firstValue and secondValue are the strings.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TwoTextBinding3 extends ViewDataBinding {
  @NonNull
  public final MafTextView firstText;

  @NonNull
  public final MafTextView secondText;

  @Bindable
  protected String secondValue;

  @Bindable
  protected String firstValue;

  /**
   * Both views are MafTextView, so passing them in reversed order still compiles but swaps which
   * field holds which view.
   */
  protected TwoTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView firstText, MafTextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setSecondValue(@Nullable String secondValue);

  public abstract void setFirstValue(@Nullable String firstValue);
}
