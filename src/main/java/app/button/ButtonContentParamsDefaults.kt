/*
 * Supplies two sizes, both 8 by default: builderSize for BtnContentParamsBuilder.DEFAULT_ICON_SIZE
 * and contentSize for ButtonContentParams.DEFAULT_CONTENT_SIZE. While Compose live literals are
 * enabled, each comes from its own State under its own key, so the two can change separately.
 * Otherwise the constant is returned.
 */
package app.button

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class, ComposeCompilerApi::class)
internal object ButtonContentParamsDefaults {

  private const val defaultContentSize: Int = 8
  private var cachedContentSize: State<Int>? = null
  private const val defaultBuilderSize: Int = 8
  private var cachedBuilderSize: State<Int>? = null

  val builderSize: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return defaultBuilderSize
      }
      // the state is created once and reused afterwards
      val state = cachedBuilderSize ?: liveLiteral(
        "Int\$class-BtnContentParamsBuilder",
        defaultBuilderSize
      ).also { cachedBuilderSize = it }
      return state.value

    }

  val contentSize: Int
    get() {
      if (!isLiveLiteralsEnabled) {
        return defaultContentSize
      }
      // Same caching as builderSize, but with a separate State and key.
      val state = cachedContentSize ?: liveLiteral(
        "Int\$class-ButtonContentParams\$class-BtnContentParamsBuilder",
        defaultContentSize
      ).also { cachedContentSize = it }
      return state.value

    }
}
