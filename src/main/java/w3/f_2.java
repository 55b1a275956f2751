package w3;

import l3.p_2;

import v3.t_2;

/**
 * Static entry points. Each method only forwards to a package-private helper class.
 */
public abstract class f_2
{
    public static final d_2 a(p_2 block)
    {
        return g_2.a(block);
    }

    public static final d_2 b(d_2 source)
    {
        return i_2.a(source);
    }

    public static final Object c(e_2 collector, t_2 channel, c3.d_2 continuation)
    {
        return h_2.b(collector, channel, continuation);
    }

    public static final void d(e_2 collector)
    {
        j_2.a(collector);
    }
}
