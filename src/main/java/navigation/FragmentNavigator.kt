package navigation

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * The screens' fragment transactions, by the names they call them. "Show" and "replace" put the
 * fragment in place of what the container holds; "navigate" does the same and keeps the step on
 * the back stack when the container already holds a fragment (a screen's first fragment is its
 * content, which back does not remove); "add" puts it over what the container holds, and a
 * fragment added over another, or over a screen's own content (android.R.id.content), goes on the
 * back stack so back removes it. Animations are set when given (0 = none).
 */
object FragmentNavigator {

    /** Shows the up arrow on the activity's action bar, when it has one (the screen handles android.R.id.home). */
    @JvmStatic
    fun setupActionBar(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    @JvmStatic
    @JvmOverloads
    fun addFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String? = null) {
        addFragment(fragmentManager, fragment, containerId, 0, 0, tag)
    }

    @JvmStatic
    fun addFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        tag: String?
    ) {
        val overOther = containerId == android.R.id.content || fragmentManager.findFragmentById(containerId) != null
        val transaction = fragmentManager.beginTransaction()
        if (enterAnimation != 0 || exitAnimation != 0) {
            transaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
        }
        transaction.add(containerId, fragment, tag)
        if (overOther) transaction.addToBackStack(tag)
        transaction.commit()
    }

    @JvmStatic
    @JvmOverloads
    fun showFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String? = null) {
        replace(fragmentManager, fragment, containerId, 0, 0, tag, false)
    }

    @JvmStatic
    fun showFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        tag: String?
    ) {
        replace(fragmentManager, fragment, containerId, enterAnimation, exitAnimation, tag, false)
    }

    @JvmStatic
    fun showFragmentWithTag(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        replace(fragmentManager, fragment, containerId, 0, 0, tag, false)
    }

    @JvmStatic
    fun showFragmentWithAnimations(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        tag: String?
    ) {
        replace(fragmentManager, fragment, containerId, enterAnimation, exitAnimation, tag, false)
    }

    @JvmStatic
    fun show(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        tag: String?
    ) {
        replace(fragmentManager, fragment, containerId, enterAnimation, exitAnimation, tag, false)
    }

    @JvmStatic
    fun replaceFragment(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        replace(fragmentManager, fragment, containerId, 0, 0, tag, false)
    }

    @JvmStatic
    fun navigateTo(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int) {
        replace(fragmentManager, fragment, containerId, 0, 0, null, true)
    }

    @JvmStatic
    fun navigateToWithTag(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String?) {
        replace(fragmentManager, fragment, containerId, 0, 0, tag, true)
    }

    private fun replace(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        enterAnimation: Int,
        exitAnimation: Int,
        tag: String?,
        toBackStack: Boolean
    ) {
        val overOther = fragmentManager.findFragmentById(containerId) != null
        val transaction = fragmentManager.beginTransaction()
        if (enterAnimation != 0 || exitAnimation != 0) {
            transaction.setCustomAnimations(enterAnimation, exitAnimation, enterAnimation, exitAnimation)
        }
        transaction.replace(containerId, fragment, tag)
        if (toBackStack && overOther) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
