/*
 * Creates a new SubscriptionServiceImpl on every get(), resolving a SubscriptionRemoteRepo from
 * the stored provider each time and passing it to the constructor through newInstance. newInstance
 * also lets callers build the service directly from a repo, without a provider.
 */
package app.presentation.factory;

import javax.inject.Provider;

import app.presentation.remote.SubscriptionRemoteRepo;

import dagger.internal.Factory;

public final class PresenterFactory implements Factory<SubscriptionServiceImpl> {
    private final Provider<SubscriptionRemoteRepo> remoteRepoProvider;


    public PresenterFactory(Provider<SubscriptionRemoteRepo> remoteRepoProvider) {
        this.remoteRepoProvider = remoteRepoProvider;
    }


    @Override
    public SubscriptionServiceImpl get() {
        // No caching: each call yields a distinct service, though the repo inside may be shared if
        // its provider returns one instance.
        return newInstance(remoteRepoProvider.get());
    }

    static public PresenterFactory create(Provider<SubscriptionRemoteRepo> remoteRepoProvider){
        return new PresenterFactory(remoteRepoProvider);
    }

    public static SubscriptionServiceImpl newInstance(SubscriptionRemoteRepo remoteRepo)
    {
        return new SubscriptionServiceImpl(remoteRepo);
    }

}
