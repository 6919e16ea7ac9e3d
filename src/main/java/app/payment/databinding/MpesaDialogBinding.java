/*
 * Abstract data-binding holder for the dialog layout. It exposes the dialog's views as public
 * final fields and holds four bindable variables: body, hint, title and a selected flag.
 * MpesaDialogBindingImpl implements the setters for these variables. Setting a variable only
 * stores it and schedules a rebind, and the views change only when the pending bindings run.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class MpesaDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageApprove;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutPrompt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MafTextView textView4;

  @NonNull
  public final MafTextView textViewDialogTitle;

  @NonNull
  public final MafTextView textViewDialog2;

  @NonNull
  public final MafTextView textViewDialog3;

  @NonNull
  public final MafTextView textViewDialog4;

  @NonNull
  public final MafTextView textViewDialog5;

  @NonNull
  public final MafTextView textViewDialog6;

  @NonNull
  public final MafTextView textViewDialog8;

  @NonNull
  public final MafTextView textViewDialog9;

  @NonNull
  public final MafTextView textViewDialog10;

  @NonNull
  public final MafTextView textViewDialog11;

  @NonNull
  public final MafTextView textViewDialog12;

  /**
   * Although named 7, this view comes after textViewDialog12 in the constructor, and no binding
   * expression in the Impl touches it.
   */
  @NonNull
  public final MafTextView textViewDialog7;

  @NonNull
  public final MafTextView textviewClickHere;

  /**
   * The Impl binds this value into textViewDialog5.
   */
  @Bindable
  protected String mDialogBody;

  /**
   * The Impl binds this value into textViewDialog3.
   */
  @Bindable
  protected String mDialogHint;

  /**
   * The Impl binds this value into textViewDialog9, not textViewDialogTitle. textViewDialogTitle
   * instead gets a string resource chosen by mMpesaSelected.
   */
  @Bindable
  protected String mDialogTitle;

  /**
   * Null counts as false, because the Impl unboxes this value with safeUnbox. True switches the
   * title resource and shows textViewDialog2 while hiding textViewDialog3 to 6 and 8 to 12. False
   * does the reverse.
   */
  @Bindable
  protected Boolean mMpesaSelected;

  /**
   * The parameters arrive in the order in which MpesaDialogBindingImpl casts them from its
   * bindings array, with textViewDialog7 after textViewDialog12. Both sides must change together.
   */
  protected MpesaDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageApprove, ConstraintLayout layoutRoot, LinearLayout layoutPrompt,
      ProgressBar progressBar, MafTextView textView4, MafTextView textViewDialogTitle,
      MafTextView textViewDialog2, MafTextView textViewDialog3, MafTextView textViewDialog4,
      MafTextView textViewDialog5, MafTextView textViewDialog6, MafTextView textViewDialog8,
      MafTextView textViewDialog9, MafTextView textViewDialog10, MafTextView textViewDialog11,
      MafTextView textViewDialog12, MafTextView textViewDialog7, MafTextView textviewClickHere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageApprove = imageApprove;
    this.layoutRoot = layoutRoot;
    this.layoutPrompt = layoutPrompt;
    this.progressBar = progressBar;
    this.textView4 = textView4;
    this.textViewDialogTitle = textViewDialogTitle;
    this.textViewDialog2 = textViewDialog2;
    this.textViewDialog3 = textViewDialog3;
    this.textViewDialog4 = textViewDialog4;
    this.textViewDialog5 = textViewDialog5;
    this.textViewDialog6 = textViewDialog6;
    this.textViewDialog8 = textViewDialog8;
    this.textViewDialog9 = textViewDialog9;
    this.textViewDialog10 = textViewDialog10;
    this.textViewDialog11 = textViewDialog11;
    this.textViewDialog12 = textViewDialog12;
    this.textViewDialog7 = textViewDialog7;
    this.textviewClickHere = textviewClickHere;
  }

  public abstract void setDialogBody(@Nullable String dialogBody);

  public abstract void setDialogHint(@Nullable String dialogHint);

  public abstract void setDialogTitle(@Nullable String dialogTitle);

  public abstract void setMpesaSelected(@Nullable Boolean mpesaSelected);
}
