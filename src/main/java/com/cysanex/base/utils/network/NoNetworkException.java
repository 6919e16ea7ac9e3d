/*
 * Checked IOException subtype that NetworkErrorViewModel turns into its noNetwork event.
 */
package com.cysanex.base.utils.network;

import java.io.IOException;

public class NoNetworkException extends IOException {}
