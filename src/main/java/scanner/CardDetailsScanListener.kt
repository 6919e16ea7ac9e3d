package scanner

/** Told when the scan icon of a card form is tapped. */
interface CardDetailsScanListener {
    fun onScanCardClicked()
}
