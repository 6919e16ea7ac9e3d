/*
 * Adapts a CoachMarkHelper to the floating ActionMode.Callback2. Each lifecycle call is forwarded
 * to the helper, and onGetContentRect reports the helper's contentRect so the floating toolbar is
 * placed relative to it. The helper is dereferenced with !! on every call, so it must be non-null
 * whenever any callback runs.
 */
package selection.actionmode

import android.graphics.Rect
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View

internal class ActionModeCallback2Delegate(private val delegate:CoachMarkHelper?):ActionMode.Callback2(){
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return delegate!!.onActionItemClicked(mode,item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return delegate!!.onCreateActionMode(mode,menu)
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        delegate!!.onDestroyActionMode()
    }

    override fun onGetContentRect(mode: ActionMode?, view: View?, outRect: Rect?) {
        // Each edge is converted with toInt, which drops the fraction, so a left edge of 10.7
        // becomes 10.
        val clampRange = delegate!!.contentRect
        outRect?.set(
            clampRange.left.toInt(),
            clampRange.top.toInt(),
            clampRange.right.toInt(),
            clampRange.bottom.toInt(),
        )
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return delegate!!.onPrepareActionMode(mode,menu)
    }


}
