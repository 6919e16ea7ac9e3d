package carousel

/**
 * The type of the out-of-stock similar item binding's `callback` variable
 * (OosSimilarItemBinding2.setCallback). The binding only stores it; no member of it is called.
 */
interface StockInfo
