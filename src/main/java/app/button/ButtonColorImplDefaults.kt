/*
 * Supplies ButtonColorImpl.DEFAULT_SIZE. This is the constant 8, or, while Compose live literals
 * are enabled, the current value of a State registered under its own key.
 */
package app.button

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
internal object ButtonColorImplDefaults {

  private const val defaultSize: Int = 8
  private var cachedSize: State<Int>? = null

  val size: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return defaultSize
      }
      // The State is registered on the first read and cached for later reads.
      val state = cachedSize ?: liveLiteral("Int\$class-ButtonColorImpl", defaultSize)
        .also { cachedSize = it }
      return state.value

    }
}
