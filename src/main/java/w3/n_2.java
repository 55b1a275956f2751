package w3;

import y3.F_2;

public abstract class n_2
{
    /**
     * Shared sentinels that are compared by reference. o_2 stores them as its states.
     */
    private static final F_2 a = new F_2("NONE");
    private static final F_2 b = new F_2("PENDING");

    public static final k_2 a(Object initial)
    {
        // A null initial value is replaced by x3.h_2.a before it is stored.
        if (initial == null)
        {
            initial = x3.h_2.a;
        }
        return new m_2(initial);
    }

    public static final F_2 b()
    {
        return a;
    }

    public static final F_2 c()
    {
        return b;
    }
}
