package carousel

/**
 * The stock variable of the out-of-stock sheet's similar-item row (OosSimilarItemBinding's
 * availability, set through setCallback); no screen sets it yet, so it declares no members.
 */
interface StockInfo
