/*
 * Process-wide holder that lazily stores the shared DefaultService in an atomic reference on first
 * request.
 */
package service;

import java.util.concurrent.atomic.AtomicReference;

public final class ServiceHolder {

    private static final ServiceHolder INSTANCE = new ServiceHolder();

    private final AtomicReference<DefaultService> service = new AtomicReference<>();

    ServiceHolder() {
    }

    public static ServiceHolder getInstance() {
        return INSTANCE;
    }

    public DefaultService getService() {
        if (this.service.get() == null) {
            // If racing threads both see null, compareAndSet keeps the first stored value, so
            // every caller reads one instance.
            this.service.compareAndSet(null, DefaultService.getInstance());
        }
        return this.service.get();
    }
}
