package app.di

import app.cms.di2.ComponentsCallback
import app.cms.di2.ComponentsModule
import dagger.Component
import di.DaggerAppComponent.AppComponentImpl as AppComponent

/**
 * AppComponent supplies the app-wide bindings. LifecycleRegistryFactory is built with one
 * particular holder, so each component instance serves exactly one view holder.
 */
@Component(
    dependencies = [AppComponent::class],
    modules = [LifecycleRegistryFactory::class]
)
/**
 * Each createSubcomponent overload takes a module instance and returns a subcomponent that also
 * sees this component's bindings, including the holder's LifecycleRegistry. Overloads are chosen
 * by parameter type, so each module type can appear only once. Only the overloads of the holders
 * in the build stand here.
 */
interface ViewHolderComponent {

    // Factories for the subcomponents that view holders inject from
    fun createSubcomponent(module: ComponentsModule): ComponentsCallback
}
