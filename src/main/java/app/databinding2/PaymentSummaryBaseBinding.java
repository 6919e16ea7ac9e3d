/*
 * Holds the public view references of a payment summary screen. Some fields are plain views;
 * addCardContent, emptyStateBinding and reviewBinding are bindings of included layouts. The class
 * also declares two layout variables, isLoading and viewModel, as protected fields alongside
 * abstract setters that subclasses must implement. The protected constructor initialises
 * ViewDataBinding and then stores every argument, and several parameters carry names that differ
 * from their fields; for example, toolbarTitle becomes titleText.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.basket.BasketItemsAdapter;

import com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView;
import com.jalladex.carrefour.instore.ui.customview.payment.TermsAndConditionsView;
import com.cysanex.base.utils.LoadingContentContainer;
import com.teldatec.features.payment.view.non_hosted_cyberource.InstoreSaveCreditCardWebView;

public abstract class PaymentSummaryBaseBinding extends ViewDataBinding {

	// views
	public final ViewToolbarBase addCardContent;
	public final LinearLayout contentLayout;
	public final LoadingContentContainer loadingContainer;
	public final Toolbar toolbar;
	public final AppCompatTextView titleText;
	public final BottomTotalAmountView totalAmountView;
	public final RelativeLayout footerLayout;
	public final EmptyStateBaseBinding emptyStateBinding;
	public final RecyclerView itemsList;
	public final BagInfoBase reviewBinding;
	public final TermsAndConditionsView termsView;
	public final InstoreSaveCreditCardWebView cardWebView;
	// variables
	protected Boolean isLoading;
	/**
	 * The type is BasketItemsAdapter despite the name viewModel, so setViewModel takes that type.
	 */
	protected BasketItemsAdapter viewModel;

	// ----------------------------------------CONSTRUCTOR---------------------------------------- //

	protected PaymentSummaryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewToolbarBase addCardContent, LinearLayout contentLayout, LoadingContentContainer loadingContainer, Toolbar toolbar, AppCompatTextView toolbarTitle, BottomTotalAmountView totalAmountView, RelativeLayout summaryContainerFooter, EmptyStateBaseBinding containers, RecyclerView basketItemsList, BagInfoBase reviewSummaryBinding, TermsAndConditionsView termsAndConditionsView, InstoreSaveCreditCardWebView cardWebView) {
		// The observed-field count is passed to ViewDataBinding unchanged; this class does not
		// read it.
		super(_bindingComponent, _root, _localFieldCount);
		this.addCardContent = addCardContent;
		this.contentLayout = contentLayout;
		this.loadingContainer = loadingContainer;
		this.toolbar = toolbar;
		this.titleText = toolbarTitle;
		this.totalAmountView = totalAmountView;
		this.footerLayout = summaryContainerFooter;
		// The parameter containers is an EmptyStateBaseBinding stored as emptyStateBinding.
		// Likewise basketItemsList becomes itemsList, summaryContainerFooter becomes footerLayout
		// and reviewSummaryBinding becomes reviewBinding.
		this.emptyStateBinding = containers;
		this.itemsList = basketItemsList;
		this.reviewBinding = reviewSummaryBinding;
		this.termsView = termsAndConditionsView;
		this.cardWebView = cardWebView;
	}

	// ---------------------------------------- METHODS ----------------------------------------//

	public abstract void setIsLoading(Boolean isLoading);

    public abstract void setViewModel(BasketItemsAdapter viewModel);
}
