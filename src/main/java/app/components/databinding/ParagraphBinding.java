/*
 * Keeps final, typed references to the views of a titled paragraph block so code can reach them
 * without id lookups; a subclass resolves the five views and passes them to the constructor.
 */
package app.components.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ParagraphBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final MafTextView seeAllText;

  @NonNull
  public final MafTextView paragraphText;

  @NonNull
  public final MafTextView paragraphTitle;

  @NonNull
  public final View spacer;

  protected ParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, MafTextView seeAllText, MafTextView paragraphText,
      MafTextView paragraphTitle, View spacer) {
    // The base class takes the component, root and observed-field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.seeAllText = seeAllText;
    this.paragraphText = paragraphText;
    this.paragraphTitle = paragraphTitle;
    this.spacer = spacer;
  }
}
