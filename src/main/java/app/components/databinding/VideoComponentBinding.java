/*
 * Holds the eight views of a header row and a video player panel as final fields for a subclass to
 * fill in. The header has an icon, a title and a see-all text; the panel has a container, a
 * VideoView, a thumbnail, a play button and a progress bar. It declares no variables and no
 * inflate or bind entry points of its own.
 */
package app.components.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The CMS video component's row (video_component_recycler_view_item): its header (icon, title, see-all
 * link) and the video with its thumbnail, play button and progress.
 */
public abstract class VideoComponentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cmsIcon;

  @NonNull
  public final MafTextView cmsSeeAllTextView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MafTextView videoComponentTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow the field order, not the layout's slot order. The subclass passes, for
   * example, cmsSeeAllTextView from slot 3 before videoComponentTitle from slot 2.
   */
  protected VideoComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cmsIcon, MafTextView cmsSeeAllTextView, ImageView playButton, ProgressBar progressBar,
      MafTextView videoComponentTitle, ConstraintLayout videoContainer, ImageView videoThumbnail,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsIcon = cmsIcon;
    this.cmsSeeAllTextView = cmsSeeAllTextView;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.videoComponentTitle = videoComponentTitle;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
  }
}
