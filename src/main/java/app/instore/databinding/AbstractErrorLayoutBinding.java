/*
 * Abstract binding for the error layout, holding the retry button, error icon, message container
 * and two message text views. Callers get an instance through the static inflate methods. The
 * three-argument form fills in the default binding component and delegates to the four-argument
 * form. That form asks ViewDataBinding to inflate R.layout.instore_error and return the binding
 * created for it.
 */
package app.instore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractErrorLayoutBinding extends ViewDataBinding {
  public final MafButton retryButton;

  public final ImageView errorIconView;

  public final LinearLayout messageContainer;

  public final MafTextView messageOneView;

  public final MafTextView messageTwoView;

  protected AbstractErrorLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton retryButton, ImageView errorIconView, LinearLayout messageContainer,
      MafTextView messageOneView, MafTextView messageTwoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryButton = retryButton;
    this.errorIconView = errorIconView;
    this.messageContainer = messageContainer;
    this.messageOneView = messageOneView;
    this.messageTwoView = messageTwoView;
  }

  public static AbstractErrorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was registered through
    // DataBindingUtil.setDefaultComponent, or null when none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractErrorLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The explicit type argument types inflateInternal's result as this class; the instance
    // returned is whichever binding the data-binding mapper creates for that layout id.
    return ViewDataBinding.<AbstractErrorLayoutBinding>inflateInternal(inflater, R.layout.instore_error, root, attachToRoot, component);
  }
}
