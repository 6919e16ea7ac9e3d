package app.di11;

/**
 * Empty final class; nothing here is read, stored or executed.
 */
public final class ServiceModuleMarkerD3 {}
