/*
 * Shows active express orders in a list inside a ConstraintLayout that is its own LifecycleOwner,
 * copying events from a host Lifecycle into an injected LifecycleRegistry so it can observe
 * LiveData from ExpressOrderStatusViewModel. Construction injects dependencies, inflates and hides
 * the layout, binds the host lifecycle and then registers observers. Host ON_START calls
 * startPolling, while ON_STOP and ON_DESTROY call cancelParentJob. Order updates drop cancelled
 * orders and rebuild the adapter, and each bannerVisible emission adds the coach-mark fragment
 * over the activity content.
 */
package app.expressorder

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.AppComponentHolder
import app.di5.LifecycleModule
import app.ui.binding.hide
import app.ui.binding.show
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import expressorder.ExpressOrderAdapter
import javax.inject.Inject
import postorder.databinding.ExpressOrdersWidgetBinding
import postorder.di.DaggerPostOrderComponent
import postorder.orderstatus.viewmodel.ExpressOrderStatusViewModel

@SuppressLint("ViewConstructor")
class ExpressOrdersWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    lifecycle: Lifecycle?
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    private var binding: ExpressOrdersWidgetBinding? = null

    private var adapter: ExpressOrderAdapter? = null

    @Inject
    lateinit var mLifecycleRegistry: LifecycleRegistry

    @Inject
    lateinit var mExpressOrdersViewModel: ExpressOrderStatusViewModel

    init {
        // Injection must come first because every later step uses the lateinit registry or view
        // model.
        injectDependencies()
        initViews()
        bindLifecycle(lifecycle)
        observeData()
    }

    override val lifecycle: Lifecycle get() = mLifecycleRegistry

    private fun observeData() {
        observeOrders()
        observeLoadingState()
    }

    private fun observeOrders() {
        // LiveData delivers to this observer only while the registry is at least STARTED, which
        // here means between host ON_START and ON_STOP.
        mExpressOrdersViewModel.orderStates.observe(this) { orderStates ->
            if (orderStates == null) {
                return@observe
            }

            val expressOrderStates = orderStates
                .filter { isActiveOrder(it) }

            // Example: a list whose statuses are all CANCELLED or CANCELLATION_IN_PROGRESS filters
            // to empty, so the adapter is cleared; hide() is not called, so a widget already shown
            // stays visible.
            if (expressOrderStates.isNotEmpty()) {
                setUpWidgetAdapter(expressOrderStates)
            } else {
                adapter?.clear()
            }
        }
    }

    private fun isActiveOrder(orderState: ExpressOrderState): Boolean {
        // The match is exact and case-sensitive; any other status value counts as active.
        return orderState.orderStatus != "CANCELLED"
                && orderState.orderStatus != "CANCELLATION_IN_PROGRESS"
    }

    private fun setUpWidgetAdapter(expressOrderStates: List<ExpressOrderState>) {
        show()
        // Each non-empty update builds a new adapter from a mutable copy of the list rather than
        // updating the old one.
        adapter = ExpressOrderAdapter(expressOrderStates.toMutableList(), lifecycle)
        binding?.itemsList?.layoutManager =
            LinearLayoutManager(context)
        binding?.itemsList?.adapter = adapter
    }

    private fun observeLoadingState() {
        mExpressOrdersViewModel.bannerVisible.observe(this) {
            // The emitted value is ignored. Every emission adds another coach-mark fragment, and
            // nothing is added when the context is not an AppCompatActivity. The back-stack entry
            // lets the fragment close itself with popBackStack.
            showCoachMark()
        }
    }

    private fun showCoachMark() {
        (this.context as? AppCompatActivity)
            ?.supportFragmentManager
            ?.beginTransaction()
            ?.add(android.R.id.content, ExpressOrdersCoachMarkFragment.newInstance())
            ?.addToBackStack(ExpressOrdersCoachMarkFragment::class.java.simpleName)
            ?.commit()
    }

    private fun bindLifecycle(lifecycle: Lifecycle?) {
        // The registry is moved to CREATED here. If the host lifecycle is null, it stays there, so
        // observers never become active and polling starts only through reload.
        mLifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
        lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                when (event) {
                    // Host ON_RESUME and ON_PAUSE fall to the empty branch, so the registry
                    // becomes RESUMED as soon as the host starts.
                    Lifecycle.Event.ON_START -> {
                        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
                        mLifecycleRegistry.currentState = Lifecycle.State.RESUMED
                        mExpressOrdersViewModel.startPolling()
                    }

                    Lifecycle.Event.ON_STOP -> {
                        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
                        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
                        mExpressOrdersViewModel.cancelParentJob()
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        // Reaching DESTROYED removes the LiveData observers registered with this
                        // owner.
                        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                        mExpressOrdersViewModel.cancelParentJob()
                    }

                    else -> {
                        // Empty
                    }
                }
            }

        })
    }

    private fun injectDependencies() {
        DaggerPostOrderComponent.builder()
            .appComponent(AppComponentHolder.getInstance().getAppComponent())
            .build().createExpressOrderComponent(LifecycleModule(this)).injectOrderComponent(this)
    }

    private fun initViews() {
        binding = ExpressOrdersWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        // The integer resource is read as a dp value and converted to pixels, then used as start,
        // end and bottom padding.
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            context.resources.getInteger(R.integer.now_widget_margin).toFloat(),
            context?.resources?.displayMetrics
        ).toInt()

        setPaddingRelative(padding, 0, padding, padding)
        background = ContextCompat
            .getDrawable(context, R.drawable.gradient_white_background)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).also {
            it.startToStart = LayoutParams.PARENT_ID
            it.endToEnd = LayoutParams.PARENT_ID
        }
        clipToPadding = false
        clipChildren = false

        // The widget stays hidden until the first non-empty order list calls show().
        hide()
    }

    fun reload() {
        // Calls cancelParentJob before startPolling, the same pairing that host stop and start
        // use.
        mExpressOrdersViewModel.cancelParentJob()
        mExpressOrdersViewModel.startPolling()
    }
}
