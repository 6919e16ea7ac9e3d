/*
 * Gives typed, non-null access to every view a payment home screen needs. These cover the toolbar
 * controls, a barcode image with its loading container, switcher and retry layout, a payment card
 * row with its own container and retry layout, and explanatory texts. One field,
 * unableBarcodeLayout, is a nested binding for an included layout rather than a view.
 * SyreVexHomeBindingImpl assigns all references once through the constructor, and they never
 * change.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.TryAgainLayout;
import com.cysanex.base.utils.LoadingContentContainer;

public abstract class SyreVexHomeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView barcodeImage;

    @NonNull
    public final LoadingContentContainer barcodeContainer;

    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final MafTextView changePaymentButton;

    @NonNull
    public final ImageView plusButton;

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final ConstraintLayout homeHeader;

    @NonNull
    public final TryAgainLayout barcodeTryAgain;

    @NonNull
    public final TryAgainLayout creditCardTryAgain;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView rightToolbarIcon;

    /**
     * A nested binding, not a view; its own views are reached through it. The subclass forwards
     * invalidation, execution, pending checks and the lifecycle owner to it, so it is rebound
     * along with this one.
     */
    @NonNull
    public final UnableToGenerateBinding unableBarcodeLayout;

    @NonNull
    public final LinearLayout paymentRow;

    @NonNull
    public final LoadingContentContainer paymentCardContainer;

    /**
     * Holds two children and shows one at a time; nothing in this binding changes which one is
     * shown.
     */
    @NonNull
    public final ViewSwitcher barcodeSwitcher;

    @NonNull
    public final MafTextView payWithText;

    @NonNull
    public final MafTextView fifteenMinutesText;

    @NonNull
    public final MafTextView cardNumberText;

    @NonNull
    public final MafTextView defaultHintText;

    @NonNull
    public final MafTextView barcodeLoadingText;

    @NonNull
    public final MafTextView learnMoreText;

    @NonNull
    public final MafTextView nicknameText;

    @NonNull
    public final MafTextView showAtStoreText;

    @NonNull
    public final MafTextView toolbarTitle;

    /**
     * The toolbar view itself; backButton, rightToolbarIcon and toolbarTitle are exposed
     * separately, so callers need not search inside it.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The parameters are positional and many neighbours share a type (ten MafTextView, seven
     * ImageView). A swapped argument would still compile but would wire the wrong view, so the
     * order must match exactly.
     */
    protected SyreVexHomeBinding(Object bindingComponent, View root, int localFieldCount, ImageView barcodeImage, LoadingContentContainer barcodeContainer, ImageView addButton, ImageView backButton, MafTextView changePaymentButton, ImageView plusButton, ImageView cardIcon, ConstraintLayout homeHeader, TryAgainLayout barcodeTryAgain, TryAgainLayout creditCardTryAgain, ImageView logoImage, ImageView rightToolbarIcon, UnableToGenerateBinding unableBarcodeLayout, LinearLayout paymentRow, LoadingContentContainer paymentCardContainer, ViewSwitcher barcodeSwitcher, MafTextView payWithText, MafTextView fifteenMinutesText, MafTextView cardNumberText, MafTextView defaultHintText, MafTextView barcodeLoadingText, MafTextView learnMoreText, MafTextView nicknameText, MafTextView showAtStoreText, MafTextView toolbarTitle, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.barcodeImage = barcodeImage;
        this.barcodeContainer = barcodeContainer;
        this.addButton = addButton;
        this.backButton = backButton;
        this.changePaymentButton = changePaymentButton;
        this.plusButton = plusButton;
        this.cardIcon = cardIcon;
        this.homeHeader = homeHeader;
        this.barcodeTryAgain = barcodeTryAgain;
        this.creditCardTryAgain = creditCardTryAgain;
        this.logoImage = logoImage;
        this.rightToolbarIcon = rightToolbarIcon;
        // Stored as given; the subclass registers it as a contained binding right after this
        // constructor returns.
        this.unableBarcodeLayout = unableBarcodeLayout;
        this.paymentRow = paymentRow;
        this.paymentCardContainer = paymentCardContainer;
        this.barcodeSwitcher = barcodeSwitcher;
        this.payWithText = payWithText;
        this.fifteenMinutesText = fifteenMinutesText;
        this.cardNumberText = cardNumberText;
        this.defaultHintText = defaultHintText;
        this.barcodeLoadingText = barcodeLoadingText;
        this.learnMoreText = learnMoreText;
        this.nicknameText = nicknameText;
        this.showAtStoreText = showAtStoreText;
        this.toolbarTitle = toolbarTitle;
        this.toolbar = toolbar;
    }

}
