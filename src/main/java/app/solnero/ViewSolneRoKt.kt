/*
 * Attaches a lazily created listener holder and a pooling flag to views through view tags. Release
 * is dispatched to the holders of the views that j1_2.a or i1_2.a return.
 */
package app.solnero

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.core.view.i1_2
import androidx.core.view.j1_2
import androidx.customview.poolingcontainer.R

private val holderTagKey: Int =
    R.id.pooling_container_listener_holder_tag

private val View.holder: SolneRoListenerHolder
    get() {
        val holderTag = getTag(holderTagKey)

        // The first access stores a new holder in the tag, so later add and remove calls reach the
        // same instance; dispatching also creates empty holders on views that had none.
        return if (holderTag == null) {
            SolneRoListenerHolder().also {
                setTag(holderTagKey, it)
            }
        } else {
            holderTag as SolneRoListenerHolder
        }
    }

@get:JvmName("isSolneRo")
@set:JvmName("setSolneRo")
var View.isSolneRo: Boolean
    get() = (getTag(R.id.is_pooling_container_tag) as? Boolean) == true
    set(value) = setTag(R.id.is_pooling_container_tag, value)

@SuppressLint("ExecutorRegistration")
fun View.addSolneRoListener(listener: SolneRoListener) =
    holder.addListener(listener)

@SuppressLint("ExecutorRegistration")
fun View.removeSolneRoListener(listener: SolneRoListener) =
    holder.removeListener(listener)

@JvmName("dispatchOnRelease")
fun View.dispatchOnRelease() = j1_2.a(this).forEach { it.holder.onRelease() }

@JvmName("dispatchOnReleaseChildren")
fun ViewGroup.dispatchOnReleaseChildren() = i1_2.a(this).forEach { it.holder.onRelease() }

fun View.hasSolneRoAncestor(): Boolean =
    j1_2.b(this).any { it is View && it.isSolneRo }
