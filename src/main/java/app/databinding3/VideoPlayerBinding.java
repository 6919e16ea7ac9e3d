package app.databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Base binding for the video player layout: video view, thumbnail, mute and play buttons,
 * progress bar, shimmer and a list (fields named after the layout's ids, as VideoComponentBinding maps them).
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cmsRecyclerView;

  @NonNull
  public final ImageButton muteButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout videoComponentLayout;

  @NonNull
  public final View shimmerView;

  @NonNull
  public final MafTextView videoComponentTitle;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final VideoView videoView;

  /**
   * muteButton and playButton share a type, and so do videoComponentLayout and videoContainer. Swapping
   * either pair compiles but binds the wrong view.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cmsRecyclerView, ImageButton muteButton, ImageButton playButton,
      ProgressBar progressBar, ConstraintLayout videoComponentLayout, View shimmerView,
      MafTextView videoComponentTitle, ConstraintLayout videoContainer, ImageView videoThumbnail,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cmsRecyclerView = cmsRecyclerView;
    this.muteButton = muteButton;
    this.playButton = playButton;
    this.progressBar = progressBar;
    this.videoComponentLayout = videoComponentLayout;
    this.shimmerView = shimmerView;
    this.videoComponentTitle = videoComponentTitle;
    this.videoContainer = videoContainer;
    this.videoThumbnail = videoThumbnail;
    this.videoView = videoView;
  }
}
