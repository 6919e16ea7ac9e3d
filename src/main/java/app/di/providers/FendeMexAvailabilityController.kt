/*
 * Lets callers start and stop FendeMexViewModel's availability polling without reaching into the
 * view model.
 */
package app.di.providers

class FendeMexAvailabilityController(
    private val viewModel: FendeMexViewModel
) {
    fun startPolling() {
        viewModel.startAvailabilityPolling()
    }

    fun stopPolling() {
        viewModel.stopAvailabilityPolling()
    }
}
