package w3;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function that delegates to Intrinsics.areEqual. Its single instance g is the default
 * equivalence.
 */
final class i_2$a extends kotlin.jvm.internal.Lambda implements Function2
{
    public static final i_2$a g = new i_2$a();

    i_2$a()
    {
        super(2);
    }

    @Override
    public final Boolean invoke(Object first, Object second)
    {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
