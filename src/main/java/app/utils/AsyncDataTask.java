package app.utils;

/**
 * Loading callback that does nothing once the data has been loaded.
 */
public abstract class AsyncDataTask implements DataLoader.Callback {

    /**
     * Subclasses therefore don't need to handle the loaded result themselves.
     */
    @Override
    public void setDataAfterLoading(Object result) {
        // No-op to satisfy abstract interface method
    }
}
