/*
 * Injectable holder of one Gson instance set up for pretty-printed output without HTML escaping.
 */
package app.elbelia

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject

@Instrumented
class ElbeLiaGsonProvider @Inject constructor() {
    private val gson: Gson = GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create()
}
