// Stand-in for Braze's IAction (Braze Android SDK): what a tap on a card does.
package com.braze.ui.actions;

import android.content.Context;

public interface IAction {
    void execute(Context context);
}
