/*
 * Shares one Gson instance, turns a Throwable into an ErrorEntity carrying its classified error
 * state, its HTTP status code and an empty string, and looks up drawable ids by resource name,
 * which gives 0 when no drawable matches.
 */
package app.ftg.cart

import android.content.Context
import com.cysanex.base.model.error.ErrorEntity
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.utils.ApiRequestClassifier
import com.google.gson.Gson

val gson = Gson()

fun Throwable.toErrorEntity(): ErrorEntity {
    val errorState = ApiRequestClassifier.toErrorState(this)
    val statusCode = ApiRequestClassifier.getHttpStatusCode(this)
    val errorEntity = ErrorEntity(
        errorState,
        this,
        "",
        statusCode, // Pass the extracted status code
    )
    return errorEntity
}

fun Context.getDrawableId(resourceName: String): Int {
    return resources.getIdentifier(resourceName, "drawable", packageName)
}
