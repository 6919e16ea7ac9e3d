package app.analytics4

import android.content.Context
import com.cysanex.base.utils.AndroidUtils
import java.util.HashMap

/**
 * Default implementation of [AreaLocationSource] that delegates
 * to [AndroidUtils.buildLocationParams] to build the parameter map.
 */
public class AreaLocationParamsProvider : AreaLocationSource {
    /**
     * A null isWebLocation is passed on as false, matching the interface default; other arguments
     * are forwarded unchanged.
     */
    override fun getAreaLocationParams(
        context: Context,
        customerCode: String?,
        posType: String?,
        locationCode: String?,
        isWebLocation: Boolean?
    ): HashMap<String, String> = AndroidUtils.buildLocationParams(
        context,
        customerCode,
        posType,
        locationCode,
        isWebLocation ?: false
    )
}
