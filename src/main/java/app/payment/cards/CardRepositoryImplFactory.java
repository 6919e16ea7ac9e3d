/*
 * Supplies CardRepositoryImpl either through get(), which pulls a CardsRepository from the
 * provider, or through the static newInstance for a caller that already holds one.
 */
package app.payment.cards;

import javax.inject.Provider;

import app.di.storage.CardsRepository;

import dagger.internal.Factory;

/**
 * Builds CardRepositoryImpl through its constructor, over the cards repository the provider hands
 * out at get() time.
 */
public final class CardRepositoryImplFactory implements Factory<CardRepositoryImpl> {
  private final Provider<CardsRepository> remoteDataManagerProvider;

  public CardRepositoryImplFactory(Provider<CardsRepository> remoteDataManagerProvider) {
    this.remoteDataManagerProvider = remoteDataManagerProvider;
  }

  @Override
  public CardRepositoryImpl get() {
    return newInstance(remoteDataManagerProvider.get());
  }

  public static CardRepositoryImplFactory create(Provider<CardsRepository> remoteDataManagerProvider) {
    return new CardRepositoryImplFactory(remoteDataManagerProvider);
  }

  /**
   * The single place the constructor is called; get() routes through it, so both paths build the
   * repository the same way.
   */
  public static CardRepositoryImpl newInstance(CardsRepository remoteDataManager) {
    return new CardRepositoryImpl(remoteDataManager);
  }
}
