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
import telemetry.TelemetryClient;
import w3.d_2;
import w3.e_2;
import w3.f_2;
import w3.k_2;
import w3.n_2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plain application: these fragments need none of the app's
public class LibraryFragmentsTest {
    private final List<Object> seen = new ArrayList<>();
    private final e_2 collector = (value, continuation) -> {
        seen.add(value);
        return Unit.INSTANCE;
    };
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
        k_2 state = n_2.a(1);
        state.a(collector, done);
        state.setValue(2);
        state.setValue(2);
        state.b(null, done);
        assertEquals(Arrays.asList(1, 2, null), seen);
    }

    @Test
    public void callbackFlowDeliversWhatItsBlockSendsAndNeedsAwaitClose() throws InterruptedException {
        d_2 flow = f_2.a((scope, continuation) -> {
            ProducerScope producer = (ProducerScope) scope;
            ChannelsKt.trySendBlocking(producer, "a");
            ChannelsKt.trySendBlocking(producer, "b");
            producer.close(null);
            return ProduceKt.awaitClose(producer, () -> Unit.INSTANCE, (Continuation) continuation);
        });
        collect(flow);
        assertEquals(Arrays.asList("a", "b"), seen);
        // a block that ends, here after a delay, with the channel still open
        d_2 leaking = f_2.a((scope, continuation) -> DelayKt.delay(1, (Continuation) continuation));
        assertThrows(IllegalStateException.class, () -> collect(leaking));
    }

    @Test
    public void distinctUntilChangedDropsRepeats() {
        d_2 source = (downstream, continuation) -> {
            for (Object value : Arrays.asList(1, 1, 2, 2, 1)) {
                downstream.b(value, continuation);
            }
            return Unit.INSTANCE;
        };
        d_2 distinct = f_2.b(source);
        distinct.a(collector, done);
        assertEquals(Arrays.asList(1, 2, 1), seen);
        // flows that are already distinct come back as they are
        assertSame(distinct, f_2.b(distinct));
        k_2 state = n_2.a(0);
        assertSame(state, f_2.b(state));
    }

    @Test
    public void contextElementIsFoundByItsKey() {
        CoroutineContext.Key first = new CoroutineContext.Key() { };
        CoroutineContext.Key second = new CoroutineContext.Key() { };
        AbstractContextElement a = new AbstractContextElement(first) { };
        AbstractContextElement b = new AbstractContextElement(second) { };
        CoroutineContext context = EmptyContext.instance.plus(a).plus(b);
        assertSame(a, context.get(first));
        assertSame(b, context.get(second));
        assertNull(context.minusKey(first).get(first));
    }

    @Test
    public void telemetryLogCompletesItsTask() {
        Task task = new TelemetryClient(RuntimeEnvironment.getApplication(), new TelemetryLoggingOptions()).log(new TelemetryData());
        assertTrue(task.isSuccessful());
        assertEquals(1, ShadowLog.getLogsForTag("ClientTelemetry").size());
    }

    private void collect(d_2 flow) throws InterruptedException {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> flow.a(collector, continuation));
    }
}
