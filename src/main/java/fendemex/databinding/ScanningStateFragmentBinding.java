/*
 * Declares the public view handles of the scanning state fragment layout: two RelativeLayout
 * buttons, four image views, two text views and the binding of the included basket counter layout.
 * Every field is final and assigned once in the constructor, so a subclass must pass all nine when
 * it is built. The counter's own views are reached through its nested binding rather than as
 * fields here.
 */
package fendemex.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ScanningStateFragmentBinding extends ViewDataBinding {
  public final RelativeLayout buttonScanning;

  public final RelativeLayout buttonStartScanning;

  public final AppCompatImageView ivScan;

  public final AppCompatImageView ivScanning;

  public final AppCompatImageView ivWhiteScanning;

  public final AppCompatImageView scannedStateView;

  public final MafTextView tvStartScan;

  public final MafTextView tvStartScanning;

  /**
   * Holds the included counter layout's binding object, whose own fields expose the counter text
   * and background views.
   */
  public final ViewBasketCounterBinding viewBasketCounter;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the concrete scanning
   * state binding passes 1, for the counter.
   */
  protected ScanningStateFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonScanning, RelativeLayout buttonStartScanning,
      AppCompatImageView ivScan, AppCompatImageView ivScanning, AppCompatImageView ivWhiteScanning,
      AppCompatImageView scannedStateView, MafTextView tvStartScan, MafTextView tvStartScanning,
      ViewBasketCounterBinding viewBasketCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonScanning = buttonScanning;
    this.buttonStartScanning = buttonStartScanning;
    this.ivScan = ivScan;
    this.ivScanning = ivScanning;
    this.ivWhiteScanning = ivWhiteScanning;
    this.scannedStateView = scannedStateView;
    this.tvStartScan = tvStartScan;
    this.tvStartScanning = tvStartScanning;
    this.viewBasketCounter = viewBasketCounter;
  }
}
