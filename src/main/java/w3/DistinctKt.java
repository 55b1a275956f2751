package w3;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

abstract class DistinctKt
{
    /**
     * Shared single instances: the reuse check below compares by reference, so these exact
     * instances must be passed.
     */
    private static final kotlin.jvm.functions.Function1 defaultKeySelector = DefaultKeySelector.INSTANCE;
    private static final Function2 defaultAreEquivalent = DefaultAreEquivalent.INSTANCE;

    public static final Flow distinctUntilChanged(Flow source)
    {
        // Sources that already implement StateFlow are returned as they are, without a wrapper.
        return !(source instanceof StateFlow) ? distinctUntilChangedBy(source, defaultKeySelector, defaultAreEquivalent) : source;
    }

    private static final Flow distinctUntilChangedBy(Flow source, kotlin.jvm.functions.Function1 keySelector, Function2 equivalence)
    {
        // Applying distinctUntilChanged to a flow it already made returns that flow, not a second
        // wrapper.
        if (source instanceof DistinctFlowImpl)
        {
            DistinctFlowImpl existing = (DistinctFlowImpl) source;
            // Compares by reference. An existing DistinctFlowImpl is reused only when it holds these
            // exact selector and equivalence instances.
            if (existing.keySelector == keySelector && existing.areEquivalent == equivalence)
            {
                return source;
            }
        }
        return new DistinctFlowImpl(source, keySelector, equivalence);
    }

    /**
     * Two-argument function that delegates to Intrinsics.areEqual. Its single instance INSTANCE is the
     * default equivalence.
     */
    static final class DefaultAreEquivalent extends kotlin.jvm.internal.Lambda implements Function2
    {
        public static final DefaultAreEquivalent INSTANCE = new DefaultAreEquivalent();

        DefaultAreEquivalent()
        {
            // The argument is the lambda's arity.
            super(2);
        }

        @Override
        public final Boolean invoke(Object first, Object second)
        {
            // Two nulls count as equal; otherwise first.equals(second) decides.
            return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
        }
    }

    /**
     * Identity key selector: it returns its argument unchanged, so the values themselves are compared.
     */
    static final class DefaultKeySelector extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
    {
        public static final DefaultKeySelector INSTANCE = new DefaultKeySelector();

        DefaultKeySelector()
        {
            super(1);
        }

        @Override
        public final Object invoke(Object value)
        {
            return value;
        }
    }
}
