package com.jalladex.carrefouruae.mobilefoodtogo.feature.intermediate.ui;

import app.socket.SocketViewModel;

/**
 * Sets the fragment's socket view model directly.
 */
public final class FtgCreateBasketFragment_MembersInjector {
  public static void injectSessionManager(FtgCreateBasketFragment instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }
}
