/*
 * Contract for two conversions: a CategoriesModule and a PersonalizationModule into a
 * ResultConsumer, and a CmsModule into a CmsCallback.
 */
package mapper

import app.cms.di.CmsCallback
import app.cms.di.CmsModule
import app.di.categories.CategoriesModule
import app.di.categories.ResultConsumer
import app.di3.PersonalizationModule

interface ModelMapper {
    fun mapRequest(from: CategoriesModule, to: PersonalizationModule): ResultConsumer

    fun mapResponse(from: CmsModule): CmsCallback
}
