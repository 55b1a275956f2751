package w3;

import kotlin.Unit;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * _state is null when the slot is free, NONE when held with no signal, PENDING when signalled, or
 * else the suspended waiter.
 */
final class o_2 extends kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot<Object>
{
    private static final AtomicReferenceFieldUpdater a = AtomicReferenceFieldUpdater.newUpdater(o_2.class, Object.class, "_state");
    private volatile Object _state;

    public o_2()
    {
    }

    public static final AtomicReferenceFieldUpdater c()
    {
        return a;
    }

    @Override
    public boolean allocateLocked(Object owner)
    {
        return d((m_2) owner);
    }

    @Override
    public kotlin.coroutines.Continuation[] freeLocked(Object owner)
    {
        return f((m_2) owner);
    }

    public boolean d(m_2 owner)
    {
        // Only a free slot can be claimed. Claiming moves it from null to NONE.
        if (a.get(this) == null)
        {
            a.set(this, n_2.b());
            return true;
        }
        return false;
    }

    public final Object e(kotlin.coroutines.Continuation continuation)
    {
        kotlinx.coroutines.CancellableContinuationImpl waiter = new kotlinx.coroutines.CancellableContinuationImpl(kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation), 1);
        waiter.initCancellability();
        // Suspends only if NONE is swapped for the waiter. If a signal has already arrived, the
        // waiter is resumed at once.
        if (!c().compareAndSet(this, n_2.b(), waiter)) {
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

    public kotlin.coroutines.Continuation[] f(m_2 owner)
    {
        // Resets the slot to null so that d can claim it again.
        a.set(this, null);
        return kotlinx.coroutines.flow.internal.AbstractSharedFlowKt.EMPTY_RESUMES;
    }

    // Marks the state as pending, or resumes the continuation waiting in it
    public final void g()
    {
        // Retries until a compareAndSet succeeds, because another thread may change the state
        // between the read and the swap.
        while (true)
        {
            Object state = a.get(this);
            if (state == null)
            {
                break;
            }
            if (state == n_2.c())
            {
                return;
            }
            if (state == n_2.b())
            {
                if (a.compareAndSet(this, state, n_2.c()))
                {
                    return;
                }
            } else if (a.compareAndSet(this, state, n_2.b()))
            {
                ((kotlinx.coroutines.CancellableContinuationImpl) state).resumeWith(Unit.INSTANCE);
                return;
            }
        }
    }

    public final boolean h()
    {
        // Consumes any pending signal. The state goes back to NONE, and the method returns true
        // only if it was PENDING.
        Object andSet = a.getAndSet(this, n_2.b());
        kotlin.jvm.internal.Intrinsics.checkNotNull(andSet);
        return andSet == n_2.c();
    }
}
