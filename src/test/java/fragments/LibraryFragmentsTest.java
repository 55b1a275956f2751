/*
 * Robolectric tests of library code bundled in the app. They cover a MutableStateFlow built by
 * StateFlowKt, callbackFlow and distinctUntilChanged from w3.FlowKt, coroutine context elements,
 * and TelemetryClient logging. Flows are collected either directly with the do-nothing done
 * continuation or inside runBlocking through collect. Each value reaches the shared collector,
 * which appends it to seen.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;
import com.google.android.gms.tasks.Task;
import coroutines.AbstractContextElement;
import coroutines.EmptyContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import telemetry.TelemetryClient;
import w3.FlowKt;
import w3.MutableStateFlow;
import w3.StateFlowKt;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plain application: these fragments need none of the app's
public class LibraryFragmentsTest {
    private final List<Object> seen = new ArrayList<>();
    /**
     * Appends each value and returns Unit at once, so emitting to this collector never suspends.
     */
    private final FlowCollector collector = (value, continuation) -> {
        seen.add(value);
        return Unit.INSTANCE;
    };
    /**
     * A continuation passed wherever a suspend call needs one. It runs in EmptyCoroutineContext
     * and ignores whatever result it is resumed with.
     */
    private final Continuation<Object> done = new Continuation<Object>() {
        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
        }
    };

    @Test
    public void stateFlowCollectorSeesEachChange() {
        MutableStateFlow state = StateFlowKt.MutableStateFlow(1);
        // Collecting hands over the current value 1 first. The later changes are expected in seen
        // without any further collect call.
        state.collect(collector, done);
        state.setValue(2);
        // Setting 2 again equals the current value, so no second 2 appears in seen. The emitted
        // null reaches the collector as null.
        state.setValue(2);
        state.emit(null, done);
        assertEquals(Arrays.asList(1, 2, null), seen);
    }

    @Test
    public void callbackFlowDeliversWhatItsBlockSendsAndNeedsAwaitClose() throws InterruptedException {
        // The block sends two values, closes the channel and then suspends in awaitClose, whose
        // lambda here does nothing.
        Flow flow = FlowKt.callbackFlow((scope, continuation) -> {
            ProducerScope producer = (ProducerScope) scope;
            // trySendBlocking blocks until the channel takes each value instead of failing on a
            // full buffer.
            ChannelsKt.trySendBlocking(producer, "a");
            ChannelsKt.trySendBlocking(producer, "b");
            producer.close(null);
            return ProduceKt.awaitClose(producer, () -> Unit.INSTANCE, (Continuation) continuation);
        });
        collect(flow);
        assertEquals(Arrays.asList("a", "b"), seen);
        // a block that ends, here after a delay, with the channel still open
        Flow leaking = FlowKt.callbackFlow((scope, continuation) -> DelayKt.delay(1, (Continuation) continuation));
        // Collecting that flow through runBlocking rethrows the IllegalStateException that
        // callbackFlow raises when its block returns with the channel open.
        assertThrows(IllegalStateException.class, () -> collect(leaking));
    }

    @Test
    public void distinctUntilChangedDropsRepeats() {
        Flow source = (downstream, continuation) -> {
            for (Object value : Arrays.asList(1, 1, 2, 2, 1)) {
                downstream.emit(value, continuation);
            }
            return Unit.INSTANCE;
        };
        // Only neighbouring repeats are dropped, so 1, 1, 2, 2, 1 becomes 1, 2, 1 and the final 1
        // is kept.
        Flow distinct = FlowKt.distinctUntilChanged(source);
        distinct.collect(collector, done);
        assertEquals(Arrays.asList(1, 2, 1), seen);
        // flows that are already distinct come back as they are
        assertSame(distinct, FlowKt.distinctUntilChanged(distinct));
        MutableStateFlow state = StateFlowKt.MutableStateFlow(0);
        assertSame(state, FlowKt.distinctUntilChanged(state));
    }

    @Test
    public void contextElementIsFoundByItsKey() {
        CoroutineContext.Key first = new CoroutineContext.Key() { };
        CoroutineContext.Key second = new CoroutineContext.Key() { };
        AbstractContextElement a = new AbstractContextElement(first) { };
        AbstractContextElement b = new AbstractContextElement(second) { };
        // plus adds each element under its own key. get finds an element by that key, and minusKey
        // drops only the element stored under the given key.
        CoroutineContext context = EmptyContext.instance.plus(a).plus(b);
        assertSame(a, context.get(first));
        assertSame(b, context.get(second));
        assertNull(context.minusKey(first).get(first));
    }

    @Test
    public void telemetryLogCompletesItsTask() {
        Task task = new TelemetryClient(RuntimeEnvironment.getApplication(), new TelemetryLoggingOptions()).log(new TelemetryData());
        // log returns a task that has already completed successfully, and it writes one entry
        // under the ClientTelemetry tag.
        assertTrue(task.isSuccessful());
        assertEquals(1, ShadowLog.getLogsForTag("ClientTelemetry").size());
    }

    private void collect(Flow flow) throws InterruptedException {
        // runBlocking holds the test thread until collection ends and rethrows any failure from
        // it, which is what assertThrows observes.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> flow.collect(collector, continuation));
    }
}
