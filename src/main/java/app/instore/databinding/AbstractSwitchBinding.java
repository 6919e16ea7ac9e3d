/*
 * Abstract binding holder for a labelled switch row, exposing the container, the SwitchCompat and
 * its label text view as public final fields that a concrete subclass passes in after inflation.
 */
package app.instore.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractSwitchBinding extends ViewDataBinding {
  public final LinearLayoutCompat switchContainer;

  public final SwitchCompat switchView;

  public final MafTextView labelView;

  protected AbstractSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat switchContainer, SwitchCompat switchView, MafTextView labelView) {
    // Superclass setup must run before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.switchContainer = switchContainer;
    this.switchView = switchView;
    this.labelView = labelView;
  }
}
