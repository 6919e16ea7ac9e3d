package injection

/**
 * The base of the feature components that an activity hands to its fragments (a component
 * provider's component); it exposes nothing itself.
 */
interface AppComponent
