package app.location.address

import androidx.compose.runtime.Composable

/**
 * Empty composable content of the Huawei map UI.
 */
object HuaweiMapUiSingletons {
    /**
     * A single shared lambda that renders nothing. Being one object instance, it keeps the same
     * identity on every read.
     */
    val mapUiContent: @Composable () -> Unit = {}
}
