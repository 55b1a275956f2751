package w3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * The flow of DistinctKt.distinctUntilChangedBy: passes a value of the upstream on only when its key
 * (keySelector) is not equivalent (areEquivalent)
 * to the key of the value passed on before it. The first value always passes.
 */
final class DistinctFlowImpl implements Flow
{
    private final Flow upstream;
    final Function1 keySelector;
    final Function2 areEquivalent;

    DistinctFlowImpl(Flow upstream, Function1 keySelector, Function2 equivalence)
    {
        this.upstream = upstream;
        this.keySelector = keySelector;
        this.areEquivalent = equivalence;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation)
    {
        // A one-element array so the lambda can update it. NULL marks that nothing has passed yet,
        // so a real null key still compares. It is fresh for each collect, so every collector
        // starts over.
        Object[] previousKey = {NullSurrogateKt.NULL};
        return upstream.collect((value, emitContinuation) -> {
            Object key = keySelector.invoke(value);
            // The earlier key is passed first and the new key second.
            if (previousKey[0] == NullSurrogateKt.NULL || !(Boolean) areEquivalent.invoke(previousKey[0], key))
            {
                // Only a value that passes updates the key, so a run of equivalent values is
                // compared with its first.
                previousKey[0] = key;
                return collector.emit(value, emitContinuation);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
