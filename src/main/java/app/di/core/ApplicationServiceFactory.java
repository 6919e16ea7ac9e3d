/*
 * Static helper that gets a SendMsgBottomSheetUiHelper from the module's provideChatSupport and
 * throws NullPointerException if that returns null.
 */
package app.di.core;

import android.app.Application;

import dagger.internal.Preconditions;

import feature.customercare.helper.SendMsgBottomSheetUiHelper;

public final class ApplicationServiceFactory {
    public static SendMsgBottomSheetUiHelper provideApplicationService(
    HelpCenterModule instance,
    Application app
    ) {
        return Preconditions.checkNotNullFromProvides(instance.provideChatSupport(app));
    }
}
