package items

/** A screen whose grouped list was set again; it restores what the rows showed before. */
interface Refreshable {
    fun onRefresh()
}
