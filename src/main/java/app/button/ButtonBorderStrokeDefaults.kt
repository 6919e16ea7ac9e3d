/*
 * Supplies the border stroke width (2) and the border size (8) for ButtonBorderStroke. Normally
 * each getter returns its constant. While Compose live literals are enabled, it reads a State
 * registered under its own key instead, so the value can change without rebuilding.
 */
package app.button

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
internal object ButtonBorderStrokeDefaults {

  private const val defaultStrokeWidth: Int = 2
  private var cachedStrokeWidth: State<Int>? = null
  private const val defaultBorderSize: Int = 8
  private var cachedBorderSize: State<Int>? = null

  val strokeWidth: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return defaultStrokeWidth
      }
      // The State is registered on the first read and cached, so later reads return that same
      // State's current value.
      val state = cachedStrokeWidth ?: liveLiteral(
        "Int\$\$\$this\$call-\$get-dp\$\$arg-0\$call-BorderStroke\$fun-borderStroke\$class-ButtonBorderStroke",
        defaultStrokeWidth
      ).also { cachedStrokeWidth = it }
      return state.value

    }

  val borderSize: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return defaultBorderSize
      }
      val state = cachedBorderSize ?: liveLiteral(
        "Int\$class-ButtonBorderStroke",
        defaultBorderSize
      ).also { cachedBorderSize = it }
      return state.value

    }
}
