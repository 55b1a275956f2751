// Stand-in for Play services' BaseGmsClient as the telemetry client uses it (getService, D). With
// no Play services to bind to, the service is the one the client makes for itself.
package a2;

public abstract class c_2 {
    private Object service;

    protected abstract Object createServiceInterface();

    public final synchronized Object D() {
        if (service == null) {
            service = createServiceInterface();
        }
        return service;
    }
}
