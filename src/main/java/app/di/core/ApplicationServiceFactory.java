package app.di.core;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import feature.customercare.helper.SendMsgBottomSheetUiHelper;

public final class ApplicationServiceFactory implements Factory<SendMsgBottomSheetUiHelper> {
    public static SendMsgBottomSheetUiHelper provideApplicationService(
    HelpCenterModule instance,
    Application app
    ) {
        // A null from provideChatSupport surfaces here as NullPointerException rather than
        // reaching the caller.
        return Preconditions.checkNotNullFromProvides(instance.provideChatSupport(app));
    }
}
