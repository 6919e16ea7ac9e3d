/*
 * Shows a points-redemption screen. It takes an available balance and a money amount from its
 * arguments, shows them formatted, and reads a per-country minimum. It then sends the entered
 * text, with the session's card number and member id, to RedemptionViewModel. The view model's
 * LiveData drive the rest: two validation flags toggle a shared error text, and the redeem result
 * toggles a progress bar, then either closes the screen or shows a snackbar. The selected balance
 * goes to the BalanceListener given to show. The redeem button becomes visible when the input gets
 * text and invisible when it is emptied.
 */
package rewards.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import screen.ScreenLifecycle;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.app.base.BaseActivity;
import com.cysanex.base.model.data.DataWrapper;
import com.cysanex.base.presentation.DataBindingFragment;
import com.cysanex.base.utils.AlertDialogUtils;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.deeplink.AppUtils;

import app.country.CountryConfigManager;

import app.coupons.RedemptionViewModel;

import app.databinding3.FragmentRedemptionBinding;

import loyalty.ReservedPoints;

import app.logging.Logger;

import navigation.FragmentNavigator;

import javax.inject.Inject;

public class RedemptionFragment extends DataBindingFragment<FragmentRedemptionBinding> implements ScreenLifecycle {
	
	/**
	 * Set by show after the fragment has been added; onBalanceChanged drops emissions while it is
	 * null.
	 */
	private BalanceListener balanceListener;
	
	public interface BalanceListener {
		public void onBalanceSelected(double balance);
	}
	
	/**
	 * Whole-number minimum read from the country config in initiView. It is used in the hint, in
	 * the below-minimum error text and as the last argument of each redeem request.
	 */
	int minimumPoints;
	
	@Inject
	RedemptionViewModel viewModel;
	
	@Inject
	BaseSharedPreferences sessionUtils;
	
	private void onRedeemLoading(DataWrapper wrapper) throws Throwable {
		showProgressBar(binding.progressBar.icon, binding.progressBar.container);
	}
	
	private void onRedeemSuccess(DataWrapper wrapper) throws Throwable {
		hideProgressBar(binding.progressBar.container);
		popBackStack();
	}
	
	private void onRedeemFailure(DataWrapper wrapper) throws Throwable {
		hideProgressBar(binding.progressBar.container);
		showSnackbar(getString(com.cysanex.base.R.string.something_wrong_error_message));
	}
	
	/**
	 * The view model picks one of the three callbacks for each wrapper. Loading shows the progress
	 * bar, success hides it and closes the screen, and failure hides it and shows a generic error
	 * snackbar.
	 */
	private void handleRedeemState(DataWrapper wrapper) {
		viewModel.switchState(wrapper, this::onRedeemLoading, this::onRedeemSuccess, this::onRedeemFailure);
	}
	
	private void onCloseClicked(View view) {
		popBackStack();
	}
	
	private void onRedeemClicked(View view) {
		// The raw input text goes into ReservedPoints unchanged; no numeric parse or check happens
		// in this fragment.
		ReservedPoints reservedPoints = new ReservedPoints(binding.redeemInput.getText().toString());
		viewModel.redeemPoints(sessionUtils.getCardNumber(),
				sessionUtils.getMemberId(),
				reservedPoints,
				minimumPoints);
	}
	
	/**
	 * Both values are stored as doubles under the same keys that onBeforeInitView reads back.
	 */
	public static RedemptionFragment newInstance(double availableBalance, double money) {
		RedemptionFragment fragment = new RedemptionFragment();
		Bundle args = new Bundle();
		args.putDouble("KEY_AVAILABLE_BALANCE", availableBalance);
		args.putDouble("KEY_MONEY", money);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public int getLayout() {
		return R.layout.fragment_myclub_redemption;
	}
	
	@Override
	protected void onBeforeInitView() {
		super.onBeforeInitView();
		// Bundle.getDouble returns 0 for a missing key, so a missing value and a real zero both
		// skip binding. For example, a balance of 0 leaves the view model unset and the balance
		// texts untouched.
		if (getFragmentArguments() != null && getFragmentArguments().getDouble(
				"KEY_AVAILABLE_BALANCE") != 0 && getFragmentArguments().getDouble("KEY_MONEY") != 0) {
			viewModel.setAvailableBalance(getFragmentArguments().getDouble("KEY_AVAILABLE_BALANCE"));
			viewModel.setMoney(getFragmentArguments().getDouble("KEY_MONEY"));
			bindBalanceViews();
		}
	}
	
	@Override
	public void initiView() {
		// The minimum must be loaded before the hint formats it and before any redeem click reads
		// it.
		loadMinimumPoints();
		showMinimumHint();
		setupListeners();
		observeViewModel();
	}
	
	private void observeBalance() {
		viewModel.getSelectedBalance().observe(this, this::onBalanceChanged);
	}
	
	private void observeViewModel() {
		observeStates();
		observeBalance();
	}
	
	private void observeStates() {
		viewModel.getBelowMinimumState().observe(this, this::onMinimumValidated);
		viewModel.getAboveMaximumState().observe(this, this::onBalanceValidated);
		viewModel.getRedeemResult().observe(this, this::handleRedeemState);
	}
	
	private void loadMinimumPoints() {
		try {
			// The (int) cast truncates, so a configured 50.9 becomes 50. If the read throws
			// NumberFormatException, the minimum falls back to 1.
			minimumPoints = (int) CountryConfigManager.getMinLoyaltyRedeem();
		} catch (NumberFormatException exception) {
			Logger.d(exception);
			minimumPoints = 1;
		}
	}
	
	private void showMinimumHint() {
		binding.minimumHint.setText(
				String.format(getString(R.string.redemption_minimum_hint), minimumPoints));
	}
	
	private void showErrorResource(int messageId) {
		binding.errorText.setText(messageId);
	}
	
	private void showErrorText(String message) {
		binding.errorText.setText(message);
	}
	
	private void setBalanceListener(BalanceListener listener) {
		this.balanceListener = listener;
	}
	
	private void setupListeners() {
		binding.closeButton.setOnClickListener(this::onCloseClicked);
		binding.redeemInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
			}
			
			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			}
			
			@Override
			public void afterTextChanged(Editable editable) {
				// Any text shows the redeem button; emptying the field makes it INVISIBLE, so it
				// keeps its space in the layout.
				if (editable.length() > 0) {
					onInputNotEmpty(RedemptionFragment.this);
				} else {
					onInputEmpty(RedemptionFragment.this);
				}
			}
		});
		binding.redeemButton.setOnClickListener(this::onRedeemClicked);
	}
	
	private void showErrorView() {
		binding.errorText.setVisibility(View.VISIBLE);
	}
	
	private void showInsufficientError() {
		showErrorText(String.format(getString(R.string.redemption_error_message_points_less_than_minimum),
				minimumPoints,
				CountryConfigManager.getCurrencyCode()));
		showErrorView();
	}
	
	public static void show(Context context, double availableBalance, double money, BalanceListener listener) {
		RedemptionFragment fragment = RedemptionFragment.newInstance(availableBalance, money);
		// The transaction tag is the balance as text; for example, 250.0 gives "250.0".
		FragmentNavigator.addFragment(((BaseActivity) context).getSupportFragmentManager(),
				fragment,
				android.R.id.content,
				0,
				0,
				String.valueOf(availableBalance));
		// The listener is attached only after addFragment returns; it is read only when the
		// selected-balance LiveData emits.
		fragment.setBalanceListener(listener);
	}
	
	private void showClearIcon() {
		binding.redeemButton.setVisibility(View.VISIBLE);
	}
	
	private void showSnackbar(String message) {
		AlertDialogUtils.showSnackbarMessage(getContext(), message, "ERROR", null, R.drawable.ic_error_snackbar);
	}
	
	private void bindBalanceViews() {
		binding.balanceText.setText((String) AppUtils.formatCashback(getContext(), viewModel.getBalance()));
		binding.amountText.setText((String) AppUtils.formatCashback(getContext(), viewModel.getAmount()));
	}
	
	static void onInputEmpty(RedemptionFragment fragment) {
		fragment.hideClearIcon();
	}
	
	static void onInputNotEmpty(RedemptionFragment fragment) {
		fragment.showClearIcon();
	}
	
	private void popBackStack() {
		if (getActivity() != null) {
			getActivity().getSupportFragmentManager().popBackStack();
		}
	}
	
	private void hideErrorView() {
		binding.errorText.setVisibility(View.GONE);
	}
	
	private void hideClearIcon() {
		binding.redeemButton.setVisibility(View.INVISIBLE);
	}
	
	private void onBalanceChanged(Double balance) {
		// A null emission, or no listener, is ignored.
		if (balance != null && balanceListener != null) {
			balanceListener.onBalanceSelected(balance);
		}
	}
	
	/**
	 * Both validation observers write the same errorText, so whichever state emits last decides
	 * whether it is visible. A false here hides the text even if the maximum error was showing.
	 */
	private void onMinimumValidated(Boolean invalid) {
		if (invalid != null && invalid) {
			showInsufficientError();
		} else {
			hideErrorView();
		}
	}
	
	private void onBalanceValidated(Boolean invalid) {
		if (invalid != null && invalid) {
			showErrorResource(R.string.redemption_error_message_points_more_than_balance);
			showErrorView();
		} else {
			hideErrorView();
		}
	}
}
