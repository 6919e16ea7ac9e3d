/*
 * Exposes the views of a banner layout as typed final fields, so callers reach its two frames,
 * four images, content container, header layout and label without looking views up by id. A
 * subclass passes in the views it has already inflated. The protected constructor forwards the
 * binding component, root view and tracked-field count to ViewDataBinding, then stores each view
 * once. No inflate factory or bindable data is declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class BannerImagesBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageFrame;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final MafTextView labelText;

  /**
   * Three FrameLayout-or-LinearLayout neighbours and four AppCompatImageView parameters share
   * types, so a swapped argument compiles and puts a view in the wrong field.
   */
  protected BannerImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageFrame, FrameLayout badgeFrame, AppCompatImageView leftImage,
      AppCompatImageView rightImage, LinearLayout contentContainer, RelativeLayout headerLayout,
      AppCompatImageView topIcon, AppCompatImageView bottomIcon, MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFrame = imageFrame;
    this.badgeFrame = badgeFrame;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.contentContainer = contentContainer;
    this.headerLayout = headerLayout;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.labelText = labelText;
  }
}
