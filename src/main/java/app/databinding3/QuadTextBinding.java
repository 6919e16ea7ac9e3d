/*
 * Gives typed access to four text views of one layout (label, value, subtitle and footer), each
 * stored once by the constructor. All four constructor parameters are MafTextView, so the compiler
 * cannot catch a swapped order; the subclass's call order decides which view lands in which field.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class QuadTextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView labelText;

  @NonNull
  public final MafTextView valueText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView footerText;

  protected QuadTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView labelText, MafTextView valueText, MafTextView subtitleText,
      MafTextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }
}
