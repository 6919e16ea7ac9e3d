/*
 * Supplies Tagged values built by RipplModule.provideRipplRepository from a RipplAuthApi client
 * taken from the provider. get() reads the client and calls the static provideUtils, and create
 * wraps the constructor.
 */
package app.di12;

import com.cysanex.base.utils.Tagged;

import network.api.RipplAuthApi;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UtilsFactory implements Factory<Tagged> {
  private final RipplModule module;

  private final Provider<RipplAuthApi> clientProvider;

  public UtilsFactory(RipplModule module, Provider<RipplAuthApi> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static UtilsFactory create(RipplModule module, Provider<RipplAuthApi> clientProvider) {
    return new UtilsFactory(module, clientProvider);
  }

  /**
   * The Tagged value comes from provideRipplRepository over the given RipplAuthApi client. It is
   * checked with Preconditions.checkNotNull.
   */
  public static Tagged provideUtils(RipplModule module, RipplAuthApi client) {
    return Preconditions.checkNotNull(module.provideRipplRepository(client));
  }

  @Override
  public Tagged get() {
    // The client is fetched at call time, not at construction, and nothing is cached between
    // calls.
    return provideUtils(module, clientProvider.get());
  }
}
