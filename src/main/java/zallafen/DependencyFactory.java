/*
 * Dagger factory that wraps the repository obtained from a Provider in a new
 * ZallaFenRepositoryImpl.
 */
package zallafen;

import app.zallafen.data.ZallaFenRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DependencyFactory implements Factory<ZallaFenRepositoryImpl> {
    private final Provider<ZallaFenRepository> dependencyProvider;

    public DependencyFactory(Provider<ZallaFenRepository> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    /**
     * Equivalent to calling the constructor; it only stores the provider and does not call get().
     */
    public static DependencyFactory create(Provider<ZallaFenRepository> dependencyProvider) {
        return new DependencyFactory(dependencyProvider);
    }

    /**
     * Builds an instance straight from a given repository, with no provider involved, and can be
     * used outside injection.
     */
    public static ZallaFenRepositoryImpl newInstance(ZallaFenRepository dependency) {
        return new ZallaFenRepositoryImpl(dependency);
    }

    /**
     * The provider is asked on every call, so each get() returns a new ZallaFenRepositoryImpl;
     * nothing is cached.
     */
    @Override
    public ZallaFenRepositoryImpl get() {
        return newInstance(dependencyProvider.get());
    }
}
