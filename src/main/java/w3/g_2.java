package w3;

import kotlin.jvm.functions.Function2;

abstract class g_2
{
    public static final d_2 a(Function2 block)
    {
        // Wraps the block. The other constructor arguments are fixed values, not taken from the
        // caller.
        return new a_2(block, null, 0, null, 14, null);
    }
}
