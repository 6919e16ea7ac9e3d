/*
 * Base binding for the referral code screen, with fifteen public final view references that the
 * subclass constructor sets once. The views include buttons, an image, a close icon, layouts and
 * several text views. The class declares no variables, so the layout binds nothing and any text or
 * listener must be set on these fields from code.
 */
package bridevik.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReferralCodeBinding extends ViewDataBinding {
    public final MafTextView titleTextView;
    public final LinearLayout codeLayout;
    /**
     * Root view of the layout. The subclass passes slot 0 here and keeps no separate root field.
     */
    public final CoordinatorLayout rootCoordinator;
    public final MafButton otherOptionsButton;
    public final MafTextView referralCodeTextView;
    public final AppCompatImageView referralImageView;
    public final MafTextView referralTapTextView;
    public final MafTextView referralSubTitleTextView;
    public final MafButton showCodesButton;
    /**
     * Typed as an image view. The subclass fills it from the view whose id is skipButton.
     */
    public final AppCompatImageView closeIcon;
    public final MafTextView termsTextView;
    public final ConstraintLayout contentLayout;
    public final MafTextView messageTextView;
    public final MafTextView whatsappTextView;
    public final MafTextView yourReferralCodeTextView;

    /**
     * Parameters match the fields one to one and in the same order. Swapping two arguments of the
     * same type would still compile but bind the wrong view.
     */
    protected ReferralCodeBinding(Object component, View root, int localFieldCount,
                                  MafTextView titleTextView, LinearLayout codeLayout,
                                  CoordinatorLayout rootCoordinator, MafButton otherOptionsButton,
                                  MafTextView referralCodeTextView, AppCompatImageView referralImageView,
                                  MafTextView referralTapTextView, MafTextView referralSubTitleTextView,
                                  MafButton showCodesButton, AppCompatImageView closeIcon,
                                  MafTextView termsTextView, ConstraintLayout contentLayout,
                                  MafTextView messageTextView, MafTextView whatsappTextView,
                                  MafTextView yourReferralCodeTextView) {
        super(component, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.codeLayout = codeLayout;
        this.rootCoordinator = rootCoordinator;
        this.otherOptionsButton = otherOptionsButton;
        this.referralCodeTextView = referralCodeTextView;
        this.referralImageView = referralImageView;
        this.referralTapTextView = referralTapTextView;
        this.referralSubTitleTextView = referralSubTitleTextView;
        this.showCodesButton = showCodesButton;
        this.closeIcon = closeIcon;
        this.termsTextView = termsTextView;
        this.contentLayout = contentLayout;
        this.messageTextView = messageTextView;
        this.whatsappTextView = whatsappTextView;
        this.yourReferralCodeTextView = yourReferralCodeTextView;
    }
}
