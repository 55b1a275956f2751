/*
 * Robolectric test of TimeoutWatcher with two watchers. One is released through its latch well
 * inside a 60-second timeout. The other gets 1 ms and is never released. Only the second is
 * expected to time out and unbind its client's connection.
 */
package app.ads.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plain application: these fragments need none of the app's
public class TimeoutWatcherTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The late client's connection is kept in a field so that the unbound list can be compared
     * with it. The on-time client gets a connection of its own so the two can be told apart.
     */
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
    // held here: the watchers hold their clients only weakly
    private final AdClient late = new AdClient(app, connection);
    private final AdClient onTime = new AdClient(app, new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    });

    @Test
    public void watcherUnbindsItsClientOnlyWhenTheTimeoutPasses() throws InterruptedException {
        TimeoutWatcher released = new TimeoutWatcher(onTime, 60000);
        // Counting the latch down before join lets this watcher end without waiting out its
        // timeout. Join then makes sure timedOut is read only after the watcher has ended.
        released.latch.countDown();
        released.join();
        // This latch is never counted down, so the 1 ms wait runs out at once.
        TimeoutWatcher watcher = new TimeoutWatcher(late, 1);
        watcher.join();
        assertFalse(released.timedOut);
        assertTrue(watcher.timedOut);
        // The single entry shows that only the timed-out watcher unbound, and that it unbound the
        // late client's connection.
        assertEquals(Collections.singletonList(connection), shadowOf(app).getUnboundServiceConnections());
    }
}
