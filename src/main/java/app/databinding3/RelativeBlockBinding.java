/*
 * Exposes a block built from a RelativeLayout root, a LinearLayout content container, a
 * RelativeLayout footer and four text views. The views are stored once in the constructor after
 * ViewDataBinding receives the component, root and tracked-field count. There is no bindable data.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RelativeBlockBinding extends ViewDataBinding {
  /**
   * A field of its own; this class does not tie it to getRoot(), which returns the root passed to
   * the constructor.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout footerLayout;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView valueText;

  @NonNull
  public final MafTextView footerText;

  /**
   * The two RelativeLayout and four MafTextView parameters share types, so argument order must
   * match the field order.
   */
  protected RelativeBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout contentContainer, RelativeLayout footerLayout,
      MafTextView titleText, MafTextView subtitleText, MafTextView valueText,
      MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }
}
