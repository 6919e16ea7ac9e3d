package screen;

/**
 * Marks an activity or fragment whose members the app injects when it is created (see
 * app.di11.ActivityLifecycleInstaller); it has no members of its own.
 */
public interface ScreenLifecycle {
}
