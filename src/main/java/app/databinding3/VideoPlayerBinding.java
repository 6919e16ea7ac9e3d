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
 * Base binding for the video player layout: video view, thumbnail, play and pause buttons,
 * progress bar, overlay and a list.
 */
public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final VideoView videoView;

  /**
   * playButton and pauseButton share a type, and so do controlsLayout and container. Swapping
   * either pair compiles but binds the wrong view.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, ImageButton playButton, ImageButton pauseButton,
      ProgressBar progressBar, ConstraintLayout controlsLayout, View overlay,
      MafTextView titleText, ConstraintLayout container, ImageView thumbnail,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.playButton = playButton;
    this.pauseButton = pauseButton;
    this.progressBar = progressBar;
    this.controlsLayout = controlsLayout;
    this.overlay = overlay;
    this.titleText = titleText;
    this.container = container;
    this.thumbnail = thumbnail;
    this.videoView = videoView;
  }
}
