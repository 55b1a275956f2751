package w3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowKt;

abstract class h_2
{
    /**
     * Passes each value the channel receives on to the collector, until the channel closes.
     */
    public static final Object b(e_2 collector, ReceiveChannel channel, Continuation continuation)
    {
        return FlowKt.emitAll(collector::b, channel, continuation);
    }
}
