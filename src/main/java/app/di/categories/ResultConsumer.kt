/*
 * Single-method callback that receives a CmsCategoryFragment.
 */
package app.di.categories

import app.cms.category2.CmsCategoryFragment

interface ResultConsumer {
    fun accept(fragment: CmsCategoryFragment)
}
