/*
 * Dagger factory for LorleTixServiceImpl; get delegates to the static newInstance, which callers
 * can also use directly with a repository they already hold.
 */
package app.lorletix.repository;

import javax.inject.Provider;

import app.di.session.LorleTixRepository;
import dagger.internal.Factory;

/**
 * Produces a new LorleTixServiceImpl on every get, wrapping whatever repository the provider
 * returns at that moment.
 */
public final class PresenterFactory implements Factory<LorleTixServiceImpl> {
    private final Provider<LorleTixRepository> provider;

    public PresenterFactory(Provider<LorleTixRepository> provider) {
        this.provider = provider;
    }

    @Override
    public LorleTixServiceImpl get() {
        // The repository is fetched on each call, so any sharing of one repository depends on the
        // provider passed in.
        return newInstance(provider.get());
    }

    public static PresenterFactory create(Provider<LorleTixRepository> provider) {
        return new PresenterFactory(provider);
    }

    public static LorleTixServiceImpl newInstance(LorleTixRepository lorleTixRepository) {
        return new LorleTixServiceImpl(lorleTixRepository);
    }
}
