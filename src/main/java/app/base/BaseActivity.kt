/*
 * Base activity that applies the stored locale to each activity's context and reports start and
 * stop to New Relic's application state monitor, so subclasses get both by extending it.
 */
package app.base

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.locale.LocaleHelper
import app.locale.LocaleWrapper
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace

@Instrumented
open class BaseActivity() : AppCompatActivity(), TraceFieldInterface {

    // Required by TraceFieldInterface.
    override fun _nr_setTrace(trace: Trace?) {}

    override fun attachBaseContext(base: Context?) {
        // The context is wrapped twice before it reaches super: first with the stored locale, then
        // by LocaleHelper.
        val wrapper = base?.let { LocaleWrapper.LocaleWrapperFactory.wrap(it, LocaleHelper.storedLocale(it)) }
        wrapper?.let {
            super.attachBaseContext(LocaleHelper.wrapContext(it))
        }
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
