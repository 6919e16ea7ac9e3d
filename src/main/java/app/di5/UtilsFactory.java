package app.di5;

public final class UtilsFactory implements zn0.d_2<com.cysanex.base.utils.Labeled> {

  private final UtilsModule module;

  public UtilsFactory(UtilsModule module) {
    this.module = module;
  }

  public static UtilsFactory create(UtilsModule utilsModule) {
    return new UtilsFactory(utilsModule);
  }

  /**
   * Goes through UtilsModule.provideUtils, so each call yields a new UserPhoneProvider typed as
   * Labeled.
   */
  public static com.cysanex.base.utils.Labeled provideUtilsInstance(UtilsModule utilsModule) {
    com.cysanex.base.utils.Labeled labeled = utilsModule.provideUtils();
    return zn0.g_2.f(labeled);
  }

  @Override
  public com.cysanex.base.utils.Labeled get() {
    // No caching here. Each get() repeats the module call.
    return provideUtilsInstance(module);
  }
}
