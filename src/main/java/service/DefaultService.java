/*
 * Singleton service that supplies no default configuration and returns any interceptor unchanged.
 */
package service;

import ta.ServiceConfig;
import wa.Interceptor2;

public class DefaultService {
    private static final DefaultService INSTANCE = new DefaultService();

    public static DefaultService getInstance() {
        return INSTANCE;
    }

    public ServiceConfig getDefaultConfig() {
        // Always null, so callers must handle an absent default configuration.
        return null;
    }

    public Interceptor2 wrap(Interceptor2 interceptor) {
        return interceptor;
    }
}
