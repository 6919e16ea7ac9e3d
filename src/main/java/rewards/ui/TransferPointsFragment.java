/*
 * Shows a points-transfer screen. It reads a maximum, a points balance and a share code from its
 * arguments and displays them. It then sends the entered text in a SharePointsBody, with the
 * session's card number and member id, to PointsTransferViewModel. The view model's validation
 * flags toggle one shared error text. Its transfer result drives a progress bar and analytics
 * events, then either closes the screen or shows a snackbar. Its transferred-points label goes to
 * the ShareIdListener given to show. The share button gets its click handler only once the input
 * has text, and any edit hides the error.
 */
package rewards.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;

import screen.ScreenLifecycle;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.SharePointsBody;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.presentation.DataBindingFragment;
import com.cysanex.base.utils.AlertDialogUtils;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.analytics.FirebaseEvents;

import app.country.CountryConfigManager;

import app.deeplink.AppUtils;

import app.rewards.tracking.TransferPointsTracker;

import app.databinding3.LoyaltyShareBinding;

import app.coupons.PointsTransferViewModel;

import analytics.AnalyticsTracker;

import javax.inject.Inject;

public class TransferPointsFragment extends DataBindingFragment<LoyaltyShareBinding> implements ScreenLifecycle {

	private Spanned staticText;
	/**
	 * Assigned in show before the transaction commits; onShareIdChanged drops labels while it is
	 * null.
	 */
	private ShareIdListener shareIdListener;

	@Inject
	PointsTransferViewModel viewModel;

	@Inject
	TransferPointsTracker tracker;

	@Inject
	BaseSharedPreferences sessionUtils;
	/**
	 * Holds the value parsed from getShareMinPointsToTransfer in initiView. It stays 0 if parsing
	 * fails, and it is sent as the last argument of each transfer request.
	 */
	private double availableBalance;

	private void onBalanceValidated(Boolean invalid) {
		if (invalid != null && invalid) {
			showErrorResource(R.string.transfer_error_message_points_more_than_balance);
			showErrorView();
		} else {
			hideErrorMessage();
		}
	}

	private void onTransferLoading(DataWrapper wrapper) throws Throwable {
		showProgressBar(binding.pointsView.icon, binding.pointsView.container);
		// The event label joins the typed text to a prefix; entering 500 logs "tapped_500",
		// success logs "success_500" the same way, and failure logs a fixed "failure".
		AnalyticsTracker.getInstance(getContext()).logEvent(
				FirebaseEvents.transferPointsEvent("/transfer_points",
						"tapped_" + binding.messageEdit.getText().toString(), CountryConfigManager.getDefaultCurrencyCode()));
	}

	private void onTransferSuccess(DataWrapper wrapper) throws Throwable {
		AnalyticsTracker.getInstance(getContext()).logEvent(
				FirebaseEvents.transferPointsEvent("/transfer_points",
						"success_" + binding.messageEdit.getText().toString(), CountryConfigManager.getDefaultCurrencyCode()));
		hideProgressBar(binding.pointsView.container);
		popBackStack();
	}

	private void onTransferFailure(DataWrapper wrapper) throws Throwable {
		AnalyticsTracker.getInstance(getContext()).logEvent(
				FirebaseEvents.transferPointsEvent("/transfer_points", "failure",
						CountryConfigManager.getDefaultCurrencyCode()));
		hideProgressBar(binding.pointsView.container);
		showSnackbar(getString(com.cysanex.base.R.string.something_wrong_error_message));
	}

	/**
	 * The view model picks the loading, success or failure callback for each emitted wrapper.
	 */
	private void handleTransferState(DataWrapper wrapper) {
		viewModel.switchState(wrapper, this::onTransferLoading, this::onTransferSuccess, this::onTransferFailure);
	}

	private void onBackClicked(View view) {
		popBackStack();
	}

	private void onTransferClicked(View view) {
		// The raw input text goes into the body unchanged; no numeric parse or check happens here.
		SharePointsBody body = new SharePointsBody(binding.messageEdit.getText().toString());
		viewModel.transferPoints(sessionUtils.getCardNumber(),
				sessionUtils.getMemberId(),
				body,
				availableBalance);
	}

	public void trackInitialScreen() {
		tracker.openTransferPoints();
	}

	public void trackScreen(String screenID) {
		tracker.setAccountId(screenID);
	}

	@Override
	public int getLayout() {
		return R.layout.fragment_mshare_transfer;
	}

	@Override
	public void onBeforeInitView() {
		super.onBeforeInitView();
		// Balances and share id are only bound when all of them were passed in the arguments
		if (getFragmentArguments() != null && getFragmentArguments().getDouble("KEY_AVAILABLE_BALANCE") != 0 && getFragmentArguments().getDouble("KEY_MONEY") != 0 && !"".equals(getFragmentArguments().getString("KEY_SHARE_ID")) ) {
			viewModel.setMaxTransferablePoints(getFragmentArguments().getDouble("KEY_AVAILABLE_BALANCE"));
			viewModel.setPointsBalance(getFragmentArguments().getDouble("KEY_MONEY"));
			viewModel.setTransferCode(getFragmentArguments().getString("KEY_SHARE_ID"));
			bindBalanceViews();
			// The opening event is sent only when the arguments pass this check.
			trackInitialScreen();
		}
	}

	@Override
	public void initiView() {
		setupViews();
		observeViewModel();
		parseAvailableBalance();
		// The fixed path "/transfer_points" is the value handed to tracker.setAccountId.
		trackScreen("/transfer_points");
	}

	private void parseAvailableBalance() {
			try {
				// Any exception, including one from a non-numeric or null config string, shows a
				// generic error dialog and leaves availableBalance unchanged.
				availableBalance = Double.parseDouble(CountryConfigManager.getShareMinPointsToTransfer());
			} catch (Exception exception) {
				AlertDialogUtils.showAlertDialog(getContext(), getString(com.cysanex.base.R.string.generic_error_message_text), "ERROR", getString(com.jalladex.carrefouruae.landeria.R.string.ok), null);
				exception.printStackTrace();
			}
	}

	private void observeViewModel() {
		observeValidationStates();
		observeShareId();

	}

	private void observeShareId() {
		viewModel.getTransferredPointsLabel()
				.observe(this, this::onShareIdChanged);
	}

	/**
	 * Null labels, or no listener, are ignored.
	 */
	private void onShareIdChanged(String shareId) {
		if (shareId != null && shareIdListener != null) {
			shareIdListener.onShareIdSelected(shareId);
		}
	}

	private void observeValidationStates() {
		viewModel.getBelowMinimumState()
				.observe(this, this::onMinimumValidated);
		viewModel.getAboveMaximumState()
				.observe(this, this::onBalanceValidated);
		viewModel.getShareIdResult().observe(this, this::handleTransferState);
	}

	/**
	 * Both validation observers share errorText, so the latest emission decides its visibility. A
	 * false minimum state hides an error that the maximum check had shown.
	 */
	private void onMinimumValidated(Boolean invalid) {
		if (invalid != null && invalid) {
			showMinimumError();
		} else {
			resetErrorMessage();
		}
	}

	private void showErrorResource(int messageId) {
		binding.errorText.setText(messageId);
	}

	private void showErrorText(String message) {
		binding.errorText.setText(message);
	}

	private void setupViews() {
		// Html.fromHtml turns markup in the string resource into styled text before it is shown.
		staticText = Html.fromHtml(getString(R.string.transfer_static_text));
		binding.staticTextView.setText(staticText);
		binding.backButton.setOnClickListener(this::onBackClicked);
		binding.messageEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				// Every edit hides the current error until a validation state shows it again.
				binding.errorText.setVisibility(View.GONE);
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Non-empty input shows the share button and sets its click handler again. Emptied
				// input makes the button GONE, so no transfer can be started from an empty field.
				if (editable.length() > 0) {
					onInputNotEmpty(TransferPointsFragment.this);
				} else {
					onInputEmpty(TransferPointsFragment.this);
				}
			}
		});
	}

	private void showErrorView() {
		binding.errorText.setVisibility(View.VISIBLE);
	}

	private void showMinimumError() {
		showErrorText(getString(R.string.transfer_error_message_points_less_than_minimum));
		showErrorView();
	}

	private void showSnackbar(String message) {
		AlertDialogUtils.showSnackbarMessage(getContext(), message, "ERROR", null, R.drawable.ic_error_snackbar);
	}

	private void showClearButton() {
		binding.shareButton.setVisibility(View.VISIBLE);
		// This fragment sets no click handler on the share button before this point, so the
		// handler first exists after the first non-empty input.
		binding.shareButton.setOnClickListener(this::onTransferClicked);
	}

	private void bindBalanceViews() {
		binding.transferCodeText.setText(viewModel.getTransferCode());
		binding.maxTransferableText.setText((String) AppUtils.formatCashback(getContext(), viewModel.getMaxTransferablePoints()));
		binding.pointsBalanceText.setText((String) AppUtils.formatCashback(getContext(), viewModel.getPointsBalance()));
	}

	/**
	 * Opens the transfer over the activity's content, as RedemptionFragment.show opens the
	 * redemption, with the balances and the share id that onBeforeInitView reads.
	 */
	public static void show(Context context, double availableBalance, double money, String shareId, ShareIdListener listener) {
		TransferPointsFragment fragment = new TransferPointsFragment();
		Bundle args = new Bundle();
		args.putDouble("KEY_AVAILABLE_BALANCE", availableBalance);
		args.putDouble("KEY_MONEY", money);
		args.putString("KEY_SHARE_ID", shareId);
		fragment.setArguments(args);
		fragment.shareIdListener = listener;
		// On the back stack, so that popBackStack (back, or a done transfer) closes it.
		String tag = TransferPointsFragment.class.getSimpleName();
		((BaseActivity) context).getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, fragment, tag)
				.addToBackStack(tag)
				.commit();
	}

	public interface ShareIdListener {
		void onShareIdSelected(String shareId);
	}

	static void onInputEmpty(TransferPointsFragment fragment) {
		fragment.hideClearButton();
	}

	static void onInputNotEmpty(TransferPointsFragment fragment) {
		fragment.showClearButton();
	}

	private void popBackStack() {
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}

	private void resetErrorMessage() {
		binding.errorText.setVisibility(View.GONE);
	}

	private void hideErrorMessage() {
		binding.errorText.setVisibility(View.GONE);
	}

	/**
	 * GONE removes the button's space from the layout, unlike the INVISIBLE used on the redemption
	 * screen.
	 */
	private void hideClearButton() {
		binding.shareButton.setVisibility(View.GONE);
	}
}
