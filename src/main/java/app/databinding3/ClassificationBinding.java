/*
 * Connects three text views of a classification row to a ClassificationDataHolder. Callers pass
 * the holder through setClassificationData, which a subclass implements and which accepts null.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.model.ClassificationDataHolder;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ClassificationBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView valueText;

  /**
   * Null until a subclass assigns it, so anything reading it before the first setter call sees no
   * holder.
   */
  @Bindable
  protected ClassificationDataHolder classificationData;

  protected ClassificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, MafTextView subtitleText, MafTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  public abstract void setClassificationData(@Nullable ClassificationDataHolder classificationData);
}
