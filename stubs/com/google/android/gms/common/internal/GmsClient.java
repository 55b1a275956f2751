// Stand-in for Play services base's GmsClient as the telemetry client uses it (getService). With no
// Play services to bind to, the service is the one the client makes for itself.
package com.google.android.gms.common.internal;

public abstract class GmsClient {
    private Object service;

    protected abstract Object createServiceInterface();

    public final synchronized Object getService() {
        if (service == null) {
            service = createServiceInterface();
        }
        return service;
    }
}
