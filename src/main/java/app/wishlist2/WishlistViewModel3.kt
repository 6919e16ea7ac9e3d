/*
 * Runs wishlist operations through WishlistRepository and reports each outcome to observers as
 * one-shot live events. Every action except loadWishlistForProduct runs inside launchJob and
 * follows the same sequence: set loading to true, await the repository call, set loading to false,
 * then post either a success event or a parsed error message. Error text from a Response.Error
 * goes through WishlistHelper.parseMessage before it reaches errorMessage. Only the create paths
 * send location headers, which are built from stored preferences. loadWishlistForProduct calls the
 * repository directly, writes wishlistLiveData and posts nothing when the call fails.
 */
package app.wishlist2

import android.app.Application
import app.wishlist.WishlistHelper
import app.wishlist.repository.WishlistRepository
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistProduct
import com.jalladex.carrefouruae.data.model.wishlistv2.WishlistV2
import com.jalladex.carrefouruae.feature.wishlistv2.data.model.CreateWishlistRequestBody
import com.jalladex.persistence.data.product.contract.CommonProductContract
import com.cysanex.base.model.data.Response
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.ApplicationViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2

class WishlistViewModel3(
    application: Application,
    val repository: WishlistRepository,
    private val preferences: BaseSharedPreferences
) : ApplicationViewModel(application) {

    /**
     * Only loadWishlistForProduct writes this event.
     */
    val wishlistLiveData = SingleLiveEvent2<WishlistV2>()
    val renamedLiveData = SingleLiveEvent2<Boolean>()
    val deletedLiveData = SingleLiveEvent2<Boolean>()
    val defaultSetLiveData = SingleLiveEvent2<Boolean>()
    val removedProductId = SingleLiveEvent2<String>()
    val addedProductCode = SingleLiveEvent2<String>()
    /**
     * This is nullable because a successful create response may carry null data, which is
     * forwarded unchanged.
     */
    val createdWishlist = SingleLiveEvent2<WishlistV2?>()
    /**
     * The true/false pair brackets each repository call; in moveProductToWishlist it brackets both
     * calls.
     */
    val loadingLiveData = SingleLiveEvent2<Boolean>()
    val errorMessage = SingleLiveEvent2<String>()

    /**
     * Expects a Response.Error, because the cast throws ClassCastException for any other subtype;
     * the create and move methods call it from their non-success branches.
     */
    private fun postErrorMessage(response: Response<*>) {
        // A missing error gives a null message, which is still handed to parseMessage.
        val errorMsg = (response as Response.Error<*>).error?.message
        val parsed = WishlistHelper.parseMessage(errorMsg)
        notifyLiveDataValue(errorMessage, parsed)
    }

    /**
     * The area code and coordinates are read from preferences on every call, so each create
     * request sends the values stored at that moment.
     */
    private fun getHeaders(): Map<String, String> {
        return AndroidUtils.buildLocationParams(
            getApplication(),
            preferences.getAreaCode(),
            preferences.getLatitude(),
            preferences.getLongitude(),
            true
        )
    }

    fun setWishlistAsDefault(listId: String) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            val response = repository.setWishlistAsDefault(listId)

            // Loading is cleared before the result is posted, so observers see it stop before the
            // success or error event arrives.
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                notifyLiveDataValue(defaultSetLiveData, true)
            } else {
                val errorMsg = (response as Response.Error<*>).error?.message

                val parsedError = WishlistHelper.parseMessage(errorMsg)
                notifyLiveDataValue(errorMessage, parsedError)
            }
        }
    }

    fun addProductToWishlist(wishlist: WishlistV2, product: CommonProductContract) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            // The single product is wrapped in a list because the helper builds a request for
            // several products under one listId.
            val addRequest = WishlistHelper.toAddToWishlistRequest(wishlist.listId, listOf(product))
            val response = repository.addProductToWishlist(addRequest)
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                // The product code is emitted so observers can tell which product was added.
                notifyLiveDataValue(addedProductCode, product.productCode)
            } else {
                val errorMsg = (response as Response.Error<*>).error?.message
                val parsedError = WishlistHelper.parseMessage(errorMsg)
                notifyLiveDataValue(errorMessage, parsedError)
            }
        }
    }

    fun renameWishlist(listId: String, name: String) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            // The repository takes the name first and the list id second, the reverse of this
            // method's parameters.
            val response = repository.changeWishlistName(name, listId)
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                notifyLiveDataValue(renamedLiveData, true)
            } else {
                val errorMsg = (response as Response.Error<*>).error?.message
                val parsedError = WishlistHelper.parseMessage(errorMsg)
                notifyLiveDataValue(errorMessage, parsedError)
            }
        }
    }

    fun createWishlist(name: String, isDefault: Boolean) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            val request = CreateWishlistRequestBody(name, isDefault)
            val response = repository.createWishlist(request, getHeaders())
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                notifyLiveDataValue(createdWishlist, (response as Response.Success<WishlistV2?>).data)
            } else {
                postErrorMessage(response)
            }
        }
    }

    fun createWishlistWithProduct(name: String, isDefault: Boolean, product: CommonProductContract) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            // The new list is created already holding the product, identified by its code and the
            // raw price value.
            val request = CreateWishlistRequestBody(
                name,
                isDefault,
                mutableListOf(WishlistProduct(product.productCode, product.price.value))
            )
            // This uses the same endpoint and headers as createWishlist, so success posts to
            // createdWishlist in the same way.
            val response = repository.createWishlist(request, getHeaders())
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                notifyLiveDataValue(createdWishlist, (response as Response.Success<WishlistV2?>).data)
            } else {
                postErrorMessage(response)
            }
        }
    }

    // Deletes the given list first, then creates a new list holding the product.
    fun moveProductToWishlist(listIdToDelete: String, newListName: String, isDefault: Boolean, product: CommonProductContract) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            // The list is deleted before the new one is created; if the delete fails, the method
            // posts the error, clears loading and returns early, so no list is created.
            val deleteResponse = repository.deleteWishlist(listIdToDelete)
            if (deleteResponse is Response.Error<*>) {
                postErrorMessage(deleteResponse)
                notifyLiveDataValue(loadingLiveData, false)
                // This leaves only the launchJob lambda, skipping the create steps below.
                return@launchJob
            }
            val request = CreateWishlistRequestBody(
                newListName,
                isDefault,
                mutableListOf(WishlistProduct(product.productCode, product.price.value))
            )
            val createResponse = repository.createWishlist(request, getHeaders())
            // If the create fails after a successful delete, the old list stays deleted and only
            // the error is posted.
            notifyLiveDataValue(loadingLiveData, false)
            if (createResponse is Response.Success<*>) {
                notifyLiveDataValue(createdWishlist, (createResponse as Response.Success<WishlistV2?>).data)
            } else {
                postErrorMessage(createResponse)
            }
        }
    }

    fun removeProductFromWishlist(listId: String?, productId: String) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            // A null listId becomes an empty string and is still sent to the repository.
            val response = repository.deleteProductFromWishlist(listId.orEmpty(), productId)
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                // The removed id is emitted so observers can tell which product to drop.
                notifyLiveDataValue(removedProductId, productId)
            } else {
                val errorMsg = (response as Response.Error<*>).error?.message
                val parsedError = WishlistHelper.parseMessage(errorMsg)
                notifyLiveDataValue(errorMessage, parsedError)
            }
        }
    }

    fun deleteWishlist(listId: String) {
        launchJob {
            notifyLiveDataValue(loadingLiveData, true)
            val response = repository.deleteWishlist(listId)
            notifyLiveDataValue(loadingLiveData, false)
            if (response is Response.Success<*>) {
                notifyLiveDataValue(deletedLiveData, true)
            } else {
                val errorMsg = (response as Response.Error<*>).error?.message
                val parsedError = WishlistHelper.parseMessage(errorMsg)
                notifyLiveDataValue(errorMessage, parsedError)
            }
        }
    }

    fun loadWishlistForProduct(productId: String) {
        // This runs on the caller's thread, outside launchJob, and changes no loading state.
        val response = repository.getWishlistForProduct(productId)
        if (response is Response.Success<*>) {
            val wishlist = (response as Response.Success<WishlistV2?>).data
            // This uses setValue directly rather than notifyLiveDataValue, and a non-success
            // response leaves the event untouched.
            wishlistLiveData.setValue(wishlist)
        }
    }
}
