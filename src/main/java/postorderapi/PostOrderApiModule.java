/*
 * Supplies PostOrderApiImpl through a dagger Factory built over the order service provider.
 */
package postorderapi;

import app.postorder.remote.OrderApiService;
import dagger.internal.Factory;
import javax.inject.Provider;
import postorder.api.PostOrderApiImpl;

/**
 * The post-order API (PostOrderApiImpl, its @Inject constructor) on the order service provider.
 */
public final class PostOrderApiModule {
    /**
     * Private; only the static method is meant to be used.
     */
    private PostOrderApiModule() {
    }

    public static Factory<PostOrderApiImpl> providePostOrderApi(final Provider<OrderApiService> orderApiServiceProvider) {
        return new Factory<PostOrderApiImpl>() {
            @Override
            public PostOrderApiImpl get() {
                // Each get() asks the provider anew and builds a new instance; nothing is cached.
                return new PostOrderApiImpl(orderApiServiceProvider.get());
            }
        };
    }
}
