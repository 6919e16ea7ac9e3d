package ftg.orderdetails.ui;

import app.socket.SocketViewModel;
import com.jalladex.carrefouruae.mobilefoodtogo.feature.orderdetails.ui.FtgOrderDetailsFragment;

/**
 * Members injector of FtgOrderDetailsFragment's socket view model (the FTG component calls it).
 */
public final class FtgOrderDetailsFragment_MembersInjector {
  private FtgOrderDetailsFragment_MembersInjector() {
  }

  public static void injectSocketViewModel(FtgOrderDetailsFragment instance, SocketViewModel socketViewModel) {
    instance.socketViewModel = socketViewModel;
  }
}
