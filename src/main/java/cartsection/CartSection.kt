package cartsection

/** A section of the cart screen; the screen holds the one it shows. */
class CartSection
