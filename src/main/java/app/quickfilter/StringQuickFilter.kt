/*
 * A never-preselected CATEGORY filter. Overriding getName makes display and equality use the given
 * name.
 */
package app.quickfilter

class StringQuickFilter(private val name: String, private val value: String) :
    QuickFilter<String>(value, value, "CATEGORY", false) {
    override fun getName(): String {
        return name
    }

    override fun getValue(): String {
        return value
    }
}
