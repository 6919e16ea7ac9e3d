package foryourconveniencedi

import app.cms.forconvenience.ForYourConvenienceViewHolder

/**
 * Injects the for-your-convenience holder with its view model and the bindings it asks for.
 */
interface ForYourConvenienceSubcomponent {
    fun inject(viewHolder: ForYourConvenienceViewHolder)
}
