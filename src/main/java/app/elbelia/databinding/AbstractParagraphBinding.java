/*
 * Holds the title, description, list container and root container of a paragraph layout as final
 * fields set once in the protected constructor.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractParagraphBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final LinearLayoutCompat paragraphList;

  /**
   * The root container is kept here as well, so a subclass can reach it through this field without
   * keeping its own.
   */
  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final MafTextView titleText;

  protected AbstractParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView descriptionText, LinearLayoutCompat paragraphList,
      LinearLayoutCompat rootLayout, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionText = descriptionText;
    this.paragraphList = paragraphList;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }
}
