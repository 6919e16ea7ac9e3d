/*
 * Dagger factory for ProductViewModelFactory. It keeps a provider of a map from ViewModel classes
 * to their providers. On each get, it asks that provider for the map and wraps the result in a new
 * ProductViewModelFactory, so the map is read at get time rather than at construction.
 */
package app.ftg.cart;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ViewModelMapFactory implements Factory<ProductViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;

  public ViewModelMapFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    this.providerMap = providerMap;
  }

  public static ViewModelMapFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
    return new ViewModelMapFactory(providerMap);
  }

  public static ProductViewModelFactory newInstance(
      Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
    return new ProductViewModelFactory(providerMap);
  }

  @Override
  public ProductViewModelFactory get() {
    return newInstance(providerMap.get());
  }
}
