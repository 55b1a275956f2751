/*
 * setValue and emit swap the held value under the instance lock, then mark each allocated slot
 * pending; each collect call runs a Collection loop that reads the value, emits it if it differs
 * from the last one emitted, then takes or awaits its slot's pending mark.
 */
package w3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * The state flow of StateFlowKt.MutableStateFlow. It holds one value (null as NULL). A collector
 * gets the value it finds and then each change, equal values skipped; between changes it waits in
 * its StateFlowSlot.
 */
final class StateFlowImpl extends AbstractSharedFlow<StateFlowSlot> implements MutableStateFlow
{
    /**
     * Volatile because Collection reads it without taking the lock.
     */
    private volatile Object state;

    StateFlowImpl(Object initial)
    {
        state = initial;
    }

    @Override
    public void setValue(Object value)
    {
        // Null becomes the NULL surrogate so the equals check below needs no null case.
        Object newState = value == null ? NullSurrogateKt.NULL : value;
        StateFlowSlot[] slots;
        synchronized (this)
        {
            // An equal value changes nothing and wakes no collector, so setting 5 twice emits 5
            // once.
            if (state.equals(newState))
            {
                return;
            }
            state = newState;
            slots = getSlots();
        }
        // Collectors are woken outside the lock
        if (slots != null)
        {
            for (StateFlowSlot slot : slots)
            {
                if (slot != null)
                {
                    slot.makePending();
                }
            }
        }
    }

    @Override
    public Object emit(Object value, Continuation continuation)
    {
        setValue(value);
        // emit never suspends.
        return Unit.INSTANCE;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation)
    {
        // The Collection is also the continuation given to emit and awaitPending, so each resume
        // re-enters invokeSuspend.
        return new Collection(collector, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected StateFlowSlot createSlot()
    {
        return new StateFlowSlot();
    }

    @Override
    protected StateFlowSlot[] createSlotArray(int size)
    {
        return new StateFlowSlot[size];
    }

    /**
     * The collect loop. It never ends by itself; when a suspended emit or wait resumes it, it goes
     * on where it stopped. Cancellation ends it and frees the slot.
     */
    private final class Collection extends ContinuationImpl
    {
        private final FlowCollector collector;
        private StateFlowSlot slot;
        /**
         * Null before the first emit, so the first value read always goes out.
         */
        private Object emitted;
        /**
         * Set before emitting, so a resume after a suspended emit skips straight to the slot wait.
         */
        private boolean waiting;

        Collection(FlowCollector collector, Continuation completion)
        {
            super(completion);
            this.collector = collector;
        }

        @Override
        protected Object invokeSuspend(Object result)
        {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            try
            {
                ResultKt.throwOnFailure(result);
                if (slot == null)
                {
                    // Allocated once; a later resume reuses the same slot.
                    slot = allocateSlot();
                }
                while (true)
                {
                    if (!waiting)
                    {
                        Object newState = state;
                        // Cancellation throws here, reaching the catch that frees the slot.
                        JobKt.ensureActive(getContext());
                        waiting = true;
                        if (emitted == null || !emitted.equals(newState))
                        {
                            emitted = newState;
                            if (collector.emit(NullSurrogateKt.NULL.unbox(newState), this) == suspended)
                            {
                                return suspended;
                            }
                        }
                    }
                    waiting = false;
                    // If takePending returns true the loop reads state again at once; otherwise
                    // awaitPending may suspend the loop.
                    if (!slot.takePending() && slot.awaitPending(this) == suspended)
                    {
                        return suspended;
                    }
                }
            }
            catch (Throwable e)
            {
                if (slot != null)
                {
                    // Returns the slot before rethrowing any failure, cancellation included.
                    freeSlot(slot);
                }
                throw e;
            }
        }
    }
}
