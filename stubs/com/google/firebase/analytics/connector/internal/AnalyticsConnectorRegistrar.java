/*
 * Stand-in for Firebase's analytics connector registrar (not served): the connector is whatever
 * the container holds for it; with no Firebase app nothing is held.
 */
package com.google.firebase.analytics.connector.internal;

import components.ComponentContainer;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object _lambda$getComponents$0(ComponentContainer container) {
        return container == null ? null : container.get(AnalyticsConnectorRegistrar.class);
    }
}
