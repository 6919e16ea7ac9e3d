/*
 * Stateless function object that maps a level-two category filter to its name, returned as a
 * CharSequence.
 */
package app.listing2

import com.jalladex.carrefouruae.api.model.product.LevelTwoCategoryFilter

internal object CategoryNameSelector : (LevelTwoCategoryFilter) -> CharSequence {
    override fun invoke(it: LevelTwoCategoryFilter): CharSequence {
        return it.name
    }
}
