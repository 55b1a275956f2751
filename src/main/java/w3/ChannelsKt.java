package w3;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;

abstract class ChannelsKt
{
    /**
     * Passes each value the channel receives on to the collector, until the channel closes.
     */
    public static final Object emitAll(FlowCollector collector, ReceiveChannel channel, Continuation continuation)
    {
        // Forwards to the kotlinx FlowKt, not to w3.FlowKt, which would call back into this
        // method.
        return kotlinx.coroutines.flow.FlowKt.emitAll(collector, channel, continuation);
    }
}
