/*
 * Public entry point of the package: each method forwards its arguments unchanged to the
 * same-named method of a package-private helper class.
 */
package w3;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public abstract class FlowKt
{
    public static final Flow callbackFlow(Function2 block)
    {
        return BuildersKt.callbackFlow(block);
    }

    public static final Flow distinctUntilChanged(Flow source)
    {
        return DistinctKt.distinctUntilChanged(source);
    }

    public static final Object emitAll(FlowCollector collector, ReceiveChannel channel, kotlin.coroutines.Continuation continuation)
    {
        return ChannelsKt.emitAll(collector, channel, continuation);
    }

    public static final void ensureActive(FlowCollector collector)
    {
        // EmittersKt.ensureActive has an empty body, so this call does nothing.
        EmittersKt.ensureActive(collector);
    }
}
