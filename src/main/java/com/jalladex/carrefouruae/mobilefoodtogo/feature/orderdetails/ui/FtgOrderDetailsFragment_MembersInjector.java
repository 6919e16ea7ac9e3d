package com.jalladex.carrefouruae.mobilefoodtogo.feature.orderdetails.ui;

import app.socket.SocketViewModel;

/**
 * Sets the fragment's socket view model directly.
 */
public final class FtgOrderDetailsFragment_MembersInjector {
  public static void injectSessionManager(FtgOrderDetailsFragment instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }
}
