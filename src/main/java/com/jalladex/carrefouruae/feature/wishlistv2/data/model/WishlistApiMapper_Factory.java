/*
 * Dagger factory for WishlistApiMapper, which takes no dependencies. create() returns a single
 * shared factory held lazily by InstanceHolder, while each get() builds a new mapper.
 */
package com.jalladex.carrefouruae.feature.wishlistv2.data.model;

import dagger.internal.Factory;

public final class WishlistApiMapper_Factory implements Factory<WishlistApiMapper> {
  @Override
  public WishlistApiMapper get() {
    return newInstance();
  }

  public static WishlistApiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WishlistApiMapper newInstance() {
    return new WishlistApiMapper();
  }

  private static final class InstanceHolder {
    private static final WishlistApiMapper_Factory INSTANCE = new WishlistApiMapper_Factory();
  }
}
