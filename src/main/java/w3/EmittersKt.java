package w3;

import kotlinx.coroutines.flow.FlowCollector;

abstract class EmittersKt
{
    /**
     * Does nothing with the collector, so calls through FlowKt.ensureActive have no effect.
     */
    public static final void ensureActive(FlowCollector collector)
    {
    }
}
