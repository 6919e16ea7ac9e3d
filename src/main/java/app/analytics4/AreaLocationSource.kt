package app.analytics4

import android.content.Context
import java.util.HashMap

/**
 * Abstraction for providing area/location parameters.
 */
public interface AreaLocationSource {

    /**
     * Returns a map of parameters associated with the given context and location.
     *
     * @param context Application or activity context.
     * @param isWebLocation Whether the location is a web-based location. Defaults to false.
     * @return A [HashMap] of parameter key-value pairs.
     */
    public fun getAreaLocationParams(
        context: Context,
        customerCode: String?,
        posType: String?,
        locationCode: String?,
        isWebLocation: Boolean? = false
    ): HashMap<String, String>
}
