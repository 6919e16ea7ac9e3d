package dietary

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalladex.persistence.data.product.contract.DietaryContract
import com.jalladex.persistence.data.product.model.DietaryItem

/**
 * The dietary attributes (lifestyles and preferences) the app knows, read from a raw JSON
 * resource, and the ones of them a product carries.
 */
object DietaryFilter {

    fun loadConfiguration(context: Context, rawResId: Int): List<DietaryContract> {
        context.resources.openRawResource(rawResId).bufferedReader().use { reader ->
            val type = object : TypeToken<List<DietaryItem>>() {}.type
            return Gson().fromJson<List<DietaryItem>>(reader, type) ?: emptyList()
        }
    }

    /**
     * The configured attributes whose code is among the product's, in the configuration's order.
     */
    fun filter(
        productAttributes: List<DietaryContract>?,
        configuration: List<DietaryContract>
    ): List<DietaryContract> {
        val codes = productAttributes?.map { it.attributeCode }?.toSet() ?: return emptyList()
        return configuration.filter { it.attributeCode in codes }
    }
}
