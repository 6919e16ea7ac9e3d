package gt;

import app.socket.SocketViewModel;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.intermediate.ui.FtgCreateBasketFragment;

/**
 * Members injector of FtgCreateBasketFragment's socket view model (the FTG component calls it).
 */
public final class FtgCreateBasketFragment_MembersInjector {
  private FtgCreateBasketFragment_MembersInjector() {
  }

  public static void injectSocketViewModel(FtgCreateBasketFragment instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }
}
