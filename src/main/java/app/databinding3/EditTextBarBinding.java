/*
 * Abstract data binding for an input bar made of a root row, a text input, a clear button inside
 * its own container, and a hint text. The constructor stores each view once for callers to wire
 * up.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class EditTextBarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MafEditText searchInput;

  @NonNull
  public final FrameLayout clearContainer;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final MafTextView hintView;

  /**
   * root2 fills the field named root; it is a separate argument from _root, which the base class
   * keeps as its root view, so both must be passed.
   */
  protected EditTextBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root2, MafEditText searchInput, FrameLayout clearContainer,
      ImageButton clearButton, MafTextView hintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root2;
    this.searchInput = searchInput;
    this.clearContainer = clearContainer;
    this.clearButton = clearButton;
    this.hintView = hintView;
  }
}
