/*
 * Abstract binding for the return request screen. It holds fourteen view references, a nested
 * binding for a product thumbnail, and nine values the concrete class pushes into those views:
 * state, order, eligibility, picked bitmaps, quantity, reason type, reason, comment and agreement.
 * Each value has an abstract setter, and the protected fields let the subclass read the current
 * values during a binding pass. The views include text inputs for quantity, reason and comment, a
 * submit-or-back button, a progress view and a scroll view.
 */
package postorder.databinding;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.ImageAdapter.ImageActionListener;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.orderhistory.Order;
import com.teldatec.features.postorder.myorders.view.ReturnProgressComposeView;
import postorder.returns.state.ReturnRequestState;

import java.util.List;

public abstract class ReturnRequestBinding extends ViewDataBinding {
  @NonNull
  public final MafButton btnSubmitOrGoBack;

  @NonNull
  public final ImageView btnSupportProductImage;

  @NonNull
  public final ComposeView composeViewDivReturnValidation;

  @NonNull
  public final MafEditText etReturnQuantity;

  @NonNull
  public final MafEditText etReason;

  @NonNull
  public final MafEditText etComment;

  /**
   * Holds the binding of an included layout, not a view; its own fields give access to the
   * thumbnail's views.
   */
  @NonNull
  public final ProductThumbnailBindingBase include;

  @NonNull
  public final ImageView ivReturnNotAvailable;

  @NonNull
  public final ReturnProgressComposeView progressView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MafTextView tvReturn;

  @NonNull
  public final MafTextView tvReturnDesc;

  @NonNull
  public final MafTextView tvSupportPleaseNote;

  @NonNull
  public final ConstraintLayout view;

  /**
   * The protected values start as null (or 0 for mQuantity) until their setters run, so code
   * reading them must accept the null case.
   */
  @Nullable
  protected ReturnRequestState mStatus;

  @Nullable
  protected Order mOrder;

  @Nullable
  protected Boolean mEligible;

  @Nullable
  protected List<Bitmap> mImages;

  protected int mQuantity;

  /**
   * Holds an ImageActionListener, the type that setReasonType accepts.
   */
  @Nullable
  protected ImageActionListener mReasonType;

  @Nullable
  protected String mReason;

  @Nullable
  protected String mComment;

  @Nullable
  protected Boolean mAgreed;

  /**
   * The views arrive already located by the subclass. The constructor only stores them, after the
   * base binding is set up with the component, the root and the count of observed fields.
   */
  protected ReturnRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton btnSubmitOrGoBack, ImageView btnSupportProductImage,
      ComposeView composeViewDivReturnValidation, MafEditText etReturnQuantity, MafEditText etReason,
      MafEditText etComment, ProductThumbnailBindingBase include, ImageView ivReturnNotAvailable,
      ReturnProgressComposeView progressView, ScrollView scrollView, MafTextView tvReturn,
      MafTextView tvReturnDesc, MafTextView tvSupportPleaseNote, ConstraintLayout view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmitOrGoBack = btnSubmitOrGoBack;
    this.btnSupportProductImage = btnSupportProductImage;
    this.composeViewDivReturnValidation = composeViewDivReturnValidation;
    this.etReturnQuantity = etReturnQuantity;
    this.etReason = etReason;
    this.etComment = etComment;
    this.include = include;
    this.ivReturnNotAvailable = ivReturnNotAvailable;
    this.progressView = progressView;
    this.scrollView = scrollView;
    this.tvReturn = tvReturn;
    this.tvReturnDesc = tvReturnDesc;
    this.tvSupportPleaseNote = tvSupportPleaseNote;
    this.view = view;
  }

  /**
   * The setters are declared here so callers can hand values to the screen without knowing the
   * concrete class.
   */
  public abstract void setAgreed(@Nullable Boolean agreed);

  public abstract void setComment(@Nullable String comment);

  public abstract void setEligible(@Nullable Boolean eligible);

  public abstract void setImages(@Nullable List<Bitmap> images);

  public abstract void setOrder(@Nullable Order order);

  public abstract void setQuantity(int quantity);

  public abstract void setReason(@Nullable String reason);

  public abstract void setReasonType(@Nullable ImageActionListener reasonType);

  public abstract void setStatus(@Nullable ReturnRequestState status);
}
