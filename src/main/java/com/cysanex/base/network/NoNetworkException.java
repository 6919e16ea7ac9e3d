package com.cysanex.base.network;

import java.io.IOException;

/**
 * Network exception to be thrown when we do not have internet connexion. Helpful to show the user
 * nice error message there is not connection available.
 */
public class NoNetworkException extends IOException {
}
