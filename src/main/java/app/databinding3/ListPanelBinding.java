package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * View references for the list panel layout. All are final, set once by the subclass constructor
 * and never reassigned.
 */
public abstract class ListPanelBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final RelativeLayout actionLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MafTextView priceText;

  @NonNull
  public final MafTextView totalText;

  /**
   * _localFieldCount is the number of observables the subclass watches. It is passed to
   * ViewDataBinding unchanged.
   */
  protected ListPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MafTextView titleText, RelativeLayout contentLayout,
      ImageView iconImage, MafTextView subtitleText, RelativeLayout actionLayout,
      LinearLayout footerLayout, MafTextView priceText, MafTextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.actionLayout = actionLayout;
    this.footerLayout = footerLayout;
    this.priceText = priceText;
    this.totalText = totalText;
  }
}
