/*
 * Holds the logo image and two text lines of the now-message section and inflates that layout into
 * a binding. Subclasses find the views and pass them to the constructor, which only stores them.
 * The class exposes view references and no bound variables.
 */
package app.cart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cart.R;

public abstract class NowMessageSectionBinding extends ViewDataBinding {

@NonNull
public final AppCompatImageView nowLogo;

@NonNull
public final MafTextView nowLine1;

@NonNull
public final MafTextView nowLine2;

/**
 * _localFieldCount is forwarded to ViewDataBinding; the three views must already have been found
 * in _root.
 */
protected NowMessageSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
  , AppCompatImageView nowLogo
  , MafTextView nowLine1
  , MafTextView nowLine2
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nowLogo = nowLogo;
    this.nowLine1 = nowLine1;
    this.nowLine2 = nowLine2;
}

  @NonNull
    public static NowMessageSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static NowMessageSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_now_message_section into the parent, attaching only when
        // attachToRoot is true, and casts the result to this binding type. The three-argument
        // overload still calls this deprecated one.
        return (NowMessageSectionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_now_message_section, root, attachToRoot, component);
    }
}
