/*
 * Holds the socket server URL in a process-wide mutable field, read by SocketViewModel.connect.
 */
package app.socket

object SocketConfig {
    var baseUrl: String = ""
}
