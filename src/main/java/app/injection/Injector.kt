/*
 * Generic contract for injecting dependencies from a component of type C.
 */
package app.injection

interface Injector<C> {
    fun inject(component: C);
}
