/*
 * Declares handles for the scanning status layout: a progress bar, a status message text, a
 * ready-to-scan text and the root LinearLayout. Each is final and set once by the concrete
 * binding's constructor.
 */
package fendemex.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ScanningStatusBinding extends ViewDataBinding {
  public final ProgressBar pbScanning;

  public final MafTextView tvStatusMsg;

  public final MafTextView tvReadyToScan;

  /**
   * The concrete binding fills this from slot 0 and clears its tag after construction.
   */
  public final LinearLayout rootLayout;

  protected ScanningStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbScanning, MafTextView tvStatusMsg, MafTextView tvReadyToScan,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbScanning = pbScanning;
    this.tvStatusMsg = tvStatusMsg;
    this.tvReadyToScan = tvReadyToScan;
    this.rootLayout = rootLayout;
  }
}
