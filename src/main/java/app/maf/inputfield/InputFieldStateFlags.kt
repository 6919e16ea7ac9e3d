package app.maf.inputfield

import androidx.compose.runtime.State
import k2.f_2

// Live-literal backed value for MafInputFieldStateV2.
object InputFieldStateFlags {
    private var versionState: State<Int>? = null
    private const val versionDefault: Int = 0
    /**
     * Returns 0 unless f_2.a() is true. In that case the State is fetched once and reused.
     */
    fun getVersion(): Int {
        if (!f_2.a()) return versionDefault
        if (versionState == null) {
            versionState = f_2.b("Int\$class-MafInputFieldStateV2", versionDefault)
        }
        return versionState!!.value
    }
}
