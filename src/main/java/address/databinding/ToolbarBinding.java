/*
 * Holds the close image, the title text and the Toolbar root of the toolbar layout. The subclass
 * constructor sets the fields once, and none of them is bound to data.
 */
package address.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, MafTextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
