/*
 * Getters for one dietary attribute: its domain, code, description, a string-keyed description
 * map, and icon URL.
 */
package com.jalladex.persistence.data.product.contract;

import java.util.Map;

public interface DietaryContract {
    String getDomain();

    String getAttributeCode();

    String getAttributeDescription();

    Map<String, String> getDescription();

    String getIconUrl();
}
