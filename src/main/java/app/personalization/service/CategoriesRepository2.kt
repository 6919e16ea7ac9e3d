/*
 * Contract for loading personalization categories as a Response of PersonalizationRoot.
 */
package app.personalization.service

import com.cysanex.base.model.data.Response
import personalization.PersonalizationRoot

interface CategoriesRepository2 {
    suspend fun getCategories(): Response<PersonalizationRoot>
}
