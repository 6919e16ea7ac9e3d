/*
 * Exposes the five views of the custom error layout as final fields and offers static inflate
 * methods that create the binding from that layout. The three-argument inflate fills in the
 * default binding component and forwards to the four-argument form. That form inflates
 * R.layout.custom_error_layout through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ErrorLayoutBinding extends ViewDataBinding {
  public final MafButton errorButton;

  public final ImageView errorImage;

  public final MafTextView errorMsgText;

  public final MafTextView errorMsgTwoText;

  public final LinearLayout errorContainer;

  protected ErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton errorButton, ImageView errorImage, MafTextView errorMsgText,
      MafTextView errorMsgTwoText, LinearLayout errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorButton = errorButton;
    this.errorImage = errorImage;
    this.errorMsgText = errorMsgText;
    this.errorMsgTwoText = errorMsgTwoText;
    this.errorContainer = errorContainer;
  }

  @NonNull
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as default, so a component set there
    // beforehand applies to every binding created this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and no parent layout params are applied to the
    // inflated view.
    return (ErrorLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.custom_error_layout, root, attachToRoot, component);
  }
}
