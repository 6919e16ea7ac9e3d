/*
 * Shows the not-found error screen: a configurable title and subtitle with a clickable contact-us
 * phrase, a recommended products carousel, a three-column grid of top categories and a button back
 * to home. On init it builds both lists and subscribes to CategoriesViewModel.categories. It then
 * resolves a parent category from the selected currency and asks the view model to load. Results
 * arrive through the observer and decide whether the categories section is shown, and tapped
 * categories report their id back through the adapter's listener.
 */
package ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.country.CountryConfigManager
import app.databinding3.ButtonListBinding
import app.deeplink.IntentRouter
import app.ui.binding.UiHelpers
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsActivity
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import navigation.FragmentNavigator
import javax.inject.Inject

class ErrorPageFragment : BaseLoadingBindingFragment<ButtonListBinding>(), SubCategoriesAdapter.CategorySelectionListener {

    @Inject
    lateinit var errorViewModel: CategoriesViewModel

    private var categoryId: String? = null
    /**
     * Taken from the product_id argument that show sets; an absent or empty value becomes an empty
     * string.
     */
    private var product_id: String = ""
    private var categoriesAdapter: SubCategoriesAdapter? = null

    override fun getLayout(): Int = R.layout.fragment_error_page

    /**
     * Called by SubCategoriesAdapter only for tapped categories that have a non-null id; only the
     * id is stored.
     */
    override fun onCategorySelected(id: String) {
        this.categoryId = id
    }

    override fun initiView() {
        product_id = arguments?.getString("product_id")?.takeIf { !it.isNullOrEmpty() }?:""

        setupLoaderList()
        setupTexts()
        context?.let { setupCategoriesRecycler(it) }
        observeCategories()

        // setSelectedUid must run before loadTopCategories because the request reads the stored
        // parent code. With no selected currency, the view model keeps its previous code.
        CountryConfigManager.getSelectedCurrency()?.let { selectedCurrency ->
            val resolvedCategory = errorViewModel.resolveCategoryCode(
                selectedCurrency = selectedCurrency,
                lbpcurrency = getString(com.cysanex.base.R.string.currency_lbp)
            )
            resolvedCategory?.let {
                errorViewModel.setSelectedUid(it)
            }
        }
        errorViewModel.loadTopCategories()

        binding.actionButton.setOnClickListener(::onHomeClick)
    }

    //region setup

    private fun setupTexts() {
        CountryConfigManager.getPageNotFoundTitle()?.let {
            // The title is parsed as HTML; a null or empty config value keeps the layout's own
            // text.
            if (!TextUtils.isEmpty(it)) binding.errorSorryText.text = Html.fromHtml(it)
        }

        // Starts from the layout's subtitle so that an absent or empty config value keeps it.
        var subtitle = binding.contactUsText.text.toString()
        CountryConfigManager.getPageNotFoundDetail()?.let {
            if (it.isNotEmpty()) subtitle = it
        }
        binding.contactUsText.text = subtitle

        // Make the contact-us mention clickable
        val targetText = getString(R.string.error_contact_us)
        // The search ignores case, but the link uses the subtitle's own casing. In "Please Contact
        // Us" with target "contact us", start is 7 and the linked text is "Contact Us"; with no
        // match, no link is set.
        val start = subtitle.indexOf(targetText, ignoreCase = true)
        if (start >= 0) {
            with(UiHelpers) {
                binding.contactUsText.setLinks(
                    arrayOf(Pair(subtitle.substring(start, start + targetText.length), contactUsClickListener)))
            }
        }
    }

    private fun setupLoaderList() {
        binding.recommendedProductsBinding.listRecycler.apply {
            // Without an attached activity, the list gets no adapter or layout manager.
            activity?.let {
                adapter = ErrorPageAdapter()
                layoutManager = LinearLayoutManager(it)
            }
        }
    }

    private fun setupCategoriesRecycler(context: Context) {
        categoriesAdapter = SubCategoriesAdapter(this)

        binding.topCategoriesList.apply {
            layoutManager = GridLayoutManager(context, 3)
            adapter = categoriesAdapter
        }
    }

    private fun observeCategories() {
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        errorViewModel.categories.observe(this) {
            updateCategories(it)
        }
    }

    //endregion

    //region updateUi

    private fun updateCategories(items: List<CmsCategories>?) {
        // A null or empty list hides the whole categories section instead of showing an empty
        // grid.
        if (items.isNullOrEmpty()) {
            binding.topCategoriesLayout.setGone()
        } else {
            binding.topCategoriesLayout.setVisible()
            categoriesAdapter?.submitList(items)
        }
    }

    //endregion

    //region actions

    private fun onHomeClick(view: View?) {
        // Opens home and finishes the current activity, so Back does not lead to this error page.
        activity?.let {
            val intent = IntentRouter.homeIntent(it)
            startActivity(intent)
            it.finish()
        }
    }

    private val contactUsClickListener = View.OnClickListener {
        startActivity(Intent(activity, ContactUsActivity::class.java)) }

    //endregion

    companion object {
        fun show(fragmentManager: FragmentManager, productId: String?, container: Int) {
            val fragment = ErrorPageFragment()
            fragment.arguments = Bundle().apply {
                // A null productId leaves the argument out, and initiView then falls back to an
                // empty string.
                productId?.let {
                    putString("product_id", it)
                }
            }
            FragmentNavigator.replaceFragment(fragmentManager, fragment, container, null)
        }
    }
}
