/*
 * Builds a cached-engine FlutterFragment of type T whose arguments also carry an extra Bundle,
 * merged after the builder's own arguments.
 */
package app.config

import android.os.Bundle
import io.flutter.embedding.android.FlutterFragment

class BundledFragmentBuilder<T> internal constructor(
    subclass: Class<T>,
    engineId: String,
    private val extraArgs: Bundle?,
) : FlutterFragment.CachedEngineFragmentBuilder(subclass, engineId)
    where T : FlutterFragment {

    override fun createArgs(): Bundle {
        val bundle = super.createArgs()
        // A null or empty bundle leaves the arguments unchanged. Otherwise putAll overwrites any
        // builder argument with the same key.
        if (extraArgs != null && !extraArgs.isEmpty) {
            bundle.putAll(extraArgs)
        }
        return bundle
    }
}
