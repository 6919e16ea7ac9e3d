package app.callback2

/**
 * Listener for list updates and item taps.
 */
interface ItemListener<T> {

  /** Called when the list has been updated */
  fun onItemsUpdated()

  /** Called when a list item is tapped */
  fun onItemTapped(
    item: T,
    position: Int
  )
}
