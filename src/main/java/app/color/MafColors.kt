/*
 * Returns one Int, read through a cached Compose live-literal State when live literals are enabled
 * and directly from the private field otherwise. The State is created on the first enabled call
 * and then reused.
 */
package app.color

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

@OptIn(InternalComposeApi::class)
object MafColors {
    private var intLiveLiteral =  0x00000000
    private var intLiveLiteralState: State<Int>? = null

    fun getColor(): Int {
        // With live literals off, the field value is returned and no State is ever created.
        if (!isLiveLiteralsEnabled) {
            return intLiveLiteral
        }
        // The live-literal state is looked up once and reused
        var state = intLiveLiteralState
        if (state == null) {
            state = liveLiteral("Int\$class-MafColors", intLiveLiteral)
            intLiveLiteralState = state
        }
        return state.value
    }
}
