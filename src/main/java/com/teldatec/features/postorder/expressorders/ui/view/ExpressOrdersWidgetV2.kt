/*
 * Builds an orders widget that is a ConstraintLayout and also its own LifecycleOwner, copying a
 * parent lifecycle into an injected registry. The init block runs in order: injection first,
 * because setupLifecycle and the observers use injected fields, then the view is inflated and
 * hidden, then the parent is hooked, and then LiveData is observed against the widget's own
 * lifecycle. When the parent starts, orders are fetched. Orders that are not cancelled are listed
 * and make the widget visible, and a show-orders signal opens a fragment. A parent stop or destroy
 * calls cancelParentJob.
 */
package com.teldatec.features.postorder.expressorders.ui.view

import adapters.ExpressOrdersAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderstatus.ExpressOrderState
import core.AppModule
import databinding.ExpressOrdersWidgetBinding
import app.ui.binding.hide
import app.ui.binding.show
import javax.inject.Inject
import modules.ExpressOrdersWidgetModule
import ordersdi.DaggerExpressOrdersComponent
import viewmodels.ExpressOrdersViewModel

@SuppressLint("ViewConstructor")
internal class ExpressOrdersWidgetV2 constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    parentLifecycle: Lifecycle?,
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    @Inject
    lateinit var mLifecycleRegistry: LifecycleRegistry

    @Inject
    lateinit var mExpressOrdersViewModel: ExpressOrdersViewModel

    private var binding: ExpressOrdersWidgetBinding? = null

    private var widgetAdapter: ExpressOrdersAdapter? = null

    /**
     * Returning the injected registry ties the LiveData observers bound with this owner to the
     * states that setupLifecycle sets.
     */
    override val lifecycle: Lifecycle
        get() = mLifecycleRegistry

    init {
        injectDependencies()
        initView()
        setupLifecycle(parentLifecycle)
        observeViewModel()
    }

    private fun observeViewModel() {
        observeOrders()
        observeUpdateFlag()
    }

    private fun observeOrders() {
        mExpressOrdersViewModel.ordersLiveData()
            .observe(this) { orders ->
                orders?.let {
                    // For orders with statuses CANCELLED, CANCELLATION_IN_PROGRESS and any other
                    // value, only the third passes.
                    val filteredOrders = it.filter { order ->
                        isActiveOrder(order)
                    }
                    if (filteredOrders.isNotEmpty()) {
                        setUpWidgetAdapter(filteredOrders)
                    } else {
                        widgetAdapter?.clear()
                    }
                }
            }
    }

    private fun observeUpdateFlag() {
        // The emitted value is ignored, and each emission adds another fragment and back-stack
        // entry.
        mExpressOrdersViewModel.showOrdersLiveData().observe(this) {
            showOrdersFragment()
        }
    }

    private fun setupLifecycle(parentLifecycle: Lifecycle?) {
        // At CREATED, observers registered with this owner are attached but stay inactive until
        // the state reaches STARTED.
        mLifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        mLifecycleRegistry.currentState = Lifecycle.State.CREATED

        // With a null parent, nothing moves the registry past CREATED, so the LiveData observers
        // never become active.
        parentLifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        // Stepping through STARTED to RESUMED makes the observers active before
                        // the fetch begins.
                        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
                        mLifecycleRegistry.currentState = Lifecycle.State.RESUMED
                        mExpressOrdersViewModel.fetchOrders()
                    }
                    Lifecycle.Event.ON_STOP -> {
                        // Back at CREATED, the observers stop receiving updates until the next
                        // parent start.
                        mLifecycleRegistry.currentState = Lifecycle.State.STARTED
                        mLifecycleRegistry.currentState = Lifecycle.State.CREATED
                        mExpressOrdersViewModel.cancelParentJob()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // At DESTROYED, LiveData removes the observers bound to this owner.
                        mLifecycleRegistry.currentState = Lifecycle.State.DESTROYED
                        mExpressOrdersViewModel.cancelParentJob()
                    }
                    else -> {
                        /* do nothing */
                    }
                }
            }
        })
    }

    private fun injectDependencies() {
        // The component is built on the app-wide base component, is extended with a module that
        // receives this widget, and then fills both @Inject fields.
        DaggerExpressOrdersComponent.builder()
            .baseComponent(AppModule.getAppComponent().baseComponent())
            .build()
            .plus(ExpressOrdersWidgetModule(this))
            .inject(this)
    }

    private fun initView() {
        binding = ExpressOrdersWidgetBinding.inflate(LayoutInflater.from(context), this, true)
        // The integer resource is read as dp and converted to pixels with the display metrics, so
        // 8 at density 2.0 gives 16.0.
        val densityInDp =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                context.resources.getInteger(R.integer.now_widget_margin).toFloat(),
                context.resources?.displayMetrics,
            )

        // toInt truncates, so 16.5 becomes 16. The top padding stays 0.
        val density = densityInDp.toInt()
        setPaddingRelative(density, 0, density, density)
        background =
            ContextCompat.getDrawable(context, R.drawable.gradient_white_background)

        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        ).apply {
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // With clipping off, children may draw into the padding and past the widget's bounds.
        clipToPadding = false
        clipChildren = false
        // The widget stays hidden until a non-empty filtered list arrives.
        hide()
    }

    private fun isActiveOrder(order: ExpressOrderState): Boolean =
        order.orderStatus != "CANCELLED" && order.orderStatus != "CANCELLATION_IN_PROGRESS"

    private fun showOrdersFragment() {
        (context as? AppCompatActivity)?.let { activity ->
            activity.supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ExpressOrdersFragment.newInstance())
                .addToBackStack(ExpressOrdersFragment::class.java.simpleName)
                .commit()
        }
    }

    fun refreshOrders() {
        // This fetch runs whatever the widget's state, but its results reach the adapter only
        // while the widget is at least STARTED.
        mExpressOrdersViewModel.cancelParentJob()
        mExpressOrdersViewModel.fetchOrders()
    }

    private fun setUpWidgetAdapter(orders: List<ExpressOrderState>) {
        show()
        // Each update builds a new adapter and layout manager over a mutable copy, so the view
        // model's list is never changed here.
        widgetAdapter = ExpressOrdersAdapter(orders.toMutableList(), lifecycle)
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = widgetAdapter
    }
}
