/*
 * Holds a RecyclerView with a title text and a subtitle text, and declares no data variables or
 * inflate helper. Callers set the list's adapter and both texts through the fields, and the two
 * texts are told apart only by their order in the constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  protected RecyclerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemsList, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
