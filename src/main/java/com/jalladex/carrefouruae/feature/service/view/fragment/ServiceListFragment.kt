/*
 * Lists services from the CmsDraviTra view model over two channels. An Rx stateSubject drives the
 * loading and empty states and forwards a successful list to setImageComponents. LiveData delivers
 * the list to show and an error flag. Tapping an item sends its position and image url to
 * setParagraphImage. LiveData observers are added in onCreate with the fragment as owner and
 * removed in onDestroy; the Rx subscription is renewed on each initiView and disposed in
 * onDestroy.
 */
package com.jalladex.carrefouruae.feature.service.view.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.callback2.ItemListener
import app.databinding3.ListBinding2
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.app.base.setVisible
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.jalladex.persistence.data.service.Component
import com.cysanex.base.R as BaseR
import com.cysanex.base.presentation.LoadingBindingFragment
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.StringUtils
import cms.CmsDraviTra
import cms.ComponentState
import io.reactivex.rxjava3.functions.Consumer
import adapters.ServiceAdapter
import javax.inject.Inject

class ServiceListFragment : LoadingBindingFragment<ListBinding2>() {

    @field:Inject
    internal lateinit var serviceViewModel: CmsDraviTra
    @field:Inject
    internal lateinit var schedulerProvider: SchedulerProvider
    /**
     * Created and given its listener in onCreate, before initiView attaches it to the list.
     */
    internal lateinit var serviceListAdapter: ServiceAdapter
    private val disposables = CompositeDisposable()

    /**
     * The tapped position parameter is shadowed: the component's own position field is what
     * reaches the view model, with a null image url replaced by getNonNullString's result.
     */
    private val itemListener = object : ItemListener<Component> {
            override fun onItemTapped(item: Component, position: Int) {
                val position = item.position
                val url = StringUtils.getNonNullString(item.mediaData?.url)
                serviceViewModel.setParagraphImage(position, url)
            }

            override fun onItemsUpdated() {}
        }

    private val servicesObserver = Observer<List<Component>> (this::onServicesLoaded)
    private val errorObserver = Observer<Boolean> (this::onErrorChanged)

    override fun getLayout(): Int {
        return R.layout.fragment_service_list
    }

    override fun initiView() {
        (binding.itemsList as RecyclerView).adapter = serviceListAdapter
        // Clearing first disposes a subscription left from an earlier initiView, so a recreated
        // view does not receive two state streams.
        disposables.clear()
        // distinctUntilChanged drops repeats of an equal state, and the handler runs on the UI
        // scheduler because it touches views.
        disposables.add(serviceViewModel.stateSubject.distinctUntilChanged()
              .observeOn(schedulerProvider.ui())
              .subscribe(object : Consumer<Any> {
                  override fun accept(result: Any) {
                      // Every state other than Loading and Empty is treated as Success; its
                      // serviceList goes to setImageComponents and is not drawn here.
                      val state = result as ComponentState?
                      if (state == ComponentState.Loading) {
                          showProgressBar(binding.adapterHolder.icon, binding.adapterHolder.container)
                          updateErrorState(false)
                          binding.itemsList.setGone()
                      } else if (state == ComponentState.Empty) {
                          hideProgressBar(binding.adapterHolder.container)
                          updateErrorState(true)
                          binding.itemsList.setGone()
                      } else {
                          serviceViewModel.setImageComponents((state as ComponentState.Success).serviceList)
                      }
                  }
              }, ThrowableLogger))
        // Loading starts only after the subscription exists, so states emitted by this call reach
        // the handler.
        serviceViewModel.loadComponents()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection precedes subscribeToViewModel, which reads the lateinit serviceViewModel.
        CarrefourApplication.getInstance().appComponent.inject(this)
        serviceListAdapter = ServiceAdapter()
        serviceListAdapter.setCallback(itemListener)
        subscribeToViewModel()
    }

    override fun onDestroy() {
        // dispose, unlike clear, also disposes anything added afterwards.
        disposables.dispose()
        unsubscribeFromViewModel()
        super.onDestroy()
    }

    private fun subscribeToViewModel() {
        // Observed with the fragment rather than its view as owner, so these observers outlive
        // view recreation and are removed only in onDestroy.
        serviceViewModel.componentListLiveData.observe(this, servicesObserver)
        serviceViewModel.loadingLiveData.observe(this, errorObserver)
    }

    private fun onServicesLoaded(services: List<Component>) {
        showServices(services)
    }

    /**
     * Hides the progress and error views, sets a fresh vertical layout manager on every delivery,
     * then submits the list.
     */
    private fun showServices(services: List<Component>) {
        hideProgressBar(binding.adapterHolder.container)
        binding.itemsList.layoutManager = LinearLayoutManager(activity)
        serviceListAdapter.submit(services, true)
        updateErrorState(false)
        binding.itemsList.setVisible()
    }

    /**
     * A false emission changes nothing; the error views are hidden only when
     * updateErrorState(false) runs on Loading or on a new list.
     */
    private fun onErrorChanged(hasError: Boolean) {
        // Only an emission carrying true shows the no-connection state.
        if (hasError) {
            showNoConnectionState()
        }
    }

    /**
     * Uses the same header views as the generic error but keeps the list visible and retries
     * through onRetryClicked.
     */
    private fun showNoConnectionState() {
        binding.headerView.errorButton.setVisible()
        binding.headerView.errorImage.setVisible()
        binding.headerView.errorMsgText.setVisible()
        binding.headerView.errorMsgTwoText.setVisible()
        binding.itemsList.setVisible()
        binding.headerView.errorMsgText.text = getString(R.string.no_connection_text)
        binding.headerView.errorMsgTwoText.text = getString(R.string.no_connection_message_text)
        binding.headerView.errorButton.text = getString(LandeRiaR.string.retry_text)
        binding.headerView.errorImage.setImageResource(LandeRiaR.drawable.emptystate_internet_connection)
        binding.headerView.errorButton.setOnClickListener(this::onRetryClicked)
    }

    /**
     * The four header views are shared by both error kinds: true shows them with the generic error
     * texts and image, false hides all four.
     */
    private fun updateErrorState(hasError: Boolean) {
        if (hasError) {
            binding.headerView.errorButton.setVisible()
            binding.headerView.errorImage.setVisible()
            binding.headerView.errorMsgText.setVisible()
            binding.headerView.errorMsgTwoText.setVisible()
            binding.headerView.errorMsgText.text = getString(BaseR.string.generic_error_message_text)
            binding.headerView.errorMsgTwoText.text = getString(LandeRiaR.string.address_fixing_message_text)
            binding.headerView.errorButton.text = getString(BaseR.string.retry_text)
            binding.headerView.errorImage.setImageResource(BaseR.drawable.system_error)
            binding.headerView.errorButton.setOnClickListener(this::onRetryClickedFromError)
            return
        }
        binding.headerView.errorButton.setGone()
        binding.headerView.errorImage.setGone()
        binding.headerView.errorMsgText.setGone()
        binding.headerView.errorMsgTwoText.setGone()
    }

    /**
     * Both retry handlers reload in the same way; only the message shown before the tap differs.
     */
    private fun onRetryClickedFromError(view: View) {
            serviceViewModel.loadComponents()
    }

    private fun onRetryClicked(view: View) {
            serviceViewModel.loadComponents()
    }

    private fun unsubscribeFromViewModel() {
        serviceViewModel.componentListLiveData.removeObservers(this)
        serviceViewModel.loadingLiveData.removeObservers(this)
    }

}
