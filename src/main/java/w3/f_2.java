package w3;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;

/**
 * Static entry points. Each method only forwards to a package-private helper class.
 */
public abstract class f_2
{
    public static final d_2 a(Function2 block)
    {
        return g_2.a(block);
    }

    public static final d_2 b(d_2 source)
    {
        return i_2.a(source);
    }

    public static final Object c(e_2 collector, ReceiveChannel channel, kotlin.coroutines.Continuation continuation)
    {
        return h_2.b(collector, channel, continuation);
    }

    public static final void d(e_2 collector)
    {
        j_2.a(collector);
    }
}
