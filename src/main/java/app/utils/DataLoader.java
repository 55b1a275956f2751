package app.utils;

/**
 * Work that TaskRunner runs: setUiForLoading and setDataAfterLoading on the main thread, call()
 * off it.
 */
public interface DataLoader {

    /**
     * call() returns Object, and setDataAfterLoading receives that same instance.
     */
    interface Callback {
        void setUiForLoading();

        Object call();

        void setDataAfterLoading(Object result);
    }
}
