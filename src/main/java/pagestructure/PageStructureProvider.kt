package pagestructure

import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure

/**
 * Holds the page structure (the top navigation tabs) of the page the home screen shows; an empty
 * structure until one is set.
 */
object PageStructureProvider {

    class Repository {
        private var pageStructure = PageStructure()

        fun getPageStructure(): PageStructure = pageStructure

    }

    private val repository = Repository()

    @JvmStatic
    fun getRepository(): Repository = repository
}
