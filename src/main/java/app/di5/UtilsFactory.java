/*
 * Supplies a Labeled instance through UtilsModule.provideUtils; with the base UtilsModule that is
 * a new UserPhoneProvider on each get() call. A null result raises NullPointerException.
 */
package app.di5;

public final class UtilsFactory implements dagger.internal.Factory<com.cysanex.base.utils.Labeled> {

  private final UtilsModule module;

  public UtilsFactory(UtilsModule module) {
    this.module = module;
  }

  public static UtilsFactory create(UtilsModule utilsModule) {
    return new UtilsFactory(utilsModule);
  }

  public static com.cysanex.base.utils.Labeled provideUtilsInstance(UtilsModule utilsModule) {
    com.cysanex.base.utils.Labeled labeled = utilsModule.provideUtils();
    return dagger.internal.Preconditions.checkNotNullFromProvides(labeled);
  }

  @Override
  public com.cysanex.base.utils.Labeled get() {
    return provideUtilsInstance(module);
  }
}
