/*
 * A collector slot for a state flow, holding its whole state in one atomically updated field: null
 * means free, the none marker taken and idle, the pending marker a value waiting, and a
 * CancellableContinuationImpl a suspended collector. allocateLocked and freeLocked switch between
 * free and taken. makePending flags a value or wakes the waiter, while takePending and
 * awaitPending consume the flag or suspend until one arrives.
 */
package w3;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

final class StateFlowSlot extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<Object>
{
    /**
     * The updater finds _state by its name, so the string must match the field.
     */
    private static final AtomicReferenceFieldUpdater stateUpdater = AtomicReferenceFieldUpdater.newUpdater(StateFlowSlot.class, Object.class, "_state");
    private volatile Object _state;

    public StateFlowSlot()
    {
    }

    public static final AtomicReferenceFieldUpdater getStateUpdater()
    {
        return stateUpdater;
    }

    @Override
    public boolean allocateLocked(Object owner)
    {
        return allocateLocked((StateFlowImpl) owner);
    }

    @Override
    public kotlin.coroutines.Continuation[] freeLocked(Object owner)
    {
        return freeLocked((StateFlowImpl) owner);
    }

    public boolean allocateLocked(StateFlowImpl owner)
    {
        // Claims the slot only when free; a taken slot returns false unchanged.
        if (stateUpdater.get(this) == null)
        {
            stateUpdater.set(this, StateFlowKt.getNone());
            return true;
        }
        return false;
    }

    public final Object awaitPending(kotlin.coroutines.Continuation continuation)
    {
        kotlinx.coroutines.CancellableContinuationImpl waiter = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        // The waiter is installed only over the none marker; if the swap fails the state is
        // already pending, so the waiter resumes at once and getResult does not suspend.
        if (!getStateUpdater().compareAndSet(this, StateFlowKt.getNone(), waiter)) {
            waiter.resumeWith(Unit.INSTANCE);
        }
        Object result = waiter.getResult();
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            kotlin.coroutines.jvm.internal.DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public kotlin.coroutines.Continuation[] freeLocked(StateFlowImpl owner)
    {
        // Resets the slot to null so that allocateLocked can claim it again.
        stateUpdater.set(this, null);
        return kotlinx.coroutines.flow.internal.AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    // Marks the state as pending, or resumes the continuation waiting in it
    public final void makePending()
    {
        // A failed compare-and-set means the state changed meanwhile, so the loop rereads it; a
        // freed slot stays untouched.
        while (true)
        {
            Object state = stateUpdater.get(this);
            if (state == null)
            {
                break;
            }
            if (state == StateFlowKt.getPending())
            {
                return;
            }
            if (state == StateFlowKt.getNone())
            {
                if (stateUpdater.compareAndSet(this, state, StateFlowKt.getPending()))
                {
                    return;
                }
            } else if (stateUpdater.compareAndSet(this, state, StateFlowKt.getNone()))
            {
                ((kotlinx.coroutines.CancellableContinuationImpl) state).resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }

    public final boolean takePending()
    {
        // The slot must be allocated: a null state makes checkNotNull throw.
        Object andSet = stateUpdater.getAndSet(this, StateFlowKt.getNone());
        kotlin.jvm.internal.Intrinsics.checkNotNull(andSet);
        return andSet == StateFlowKt.getPending();
    }
}
