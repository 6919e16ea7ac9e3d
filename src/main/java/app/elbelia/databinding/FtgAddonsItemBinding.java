/*
 * Holds final typed references to the title and subtitle text views of an add-on item, set once by
 * a subclass in the order subtitle, title.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FtgAddonsItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView subtitle;

  @NonNull
  public final MafTextView title;

  protected FtgAddonsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView subtitle, MafTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.title = title;
  }
}
