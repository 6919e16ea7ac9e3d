package di

import app.fenraria.FenraRiaViewHolder

/**
 * Injects the FenraRia holder with its view model and the bindings it asks for.
 */
interface FenraRiaSubcomponent {
    fun inject(viewHolder: FenraRiaViewHolder)
}
