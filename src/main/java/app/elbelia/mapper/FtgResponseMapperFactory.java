/*
 * Supplies FtgResponseMapper instances for the injection graph: the constructor or create keeps
 * the dispatcher provider, and each get() asks that provider for the dispatchers again and builds
 * a fresh mapper from them.
 */
package app.elbelia.mapper;

import com.jalladex.carrefour.instore.util.PairProvider;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds FtgResponseMapper on the dispatchers given; a new one per get().
 */
public final class FtgResponseMapperFactory implements Factory<FtgResponseMapper> {
  private final Provider<PairProvider<CoroutineDispatcher>> dispatchers;

  public FtgResponseMapperFactory(Provider<PairProvider<CoroutineDispatcher>> dispatchers) {
    this.dispatchers = dispatchers;
  }

  public static FtgResponseMapperFactory create(Provider<PairProvider<CoroutineDispatcher>> dispatchers) {
    return new FtgResponseMapperFactory(dispatchers);
  }

  @Override
  public FtgResponseMapper get() {
    return new FtgResponseMapper(dispatchers.get());
  }
}
