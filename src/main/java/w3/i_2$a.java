package w3;

import l3.p_2;

/**
 * Two-argument function that delegates to m3.k_2.a. Its single instance g is the default
 * equivalence.
 */
final class i_2$a extends m3.l_2 implements p_2
{
    public static final i_2$a g = new i_2$a();

    i_2$a()
    {
        super(2);
    }

    @Override
    public final Boolean g(Object first, Object second)
    {
        return m3.k_2.a(first, second);
    }
}
