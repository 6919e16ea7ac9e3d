package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Holds a card with an image and four text views.
 */
public abstract class InfoCardBinding2 extends ViewDataBinding {
  @NonNull
  public final CardView infoCard;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final MafTextView infoTitle;

  @NonNull
  public final MafTextView infoSubtitle;

  @NonNull
  public final MafTextView infoDescription;

  @NonNull
  public final MafTextView infoAction;

  /**
   * The four MafTextView arguments must keep field order. A swap compiles but binds the wrong
   * text.
   */
  protected InfoCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView infoCard, ImageView infoImage, MafTextView infoTitle, MafTextView infoSubtitle,
      MafTextView infoDescription, MafTextView infoAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoCard = infoCard;
    this.infoImage = infoImage;
    this.infoTitle = infoTitle;
    this.infoSubtitle = infoSubtitle;
    this.infoDescription = infoDescription;
    this.infoAction = infoAction;
  }
}
