package app.di12;

import app.helpcenter.SendMessageFragment;
import dagger.android.AndroidInjector;

/**
 * This will be the {@link AndroidInjector} class for {@link SendMessageFragment}.
 */
public interface SendMessageInjector extends AndroidInjector<SendMessageFragment> {

    /**
     * Creates this injector for one SendMessageFragment instance at a time.
     */
    interface Builder extends AndroidInjector.Factory<SendMessageFragment> {
    }
}
