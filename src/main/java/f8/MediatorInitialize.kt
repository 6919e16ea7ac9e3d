/*
 * Declares only the choice RemoteMediator.initialize returns: launch or skip the initial refresh.
 */
package f8

abstract class MediatorInitialize<Key : Any, Value : Any> {

    enum class InitializeAction {
        LAUNCH_INITIAL_REFRESH,
        SKIP_INITIAL_REFRESH
    }
}
