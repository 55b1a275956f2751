package w3;

import kotlinx.coroutines.internal.Symbol;

public abstract class StateFlowKt
{
    /**
     * Shared sentinels that are compared by reference. StateFlowSlot stores them as its states.
     */
    private static final Symbol NONE = new Symbol("NONE");
    private static final Symbol PENDING = new Symbol("PENDING");

    /**
     * Builds a StateFlowImpl. Because of the substitution below, the flow never starts out holding
     * a plain null.
     */
    public static final MutableStateFlow MutableStateFlow(Object initial)
    {
        // A null initial value is replaced by NULL before it is stored.
        if (initial == null)
        {
            initial = kotlinx.coroutines.flow.internal.NullSurrogateKt.NULL;
        }
        return new StateFlowImpl(initial);
    }

    /**
     * These accessors let StateFlowSlot compare against the one shared instance of each sentinel,
     * since the fields are private.
     */
    public static final Symbol getNone()
    {
        return NONE;
    }

    public static final Symbol getPending()
    {
        return PENDING;
    }
}
