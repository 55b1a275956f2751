package w3;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.internal.ChannelFlow;

/**
 * The callback flow of BuildersKt.callbackFlow. Its block sends what callbacks hand it and must end
 * in awaitClose: a block that finishes while the channel is still open for sending fails the
 * collection.
 */
final class CallbackFlowBuilder extends ChannelFlowBuilder
{
    public CallbackFlowBuilder(Function2 block, CoroutineContext context, int capacity, BufferOverflow overflow)
    {
        super(block, context, capacity, overflow);
    }

    // Each set bit of defaults (2, 4, 8) gives that argument its default value
    public CallbackFlowBuilder(Function2 block, CoroutineContext context, int capacity, BufferOverflow overflow, int defaults, DefaultConstructorMarker marker)
    {
        // With defaults 14 this gives EmptyCoroutineContext, Channel.BUFFERED and
        // BufferOverflow.SUSPEND. Bit 1 is never checked, so block is always used as given.
        this(block, (defaults & 2) != 0 ? EmptyCoroutineContext.INSTANCE : context, (defaults & 4) != 0 ? Channel.BUFFERED : capacity,
                (defaults & 8) != 0 ? BufferOverflow.SUSPEND : overflow);
    }

    @Override
    protected ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow overflow)
    {
        // The copy keeps the same block and class, so its collection is checked the same way.
        return new CallbackFlowBuilder(block, context, capacity, overflow);
    }

    @Override
    protected Object collectTo(ProducerScope scope, Continuation continuation)
    {
        // The check runs when the block has finished, at once or after it suspended
        Continuation finished = new ContinuationImpl(continuation)
        {
            @Override
            protected Object invokeSuspend(Object result)
            {
                // A failure of the block is rethrown here, before the closed check.
                ResultKt.throwOnFailure(result);
                return checkClosed(scope);
            }
        };
        // finished is resumed only if the block suspended.
        Object result = super.collectTo(scope, finished);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : checkClosed(scope);
    }

    private static Object checkClosed(ProducerScope scope)
    {
        // awaitClose returns only once the channel has closed. A block that sends and then returns
        // leaves the channel open and throws below.
        if (!scope.isClosedForSend())
        {
            throw new IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n"
                    + "Otherwise, a callback/listener may leak in case of external cancellation.");
        }
        return Unit.INSTANCE;
    }
}
