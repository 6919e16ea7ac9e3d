/*
 * Builds GiftCardRepositoryImpl for Dagger. The constructor or create keeps providers for a
 * GiftCardApi and a BaseSharedPreferences, and get() resolves both and hands them to newInstance,
 * which calls the repository constructor.
 */
package giftcard;

import com.cysanex.base.utils.BaseSharedPreferences;

import giftcard.data.GiftCardApi;
import giftcard.data.GiftCardRepositoryImpl;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class GiftCardRepositoryImplFactory implements Factory<GiftCardRepositoryImpl> {
  private final Provider<GiftCardApi> giftCardApiProvider;
  
  private final Provider<BaseSharedPreferences> baseSharedPreferencesProvider;
  
  public GiftCardRepositoryImplFactory(Provider<GiftCardApi> paramProvider1, Provider<BaseSharedPreferences> paramProvider2) {
    this.giftCardApiProvider = paramProvider1;
    this.baseSharedPreferencesProvider = paramProvider2;
  }
  
  public static GiftCardRepositoryImplFactory create(Provider<GiftCardApi> paramProvider1, Provider<BaseSharedPreferences> paramProvider2) {
    return new GiftCardRepositoryImplFactory(paramProvider1, paramProvider2);
  }
  
  /**
   * Usable without providers; passes both arguments through unchanged.
   */
  public static GiftCardRepositoryImpl newInstance(GiftCardApi paramGiftCardApi, BaseSharedPreferences paramBaseSharedPreferences) {
    return new GiftCardRepositoryImpl(paramGiftCardApi, paramBaseSharedPreferences);
  }
  
  @Override
  public GiftCardRepositoryImpl get() {
    // Resolves the API provider before the preferences provider and builds a new repository on
    // every call, caching nothing here.
    return newInstance(this.giftCardApiProvider.get(), this.baseSharedPreferencesProvider.get());
  }
}
