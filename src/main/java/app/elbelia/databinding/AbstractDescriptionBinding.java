/*
 * Stores the title and description text views of a layout as final fields. A subclass sets them
 * once in the constructor, and callers then use them directly without an id lookup.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final MafTextView titleText;

  protected AbstractDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView descriptionText, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }
}
