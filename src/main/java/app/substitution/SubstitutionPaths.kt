package app.substitution

/**
 * Fixed paths under /substitution, one for each screen. SubstitutionTrackerImpl reads them through
 * its path properties.
 */
object SubstitutionPaths {

    /**
     * Returns the path for the substitution page
     */
    fun substitutionPath(tracker: SubstitutionTracker): String {
        return "/substitution"
    }

    /**
     * Returns the path for the partial confirmation page
     */
    fun partialConfirmationPath(tracker: SubstitutionTracker): String {
        return "/substitution/partial_confirmation"
    }

    /**
     * Returns the path for the substitution confirmation page
     */
    fun confirmationPath(tracker: SubstitutionTracker): String {
        return "/substitution/confirmation"
    }

    /**
     * Returns the path for the timeout page
     */
    fun timeoutPath(tracker: SubstitutionTracker): String {
        return "/substitution/timeout"
    }
}
