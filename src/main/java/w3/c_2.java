package w3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/**
 * The flow of i_2.b: passes a value of the upstream on only when its key (b) is not equivalent (c)
 * to the key of the value passed on before it. The first value always passes.
 */
final class c_2 implements d_2
{
    private final d_2 upstream;
    final Function1 b;
    final Function2 c;

    c_2(d_2 upstream, Function1 keySelector, Function2 equivalence)
    {
        this.upstream = upstream;
        this.b = keySelector;
        this.c = equivalence;
    }

    @Override
    public Object a(e_2 collector, Continuation continuation)
    {
        Object[] previousKey = {NullSurrogateKt.NULL};
        return upstream.a((value, emitContinuation) -> {
            Object key = b.invoke(value);
            if (previousKey[0] == NullSurrogateKt.NULL || !(Boolean) c.invoke(previousKey[0], key))
            {
                previousKey[0] = key;
                return collector.b(value, emitContinuation);
            }
            return Unit.INSTANCE;
        }, continuation);
    }
}
