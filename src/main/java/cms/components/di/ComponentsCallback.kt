/*
 * Declares a single callback that delivers a BrandComponentViewHolder result.
 */
package cms.components.di

import app.cms.brand.BrandComponentViewHolder

interface ComponentsCallback {
    fun onComponentsResult(component: BrandComponentViewHolder)
}
