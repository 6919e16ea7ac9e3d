package app.address.components

/**
 * An entry of an autocomplete list: tells whether it matches the typed query.
 */
public interface AutoCompleteItem {
    public fun matches(query: String): Boolean
}
