/*
 * Holds two ImageViews and a MafTextView with two primitive boolean bindable values, isEnabled and
 * isChecked, each written through an abstract setter a subclass implements. Both fields start
 * false, and this class declares no getters for them.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TwoImageTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final MafTextView label;

  @NonNull
  public final ImageView secondIcon;

  @Bindable
  protected boolean isEnabled;

  @Bindable
  protected boolean isChecked;

  /**
   * secondIcon precedes label in the arguments but follows it in the field list; firstIcon and
   * secondIcon are both ImageView, so swapping them compiles yet exchanges the two fields.
   */
  protected TwoImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstIcon, ImageView secondIcon, MafTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.label = label;
  }

  public abstract void setIsEnabled(boolean isEnabled);

  public abstract void setIsChecked(boolean isChecked);
}
