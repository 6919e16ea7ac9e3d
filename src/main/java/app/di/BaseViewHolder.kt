/*
 * A RecyclerView holder that is also a LifecycleOwner, inflating its layout and injecting itself
 * from its own Dagger component while it is constructed. init builds the component, lets the
 * subclass inject, calls initView, moves the registry to CREATED and then calls onInitialized.
 * onStart2 and onResume2 move it to RESUMED, onStop2 moves it back to CREATED, and destroy moves
 * it to DESTROYED. Because init runs inside the base constructor, subclass overrides run before
 * the subclass's own property initializers.
 */
package app.di

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.viewmodel.BaseViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

abstract class BaseViewHolder<VM : BaseViewModel>(layoutId: Int, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(parent.context).let {
        /**
         * If DataBindingUtil.inflate returns null, the layout is inflated without data binding.
         */
        DataBindingUtil.inflate<ViewDataBinding>(it, layoutId, parent, false)?.root ?: it.inflate(layoutId, parent, false)
    }), LifecycleOwner {

    @Inject
    lateinit var lifecycleRegistry: LifecycleRegistry

    @Inject lateinit var viewModel: VM

    var disposables = CompositeDisposable()

    init {
        init()
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry


    open fun bindItem(id: String, title: String?, timeLeft: PageComponent?, isLast: Boolean) {}

    open fun destroy() {
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    protected fun init() {
        val component = buildViewHolderComponent()
        // lifecycleRegistry is lateinit and only injection sets it, so injectComponent has to run
        // before the state changes below.
        injectComponent(component)
        initView(itemView)
        lifecycleRegistry.currentState = Lifecycle.State.INITIALIZED
        // Ends in CREATED, so observers added afterwards catch up to ON_CREATE.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        onInitialized()
    }

    open fun onInitialized() {}

    private fun buildViewHolderComponent(): ViewHolderComponent {
        // Each holder gets its own component, and LifecycleRegistryFactory(this) makes the
        // injected registry belong to this holder.
        return DaggerViewHolderComponent
                .builder()
                .appComponent(CarrefourApplication.getInstance().mainAppComponent)
                .lifecycleRegistryFactory(LifecycleRegistryFactory(this))
                .build()
    }

    open fun onAttach() {
    }

    open fun onDetach()  {
    }

    open fun onStop2() {
        // A destroyed registry is left alone; otherwise the holder ends in CREATED.
        if (lifecycleRegistry.currentState != Lifecycle.State.DESTROYED) {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
            lifecycleRegistry.currentState = Lifecycle.State.CREATED
        }
    }

   open fun onResume2() {
        // Any exception thrown while moving the state is swallowed, here and in onStart2.
        try {
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } catch (e: Exception) { }
    }

   open fun onStart2() {
        try {
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        } catch (e: Exception) { }
    }

    abstract fun bind2(id: String, title: String?,  isLast: Boolean)


    protected abstract fun initView(itemView: View)
    protected abstract fun injectComponent(component: ViewHolderComponent)
}
