/*
 * Starts itself as soon as it is built and waits up to timeoutMillis for its latch to be counted
 * down. If that wait runs out or is interrupted, it calls handleTimeout on the owning client and
 * records this in timedOut.
 */
package app.ads.track;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class TimeoutWatcher extends Thread {
    private final WeakReference owner;
    private final long timeoutMillis;
    final CountDownLatch latch;
    boolean timedOut;

    public TimeoutWatcher(AdClient client, long timeoutMillis) {
        this.owner = new WeakReference(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.timedOut = false;
        // Counting the latch down before the timeout ends this thread without any call to the
        // client.
        start();
    }

    /**
     * The client is held only weakly, so if it has been collected nothing is called and timedOut
     * stays false.
     */
    private final void onTimeout() {
        AdClient client = (AdClient)this.owner.get();
        if (client != null) {
            client.handleTimeout();
            this.timedOut = true;
        }
    }

    @Override
    public final void run() {
        // Unless the latch is released within the timeout, the owner is told it timed out.
        try {
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                onTimeout();
            }
        } catch (InterruptedException interruptedException) {
            onTimeout();
        }
    }
}
