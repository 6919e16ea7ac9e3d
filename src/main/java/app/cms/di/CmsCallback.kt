/*
 * Declares a callback that receives a CategoriesFragment as its result.
 */
package app.cms.di

import app.cms.category2.CategoriesFragment

interface CmsCallback {
    fun onResult(cmsComponent: CategoriesFragment)
}
