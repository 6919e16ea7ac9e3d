/*
 * Holds the ID of one XML resource, which Resources.getXml returns as an XmlResourceParser.
 */
package com.jalladex.carrefouruae.titaniumfeatures;

public final class R$xml {
    public static int network_security_config = 2132213768;

    private R$xml() {
    }
}
