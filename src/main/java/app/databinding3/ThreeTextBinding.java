package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Three text views with no data variables, so callers set the text directly. All three share a
 * type, so the constructor's argument order alone decides which view lands in which field.
 */
public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView valueText;

  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, MafTextView subtitleText, MafTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
