/*
 * A deprecated empty type; ignoreUnknown makes Jackson drop every incoming property.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.remote.model.syrevex.card;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public class CardData {
}
