package w3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.internal.AbstractSharedFlow;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * The state flow of n_2.a. It holds one value (null as NULL). A collector gets the value it finds
 * and then each change, equal values skipped; between changes it waits in its o_2 slot.
 */
final class m_2 extends AbstractSharedFlow<o_2> implements k_2
{
    private volatile Object state;

    m_2(Object initial)
    {
        state = initial;
    }

    @Override
    public void setValue(Object value)
    {
        Object newState = value == null ? NullSurrogateKt.NULL : value;
        o_2[] slots;
        synchronized (this)
        {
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
            for (o_2 slot : slots)
            {
                if (slot != null)
                {
                    slot.g();
                }
            }
        }
    }

    @Override
    public Object b(Object value, Continuation continuation)
    {
        setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object a(e_2 collector, Continuation continuation)
    {
        return new Collection(collector, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected o_2 createSlot()
    {
        return new o_2();
    }

    @Override
    protected o_2[] createSlotArray(int size)
    {
        return new o_2[size];
    }

    /**
     * The collect loop. It never ends by itself; when a suspended emit or wait resumes it, it goes
     * on where it stopped. Cancellation ends it and frees the slot.
     */
    private final class Collection extends ContinuationImpl
    {
        private final e_2 collector;
        private o_2 slot;
        private Object emitted;
        private boolean waiting;

        Collection(e_2 collector, Continuation completion)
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
                    slot = allocateSlot();
                }
                while (true)
                {
                    if (!waiting)
                    {
                        Object newState = state;
                        JobKt.ensureActive(getContext());
                        waiting = true;
                        if (emitted == null || !emitted.equals(newState))
                        {
                            emitted = newState;
                            if (collector.b(NullSurrogateKt.NULL.unbox(newState), this) == suspended)
                            {
                                return suspended;
                            }
                        }
                    }
                    waiting = false;
                    if (!slot.h() && slot.e(this) == suspended)
                    {
                        return suspended;
                    }
                }
            }
            catch (Throwable e)
            {
                if (slot != null)
                {
                    freeSlot(slot);
                }
                throw e;
            }
        }
    }
}
