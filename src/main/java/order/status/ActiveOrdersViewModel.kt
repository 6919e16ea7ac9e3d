package order.status

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.belrenix.FtgBaseViewModel
import app.ftg.cart.orderStatusMessage
import com.jalladex.carrefouruae.mobilefoodtogo.model.data.response.GetActiveOrdersResponse
import content.ContentController
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The food-to-go landing screen's active orders (shown in its order status notches), whether the
 * user is a new customer, and the order number of the notch last shown.
 */
class ActiveOrdersViewModel @Inject constructor(contentController: ContentController) :
    FtgBaseViewModel(contentController) {

    private val activeOrdersState = mutableStateOf<List<GetActiveOrdersResponse.ActiveOrder>?>(null)
    val activeOrders: State<List<GetActiveOrdersResponse.ActiveOrder>?> get() = activeOrdersState

    private val newCustomer = MutableLiveData<Boolean>()
    val isNewCustomer: LiveData<Boolean> get() = newCustomer

    private val orderNumberData = MutableLiveData<String>()
    val orderNumber: LiveData<String> get() = orderNumberData

    /**
     * A failed call or a non-200 answer keeps the orders shown before.
     */
    fun fetchActiveOrders() {
        viewModelScope.launch {
            try {
                val response = contentController.getFtgService()
                    .getActiveOrders(mapOf("username" to config.getEmail3()))
                val body = response.body()
                if (response.isSuccessful && body != null && body.meta?.statusCode == 200) {
                    activeOrdersState.value = body.data?.orders.orEmpty()
                    newCustomer.value = body.data?.isnewcustomer == true
                }
            } catch (e: Exception) {
                printMessage("fetchActiveOrders failed", e)
            }
        }
    }

    /**
     * Shows the status of the first order with a token already loaded; nothing before the first fetch.
     */
    fun showOrderNotification(context: Context) {
        val order = activeOrders.value?.firstOrNull { it.tokenNo.isNotBlank() } ?: return
        Toast.makeText(context, order.iikoOrderStatus.orderStatusMessage(context), Toast.LENGTH_SHORT).show()
    }

    /** Set by the notch as it is drawn, so only a new number reaches the observers. */
    fun setOrderNumber(orderNumber: String) {
        if (orderNumberData.value != orderNumber) {
            orderNumberData.value = orderNumber
        }
    }
}
