package w3;

import Z2.q_2;

import l3.p_2;

import v3.r_2;

abstract class b_2 extends x3.d_2
{
    private final p_2 d;

    public b_2(p_2 block, c3.g_2 context, int capacity, v3.a_2 overflow) {
        super(context, capacity, overflow);
        this.d = block;
    }

    /**
     * Runs the stored block in the given scope. Any result other than the suspension marker is
     * dropped, so callers only see suspension or the unit value.
     */
    @Override
    protected Object d(r_2 scope, c3.d_2 continuation) {
        Object result = d.g(scope, continuation);
        // Hand the suspension marker back, otherwise finish with the unit value
        if (result == d3.b_2.c())
        {
            return result;
        }
        return q_2.a;
    }

    @Override
    public String toString()
    {
        return "block[" + d + "] -> " + super.toString();
    }
}
