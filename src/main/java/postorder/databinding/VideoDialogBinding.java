/*
 * Abstract data-binding holder for a dialog with a VideoView and two buttons inside a constraint
 * layout. It declares no variables, so its constructor only stores the four views a subclass
 * passes in, in parameter order.
 */
package postorder.databinding;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

public abstract class VideoDialogBinding extends ViewDataBinding {
  // views
  public final ConstraintLayout dialogContainer;

  public final VideoView videoView;

  public final MafButton primaryButton;

  public final MafButton secondaryButton;

  protected VideoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dialogContainer, VideoView videoView, MafButton primaryButton,
      MafButton secondaryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogContainer = dialogContainer;
    this.videoView = videoView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
