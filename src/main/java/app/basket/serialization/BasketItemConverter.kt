/*
 * Converts basket item lists to JSON and back with Gson. Both directions log any exception and
 * return a fallback, an empty string or an empty list, instead of throwing.
 */
package app.basket.serialization

import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketItems
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.logging.Logger2

/** Converts basket item lists to and from JSON strings. */
open class BasketItemConverter {

    fun basketItemToString(posts: List<BasketItems>?): String {
        return try {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic List of BasketItems type at
            // runtime, which a plain class literal would lose to erasure.
            val type = object : TypeToken<List<BasketItems?>?>() {}.type
            gson.toJson(posts, type)
        }catch (exception: Exception){
            Logger2.logException(exception)
            ""
        }
    }

    fun stringToBasketItem(data: String?): List<BasketItems> {
        return try {
            val gson = Gson()
            val type = object : TypeToken<List<BasketItems?>?>() {}.type
            return gson.fromJson(data, type)
        }catch (exception: Exception){
            Logger2.logException(exception)
            listOf()
        }
    }

}
