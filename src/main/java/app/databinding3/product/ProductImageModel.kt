package app.databinding3.product

/**
 * The product page's model as the notify-me and how-to-use layouts bind it (NotifyMeBinding's
 * listener, ProductDetailsBinding3's productViewModel); the layouts read none of its members.
 */
interface ProductImageModel
