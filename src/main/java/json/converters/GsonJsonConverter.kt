/*
 * Serializes lists to JSON and parses JSON strings into typed lists of CMS and address models with
 * Gson. Each parse method builds an anonymous TypeToken subclass so the generic element type
 * survives erasure. It then creates a fresh Gson instance per call, so no parser state is shared
 * between calls.
 */
package json.converters

import com.jalladex.persistence.data.address.Address
import com.jalladex.persistence.data.cms.basecms.CmsCategories
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.jalladex.persistence.data.cms.instore.model.InStoreProductsChildren
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GsonJsonConverter {

    /**
     * Gson serializes each element by its runtime class, since the parameter is typed only as
     * List<Any>.
     */
    fun toJson(list: List<Any>?): String{
        val gson = Gson()
        return gson.toJson(list)
    }

    fun parseCmsCategories(jsonString: String?): List<CmsCategories>{
        // The same anonymous-TypeToken pattern repeats in every parse method below; only the
        // element type differs.
        val listCmsCategories = object : TypeToken<List<CmsCategories>>() {}.type
        return Gson().fromJson(jsonString, listCmsCategories )
    }

    fun parseInStoreProductsChildren(jsonString: String?): List<InStoreProductsChildren>{
        val listCmsCategories = object : TypeToken<List<InStoreProductsChildren>>() {}.type
        return Gson().fromJson(jsonString, listCmsCategories )
    }

    fun parsePageChildComponents(jsonString: String?): List<PageChildComponent>{
        val listCmsCategories = object : TypeToken<List<PageChildComponent>>() {}.type
        return Gson().fromJson(jsonString, listCmsCategories )
    }

    fun parsePageStructures(jsonString: String?): List<PageStructure>{
        val listCmsCategories = object : TypeToken<List<PageStructure>>() {}.type
        return Gson().fromJson(jsonString, listCmsCategories )
    }

    fun parsePageComponents(jsonString: String?): List<PageComponent>{
        val listCmsCategories = object : TypeToken<List<PageComponent>>() {}.type
        return Gson().fromJson(jsonString, listCmsCategories )
    }

    fun parseAddresses(jsonString: String?): List<Address>{
        val listAddresses = object : TypeToken<List<Address>>() {}.type
        return Gson().fromJson(jsonString, listAddresses)
    }
}
