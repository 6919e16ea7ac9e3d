/*
 * Tells whether the current code runs in the app's main process. It finds this process's name in
 * ActivityManager's running-process list and compares it with the package name.
 */
package app.observable;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class ProcessHelper {
    Context context;

    public ProcessHelper(Context context) {
        this.context = context;
    }

    public String getPackageName2() {
        return context.getApplicationContext().getPackageName();
    }

    public int getPid() {
        return android.os.Process.myPid();
    }

    public String getProcessName() {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (null != procInfos) {
            for (final ActivityManager.RunningAppProcessInfo processInfo : procInfos) {
                if (processInfo.pid == getPid()) {
                    return processInfo.processName;
                }
            }
        }

        // Null when the system gives no list or no entry matches this pid.
        return null;
    }

    public boolean isMainProcess() {
        // A null name compares false. So does a secondary process such as "pkg:remote" against
        // "pkg".
        return getPackageName2().equals(getProcessName());
    }
}
