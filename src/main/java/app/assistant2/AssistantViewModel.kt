/*
 * Holds the assistant chat state in one StateFlow and turns user queries into chat history
 * entries. addUserMessage appends the user's text and sets isFetching; searchProducts calls the
 * recipe API, appends the agent's text reply and, when the first recipe has a products list, a
 * recipe entry whose ingredients are mapped to product card models. Every change goes through
 * _uiState.update with a copied data model. When offline, no request is sent and a connectivity
 * message resource is appended instead.
 */
package app.assistant2

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.product.list.view.custom.HorizontalProductCardModel
import com.jalladex.carrefouruae.feature.product.list.view.custom.getProductQuantityText
import com.cysanex.base.feature.sharePrice.shareState
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.ProductPriceHelper
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.viewmodel.DataViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import network.NetworkUtils
import recipes.RecipeApi

class AssistantViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val api: RecipeApi,
    private val prefs: BaseSharedPreferences
) : DataViewModel(application, schedulerProvider) {

    /**
     * Only this class writes the state; outside code reads the read-only uiState view of it.
     */
    private var _uiState = MutableStateFlow(AssistantDataModel())
    val uiState: StateFlow<AssistantDataModel> = _uiState.asStateFlow()

    /**
     * Replaces the list with a new empty one and emits the new state, so collectors are
     * notified.
     */
    fun clear() {
        _uiState.update { it.copy(messages = mutableListOf()) }
    }

    /**
     * Checks connectivity before any request; the response handler can add up to two history
     * entries, a text reply and then a recipe.
     */
    fun searchProducts(query: String) {
        if (NetworkUtils.isConnected(getApplication())) {
            // The first block sets the fetching flag and issues the request; the trailing block
            // handles the result, read through it.data.
            launchNetworkJobWithException(
                {
                    _uiState.update { it.copy(isFetching = true) }
                    // Sends the query with the stored latitude and longitude and the delivery type
                    // value, or an empty string when no delivery type is stored.
                    api.searchProducts(
                        query,
                        prefs.latitude, prefs.longitude, prefs.getDeliveryTypeCategory()?.value
                            ?: ""
                    )
                }
            ) {
                // Stays true unless an ingredient list is built, and decides whether the final
                // fallback update runs.
                var needsIngredients = true
                it.data?.let { response ->
                    if (InStoreHelper.isNotNullOrBlank(response.message)) {
                        // Runs only for a non-blank reply message; a null or blank message adds
                        // nothing and leaves isFetching unchanged here.
                        _uiState.update {
                            if (it.messages == null) {
                                it.messages = mutableListOf()
                            }
                            val messages = it.messages?.apply {
                                add(
                                    AssistantHistoryItem(
                                        message = response.message,
                                        messageType = MessageSender.AgentSender()
                                    )
                                )
                            }
                            // Clears the loading flag once the reply is shown, though a recipe
                            // entry may still follow.
                            it.copy(isFetching = false, messages = messages)
                        }
                    }
                    // Only the first recipe is used; any further recipes in the response are
                    // ignored.
                    val recipe = response.recipes?.firstOrNull()
                    // mapNotNull drops null product entries; ingredients is null when there is no
                    // recipe or no products list, but an empty products list still yields an
                    // empty, non-null list.
                    val ingredients = recipe?.products?.mapNotNull { product ->
                        product?.let {
                            // Products flagged notFound become placeholder cards carrying only the
                            // name, zero prices, empty strings and no original product.
                            if (product.notFound) {
                                ProductIngredient(
                                    product = mutableStateOf(
                                        HorizontalProductCardModel(
                                            "",
                                            product.name ?: "",
                                            "",
                                            0.0,
                                            0.0,
                                            "",
                                            "",
                                            0.0,
                                            false,
                                            0.0,
                                            0,
                                            false,
                                            false,
                                            false,
                                            "",
                                            null,
                                            null
                                        )
                                    ),
                                    notFound = true,
                                    suggestedQuantity = 0
                                )
                            } else {
                                // Both prices are computed for the product's minimum order
                                // quantity and passed to the card weighted price first, total
                                // second.
                                val itemTotalPrice = ProductPriceHelper.calculateTotalValue(
                                    getApplication(),
                                    product.minimumToOrder,
                                    product
                                )
                                val itemOldPrice = ProductPriceHelper.calculateWeightedPrice(
                                    getApplication(),
                                    product.minimumToOrder,
                                    product
                                )
                                // Out-of-stock is a case-insensitive match of the stock status
                                // against outofstock; a missing stock gives false, since a null
                                // receiver only equals null. suggestedQuantity is always 0 here.
                                ProductIngredient(
                                    product = mutableStateOf(
                                        HorizontalProductCardModel(
                                            product.productId ?: "",
                                            product.name ?: "",
                                            product.thumbnailImage ?: "",
                                            itemOldPrice,
                                            itemTotalPrice,
                                            product.price?.currency ?: "",
                                            product.minimumQuantity.toString(),
                                            product.quantityIncrementValue,
                                            product.isCarrfourExpress,
                                            product.minimumToOrder,
                                            product.maxToOrder,
                                            product.soldByWeight,
                                            product.stock?.stockLevelStatus.equals(
                                                "outofstock",
                                                ignoreCase = true
                                            ),
                                            approxText = getProductQuantityText(product, getApplication()),
                                            sharePriceState = product.price?.shareState(),
                                            originalProduct = product
                                        )
                                    ), notFound = false,
                                    suggestedQuantity = 0
                                )
                            }
                        }
                    }
                    // A recipe entry is appended whenever an ingredient list exists, even an empty
                    // one, which also skips the fallback update below.
                    if (ingredients != null) {
                        needsIngredients = false
                        _uiState.update {
                            // Builds a fresh list from the current history instead of reusing it,
                            // then adds the recipe with its dish name, or empty, and its steps.
                            val currentMessages = ArrayList<AssistantHistoryItem>().apply {
                                addAll(it.messages ?: listOf())
                                add(
                                    AssistantHistoryItem(
                                        recipe = AssistantRecipesModel(
                                            name = recipe?.dish ?: "",
                                            products = ingredients,
                                            steps = recipe?.steps,
                                        )
                                    )
                                )

                            }
                            // Example: a history of two entries becomes a new list of three, the
                            // recipe last, with loading cleared.
                            it.copy(
                                isFetching = false, messages = currentMessages
                            )
                        }
                    }
                }
                // No recipe ingredients came back: only stop the listening/loading state
                if (needsIngredients) {
                    // Reached when the response has no data, no recipe or no products list; an
                    // agent reply may already have been appended above.
                    _uiState.update {
                        it.copy(isListening = false, isFetching = false)
                    }
                }
            }
        } else {
            // Offline path: nothing is sent, both flags are cleared and the connectivity message
            // is added to the copy.
            _uiState.update {
                // Example: with messages null, addMessage on the copy creates a list holding only
                // the connectivity message.
                it.copy(isListening = false, isFetching = false).apply {
                    addMessage(
                        AssistantHistoryItem(
                            messageResId = R.string.please_make_sure_you_re_connected_to_internet,
                            messageType = MessageSender.AgentSender()
                        )
                    )
                }
            }
        }
    }

    /**
     * Appends the user's text and sets isFetching to true; searchProducts later sets it back to
     * false.
     */
    fun addUserMessage(message: String) {
        _uiState.update {
            if (it.messages == null) {
                it.messages = mutableListOf()
            }
            // toMutableList gives the new state its own list, so entries added here are not
            // appended to the list held by the previous state.
            val messages = (it.messages?.toMutableList() ?: mutableListOf()).apply {
                add(
                    AssistantHistoryItem(
                        message = message,
                        messageType = MessageSender.InputSender()
                    )
                )
            }
            it.copy(isFetching = true, messages = messages)
        }
    }
}
