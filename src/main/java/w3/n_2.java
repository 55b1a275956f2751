package w3;

import kotlinx.coroutines.internal.Symbol;

public abstract class n_2
{
    /**
     * Shared sentinels that are compared by reference. o_2 stores them as its states.
     */
    private static final Symbol a = new Symbol("NONE");
    private static final Symbol b = new Symbol("PENDING");

    public static final k_2 a(Object initial)
    {
        // A null initial value is replaced by NULL before it is stored.
        if (initial == null)
        {
            initial = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
        }
        return new m_2(initial);
    }

    public static final Symbol b()
    {
        return a;
    }

    public static final Symbol c()
    {
        return b;
    }
}
