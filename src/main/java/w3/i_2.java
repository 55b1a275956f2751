package w3;

import kotlin.jvm.functions.Function2;

abstract class i_2
{
    private static final kotlin.jvm.functions.Function1 a_5 = i_2$b.g;
    private static final Function2 b_4 = i_2$a.g;

    public static final d_2 a(d_2 source)
    {
        // Sources that already implement l_2 are returned as they are, without a wrapper.
        return !(source instanceof l_2) ? b(source, a_5, b_4) : source;
    }

    private static final d_2 b(d_2 source, kotlin.jvm.functions.Function1 keySelector, Function2 equivalence)
    {
        if (source instanceof c_2)
        {
            c_2 existing = (c_2) source;
            // Compares by reference. An existing c_2 is reused only when it holds these exact
            // selector and equivalence instances.
            if (existing.b == keySelector && existing.c == equivalence)
            {
                return source;
            }
        }
        return new c_2(source, keySelector, equivalence);
    }
}
