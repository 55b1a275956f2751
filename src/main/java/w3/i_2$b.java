package w3;

/**
 * Identity key selector: it returns its argument unchanged, so the values themselves are compared.
 */
final class i_2$b extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1
{
    public static final i_2$b g = new i_2$b();

    i_2$b()
    {
        super(1);
    }

    @Override
    public final Object invoke(Object value)
    {
        return value;
    }
}
