package w3;

import Z2.q_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * _state is null when the slot is free, NONE when held with no signal, PENDING when signalled, or
 * else the suspended waiter.
 */
final class o_2 extends x3.c_2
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
    public boolean a(Object owner)
    {
        return d((m_2) owner);
    }

    @Override
    public c3.d_2[] b(Object owner)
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

    public final Object e(c3.d_2 continuation)
    {
        t3.k_2 waiter = new t3.k_2(d3.b_2.b(continuation), 1);
        waiter.z();
        // Suspends only if NONE is swapped for the waiter. If a signal has already arrived, the
        // waiter is resumed at once.
        if (!c().compareAndSet(this, n_2.b(), waiter)) {
            waiter.i(Z2.k_2.a(q_2.a));
        }
        Object result = waiter.w();
        if (result == d3.b_2.c()) {
            e3.h_2.c(continuation);
        }
        if (result == d3.b_2.c()) {
            return result;
        }
        return q_2.a;
    }

    public c3.d_2[] f(m_2 owner)
    {
        // Resets the slot to null so that d can claim it again.
        a.set(this, null);
        return x3.b_2.a;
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
                ((t3.k_2) state).i(Z2.k_2.a(q_2.a));
                return;
            }
        }
    }

    public final boolean h()
    {
        // Consumes any pending signal. The state goes back to NONE, and the method returns true
        // only if it was PENDING.
        Object andSet = a.getAndSet(this, n_2.b());
        m3.k_2.b(andSet);
        return andSet == n_2.c();
    }
}
