/*
 * Wraps block in a CallbackFlowBuilder; mask 14 defaults its context, capacity and overflow.
 */
package w3;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.Flow;

abstract class BuildersKt
{
    public static final Flow callbackFlow(Function2 block)
    {
        return new CallbackFlowBuilder(block, null, 0, null, 14, null);
    }
}
