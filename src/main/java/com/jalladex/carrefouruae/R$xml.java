/*
 * Exposes two XML resource ids as static ints on a class that cannot be instantiated.
 */
package com.jalladex.carrefouruae;

public final class R$xml {
   public static int fileprovider = 2132213761;
   public static int network_security_config = 2132213768;

   private R$xml() {
   }
}
