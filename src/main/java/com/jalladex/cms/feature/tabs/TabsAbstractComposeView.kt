/*
 * Embeds a Compose tabs row in a classic Android view layout. The selected index, page structure
 * and scroll flag are held in Compose MutableState, so changes made through updateTabState or
 * setSelectedTab make Content recompose Tabs with the new values. A tab tapped inside Tabs and a
 * call to selectTab both reach the registered NavigationListener with the matching
 * TopNavigationBar.
 */
package com.jalladex.cms.feature.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.jalladex.persistence.data.cms.pagestructure.model.TopNavigationBar
import navigation.NavigationListener
import tabs.Tabs
import app.theme.ThemeProvider

class TabsAbstractComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    AbstractComposeView(context, attrs, defStyle) {

    /**
     * A plain field, not state: assigning it alone triggers no recomposition, so Content passes a
     * new callback to Tabs only when some state it reads changes.
     */
    private var tabsChangedCallback: ((tabs: List<View?>) -> Unit)? = null

    /**
     * call back.Any object interested in observing the event
     * should register via setOnTabSelectedListener.
     */
    private var tabSelectedListener: NavigationListener? = null
    private var selectedTab = mutableStateOf(0)
    private var enabledState = mutableStateOf(false)
    private var pageTab = mutableStateOf(PageStructure())
    private var scrollableTabs = mutableStateOf(false)

    /**
     * Content reads the value through this during composition, so a change to the scroll flag
     * recomposes the tabs.
     */
    private fun getScrollableTabs(): Boolean {
        return scrollableTabs.value
    }

    private fun onTabSelected(tabs: TopNavigationBar) {
        tabSelectedListener?.onTopNavigationSelected(tabs)
    }

    @Composable
    override fun Content() {
        Tabs(::onTabSelected, pageTab, selectedTab, getScrollableTabs(), tabsChangedCallback)
    }

    fun getSelectedTab() = selectedTab.value
    /**
     * Notifies the listener only when tab indexes an existing top navigation, but stores the index
     * either way; with three navigations, selectTab(5) sets selectedTab to 5 and sends nothing.
     */
    fun selectTab(tab: Int) :Unit {
        if(tab < pageTab.value.topNavigations.size)
            onTabSelected(pageTab.value.topNavigations[tab])
        selectedTab.value = tab
    }

    fun setEnabledState(enabled: MutableState<Boolean>) { enabledState = enabled }
    fun getEnabledState() = enabledState


    /**
     * Passing null after a listener is registered does not clear it.
     */
    fun setOnTabSelectedListener(onTabs: NavigationListener?) {
        // an already set listener is kept
        if (tabSelectedListener == null) {
            tabSelectedListener = onTabs
        }
    }

    fun setSelectedTab(index: Int) {
        selectedTab.value = index
    }

    fun updateTabState(
        index: Int,
        page: PageStructure,
        isScrollableTabs: Boolean = false,
        callback: ((tabs: List<View?>) -> Unit)? = null
    ) {
        setSelectedTab(index)
        pageTab.value = page
        scrollableTabs.value = isScrollableTabs
        tabsChangedCallback = callback
    }
    
    }
