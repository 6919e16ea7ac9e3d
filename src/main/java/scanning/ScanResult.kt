package scanning

/** A scan's outcome, as held by the scanner view model's pending results (no member is read). */
class ScanResult
