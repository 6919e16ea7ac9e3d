/*
 * Shows a bottom sheet with two tappable text options and a close button. Tapping the title text
 * calls onFirstOptionSelected, tapping the subtitle text calls onSecondOptionSelected, and close
 * dismisses the sheet. Option taps do not dismiss it; the listener decides what happens next.
 */
package app.payment.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BottomSheetController;

import app.titanium.databinding.PayOptionsDialogBinding;

public class PaymentOptionsDialog extends BottomSheetController<PayOptionsDialogBinding> {

    private OptionsListener listener;

    public PaymentOptionsDialog(final Context context) {
        super(context, PayOptionsDialogBinding.inflate(LayoutInflater.from(context)));

        binding.toolbarLayout.title.setText(R.string.carrefour_pay_options_dialog_title);

        bindListeners();
    }

    /**
     * Bind listeners to views.
     */
    private void bindListeners() {
        binding.toolbarLayout.closeButton.setOnClickListener(this::onDismissClicked);
        // A view holds one click listener, so this replaces the one set on the line above; both
        // handlers only dismiss.
        binding.toolbarLayout.closeButton.setOnClickListener(this::onCancelClicked);
        binding.subtitleText.setOnClickListener(this::onSecondOptionClicked);
        binding.titleText.setOnClickListener(this::onFirstOptionClicked);
    }

    private void onDismissClicked(View view) {
        dismiss();
    }

    private void onCancelClicked(View view) {
        dismiss();
    }

    private void onSecondOptionClicked(View view) {
        // Without a listener, option taps are ignored.
        if (listener != null) {
            listener.onSecondOptionSelected();
        }
    }

    private void onFirstOptionClicked(View view) {
        // Same rule as the second option: with no listener set the tap is dropped and the sheet
        // stays open.
        if (listener != null) {
            listener.onFirstOptionSelected();
        }
    }

    /**
     * Sets an object to communicate with.
     *
     * @param listener an interface to communicate user events.
     */
    public void setListener(OptionsListener listener) {
        this.listener = listener;
    }

    public interface OptionsListener {
        void onFirstOptionSelected();

        void onSecondOptionSelected();
    }
}
