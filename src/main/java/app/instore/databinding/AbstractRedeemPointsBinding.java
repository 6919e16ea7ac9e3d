/*
 * Declares the view references and bindable inputs of a redeem-points card: a points switch, a
 * progress bar and several text views. The views are fixed in the constructor. shareText,
 * pointsText and viewModel are protected, so RedeemPointsBindingImpl can read them when it
 * rebinds. Callers set inputs through the abstract setters, whose implementations there store the
 * value, mark it dirty and schedule a rebind.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import app.loyalty.burn.BurnPointsViewModel;

public abstract class AbstractRedeemPointsBinding extends ViewDataBinding {
    public final AppCompatImageView shareLogo;
    public final ContentLoadingProgressBar progressBar;
    public final CardView redeemPointsView;
    public final LinearLayout redeemPointsLayout;
    public final SwitchCompat pointsSwitch;
    public final MafTextView availablePointsText;
    public final MafTextView availablePointsLabel;
    public final MafTextView shareDisclaimerText;
    public final MafTextView titleText;

    protected String shareText;
    protected String pointsText;
    /**
     * Source of the two LiveData flags that RedeemPointsBindingImpl observes: one drives the
     * switch visibility, the other the progress bar.
     */
    protected BurnPointsViewModel viewModel;

    protected AbstractRedeemPointsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatImageView shareLogo, ContentLoadingProgressBar progressBar, CardView redeemPointsView,
        LinearLayout redeemPointsLayout, SwitchCompat pointsSwitch, MafTextView availablePointsText,
        MafTextView availablePointsLabel, MafTextView shareDisclaimerText, MafTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shareLogo = shareLogo;
        this.progressBar = progressBar;
        this.redeemPointsView = redeemPointsView;
        this.redeemPointsLayout = redeemPointsLayout;
        this.pointsSwitch = pointsSwitch;
        this.availablePointsText = availablePointsText;
        this.availablePointsLabel = availablePointsLabel;
        this.shareDisclaimerText = shareDisclaimerText;
        this.titleText = titleText;
    }

    /**
     * The implementation marks the view model dirty, so the next rebind re-reads both flags.
     * Passing null leaves the switch and the progress bar GONE.
     */
    public abstract void setViewModel(@Nullable BurnPointsViewModel viewModel);

    /**
     * The string becomes the text of titleText on the next rebind.
     */
    public abstract void setPointsText(@Nullable String pointsText);

}
