/*
 * Lists help options from the activity-scoped HelpCenterViewModel's contact info and routes each
 * tap: live-chat options open WhatsApp, options without a phone number fetch message categories
 * and open a send-message sheet, and the rest start a dial intent. Injection happens in initiView,
 * so viewModel and factory are usable only after that call. setupList then reads sharedViewModel,
 * whose lazy creation needs both the factory and an attached activity. ContactUsViewModel2
 * supplies the categories and loading state for the send-message path.
 */
package app.helpcenter

import di.mainAppComponent
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.OptionAdapter
import app.databinding3.LinearRecyclerBinding
import app.deeplink.AppUtils
import app.helpcenter.viewmodel.ContactUsViewModel2
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import app.helpcenter2.OptionListener
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.data.model.helpcenter.ContactUsInfo
import com.jalladex.carrefouruae.data.model.helpcenter.Option
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import javax.inject.Inject

class MoreQuestionsSectionFragment : BaseLoadingBindingFragment<LinearRecyclerBinding>(),
    OptionListener {

    @Inject lateinit var viewModel: ContactUsViewModel2
    @Inject lateinit var factory: HelpCenterViewModelFactory

    private var adapter: OptionAdapter? = null
    /**
     * The activity is the owner, so fragments of the same activity share one instance; the first
     * read throws if no activity is attached.
     */
    private val viewModelLazy = lazy {
        activity?.let { ViewModelProvider(it, factory).get(HelpCenterViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
    }

    private val sharedViewModel: HelpCenterViewModel by viewModelLazy
    /**
     * Kept as one function value so it can be passed straight to Observer; it does nothing when
     * the host is not a BaseActivity.
     */
    private val loadingToggle: (Boolean) -> Unit = { isLoading ->
        (activity as? BaseActivity)?.let {
            if (isLoading)
                it.showLoading()
            else
                it.hideLoading()
        }
    }

    override fun getLayout(): Int = R.layout.fragment_more_questions_section

    override fun initiView() {
        CarrefourApplication.getInstance().mainAppComponent.inject(this)
        setupList()
    }

    private fun setupList() {
        adapter = OptionAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter?.listener = this
        observeContactInfo()
    }

    private fun observeContactInfo() {
        sharedViewModel.getContactUsInfo2().observe(this, Observer(::onContactInfoChanged))
    }

    private fun onContactInfoChanged(info: ContactUsInfo?) {
        // A null info or a null option list is passed straight to submitList.
        adapter?.submitList(info?.option)
    }

    fun openWhatsApp(number: String) {
        // Any exception from opening the first link, such as no app handling it, leads to a retry
        // with the short link; a failure there is not caught.
        try {
            val uri = "https://api.whatsapp.com/send?phone=" + number
            val sendIntent = Intent(Intent.ACTION_VIEW).setData(Uri.parse(uri))
            startActivity(sendIntent)
        } catch (e: Exception) {
            // Fall back to the short WhatsApp link
            val whatsappUri = "https://wa.me/$number"
            startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(whatsappUri)))
        }
    }

    override fun onOptionSelected(option: Option) {
        with(option) {
            // Matching is by substring, so any type containing live_chat goes to WhatsApp; a null
            // phone number then does nothing.
            if (type?.contains("live_chat") == true) {
                option.phoneNumber?.let { openWhatsApp(number = it) }
            } else if (option.phoneNumber.isNullOrEmpty()) {
                if (context == null)
                    return
                // Old observers are removed first so repeated taps do not stack observers and open
                // several sheets; the sheet opens only when the categories value is an ArrayList.
                viewModel.getCategories().removeObservers(this@MoreQuestionsSectionFragment)
                viewModel.getCategories().observe(
                    this@MoreQuestionsSectionFragment,
                    Observer {
                        if (it is ArrayList) {
                            SendMessageBottomSheetFragment.newInstance(it)
                                .showNotifyMeDialog(childFragmentManager)
                        }
                    }
                )
                viewModel.fetchCategories()
                viewModel.getLoading().removeObservers(this@MoreQuestionsSectionFragment)
                viewModel.getLoading().observe(this@MoreQuestionsSectionFragment, Observer(loadingToggle))
            } else
                startActivity(AppUtils.dialIntent(option.phoneNumber))
        }
    }
}
