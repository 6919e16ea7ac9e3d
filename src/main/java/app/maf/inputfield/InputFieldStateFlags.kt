@file:OptIn(InternalComposeApi::class)

package app.maf.inputfield

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

// Live-literal backed value for MafInputFieldStateV2.
object InputFieldStateFlags {
    private var versionState: State<Int>? = null
    private const val versionDefault: Int = 0
    /**
     * Returns 0 unless isLiveLiteralsEnabled is true. In that case the State is fetched once and reused.
     */
    fun getVersion(): Int {
        if (!isLiveLiteralsEnabled) return versionDefault
        if (versionState == null) {
            versionState = liveLiteral("Int\$class-MafInputFieldStateV2", versionDefault)
        }
        return versionState!!.value
    }
}
