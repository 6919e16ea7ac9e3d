/*
 * Binds a single date text view for a card layout and offers static factories that inflate the
 * braze_card_date layout into a new binding. The three-argument inflate supplies DataBindingUtil's
 * default component and delegates to the four-argument form.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class BrazeCardDateBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView dateText;

  protected BrazeCardDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static BrazeCardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BrazeCardDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The concrete binding is chosen from the layout id, and the result is cast to this class when
    // it is returned.
    return ViewDataBinding.inflateInternal(inflater, R.layout.braze_card_date, root, attachToRoot, component);
  }
}
