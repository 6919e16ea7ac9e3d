/*
 * Forwards the four ActionMode.Callback calls to a CoachMarkHelper, without the content-rect
 * reporting of the Callback2 version. The helper is dereferenced with !!, so it must be set before
 * the action mode starts.
 */
package selection.actionmode

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

class ActionModeCallbackDelegate(private val delegate: CoachMarkHelper?) : ActionMode.Callback {


    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        return delegate!!.onActionItemClicked(mode,item)
    }

    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return delegate!!.onCreateActionMode(mode,menu)
    }

    /**
     * The mode argument is not passed on, because the helper's onDestroyActionMode takes no
     * arguments.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        delegate!!.onDestroyActionMode()
    }

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return delegate!!.onPrepareActionMode(mode,menu)
    }
}
