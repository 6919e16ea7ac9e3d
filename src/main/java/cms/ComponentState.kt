/*
 * Result states of a component load; Success carries the loaded Service.
 */
package cms

import com.jalladex.persistence.data.service.Service

sealed class ComponentState {
    data class Success(val serviceList: Service) : ComponentState()
    object Empty : ComponentState()
    object Loading : ComponentState()
}
