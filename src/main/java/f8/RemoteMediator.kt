/*
 * Adds a suspend initial-refresh decision and a LoadStates StateFlow to BaseMediator.
 */
package f8

import kotlinx.coroutines.flow.StateFlow

interface RemoteMediator<Key:Any,Value:Any>:BaseMediator<Key,Value> {
    suspend fun initialize(): MediatorInitialize.InitializeAction

    val state: StateFlow<LoadStates>
}
