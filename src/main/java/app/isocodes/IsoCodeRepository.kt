package app.isocodes

import android.content.Context
import android.util.Log
import app.logging.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException

/**
 * Repository for ISO_codes.json.
 * Reads file from assets only, parses with Gson.
 */
@Instrumented
object IsoCodeRepository {

    /**
     * A named subclass keeps the List<IsoCode> element type available to Gson at runtime.
     */
    private class IsoCodeListType : TypeToken<List<IsoCode>>()

    /** Returns the minor unit for the given currency code. Returns 0 if not found. */
    fun getMinorUnit(alphabeticCode: String?, context: Context): Int {
        /**
         * The asset is read and parsed again on every call. A read failure, a null code or an
         * unknown code all give 0.
         */
        val jsonContent = readIsoCodesFile(context) ?: return 0
        return parseIsoCodes(jsonContent)
            .firstOrNull { it.alphabeticCode == alphabeticCode }
            ?.minorUnit ?: 0
    }

    /** Parse JSON string to list of ISO codes. */
    private fun parseIsoCodes(json: String): List<IsoCode> {
        return GsonInstrumentation.fromJson(Gson(), json, IsoCodeListType().type)
    }

    /** Read ISO_codes.json only (assets). */
    private fun readIsoCodesFile(context: Context): String? {
        return try {
            val inputStream = context.assets.open("ISO_codes.json")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            // Bytes are decoded with the platform default charset.
            String(buffer)
        } catch (e: IOException) {
            // The failure is logged and turned into null, which the caller reports as 0.
            Logger2.error(Log.getStackTraceString(e))
            null
        }
    }
}
