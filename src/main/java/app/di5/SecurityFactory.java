/*
 * Supplies an AreaLocationSource by calling AddressModule.provideAddressHelper, which takes no
 * arguments, so the factory holds only the module. get() delegates to the static provideSecurity,
 * which throws NullPointerException on a null result.
 */
package app.di5;

public final class SecurityFactory implements dagger.internal.Factory<app.analytics4.AreaLocationSource> {

  private final AddressModule module;

  public SecurityFactory(AddressModule addressModule) {
    this.module = addressModule;
  }

    public static SecurityFactory create(AddressModule addressModule) {
        return new SecurityFactory(addressModule);
    }

    public static app.analytics4.AreaLocationSource provideSecurity(AddressModule addressModule) {
        app.analytics4.AreaLocationSource areaLocationSource = addressModule.provideAddressHelper();
        return dagger.internal.Preconditions.checkNotNullFromProvides(areaLocationSource);
    }

  @Override
  public app.analytics4.AreaLocationSource get() {
    return provideSecurity(module);
  }
}
