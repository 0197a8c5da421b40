/*
 * Jackson naming strategy that capitalizes the first letter of each property name.
 */
package com.ralvitix.app.request;

import org.codehaus.jackson.map.PropertyNamingStrategy.PropertyNamingStrategyBase;

public class CapitalizedPropertyNamingStrategy extends PropertyNamingStrategyBase {
    @Override
    public String translate(String propertyName) {
        // For example, amount becomes Amount. An empty name throws on substring.
        return propertyName.replaceAll("^\\w", propertyName.toUpperCase().substring(0, 1));
    }

}
