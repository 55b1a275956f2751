/*
 * A channel flow whose producer is the stored block: collectTo runs it with the producer scope and
 * the caller's continuation and passes a suspension back up.
 */
package w3;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ProducerScope;

abstract class ChannelFlowBuilder extends kotlinx.coroutines.flow.internal.ChannelFlow
{
    /**
     * Invoked with the ProducerScope and the collector's continuation.
     */
    final Function2 block;

    /**
     * Context, capacity and overflow go to ChannelFlow, which handles buffering.
     */
    public ChannelFlowBuilder(Function2 block, kotlin.coroutines.CoroutineContext context, int capacity, kotlinx.coroutines.channels.BufferOverflow overflow) {
        super(context, capacity, overflow);
        this.block = block;
    }

    @Override
    protected Object collectTo(ProducerScope scope, kotlin.coroutines.Continuation continuation) {
        Object result = block.invoke(scope, continuation);
        // Hand the suspension marker back, otherwise finish with the unit value
        if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED())
        {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String toString()
    {
        return "block[" + block + "] -> " + super.toString();
    }
}
