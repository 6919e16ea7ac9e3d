/*
 * Supplies the injector with ReturnCreationDataSourceImpl instances built on a
 * ReturnCreationRepository. Each get() makes a new instance from the repository its provider
 * returns at that moment.
 */
package app.postorderdata;

import app.postorder.remote.ReturnCreationDataSourceImpl;
import app.postorder.remote.ReturnCreationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds ReturnCreationDataSourceImpl (its @Inject constructor) on the return creation repository.
 */
public final class ReturnCreationDataSourceImplFactory implements Factory<ReturnCreationDataSourceImpl> {
    private final Provider<ReturnCreationRepository> remoteDataManagerProvider;

    public ReturnCreationDataSourceImplFactory(Provider<ReturnCreationRepository> remoteDataManagerProvider) {
        this.remoteDataManagerProvider = remoteDataManagerProvider;
    }

    @Override
    public ReturnCreationDataSourceImpl get() {
        // The provider is asked inside get() rather than in the constructor, so no repository is
        // fetched until an instance is needed.
        return new ReturnCreationDataSourceImpl(remoteDataManagerProvider.get());
    }

    /**
     * Has the same effect as the constructor, wrapping the given provider.
     */
    public static ReturnCreationDataSourceImplFactory create(Provider<ReturnCreationRepository> remoteDataManagerProvider) {
        return new ReturnCreationDataSourceImplFactory(remoteDataManagerProvider);
    }
}
