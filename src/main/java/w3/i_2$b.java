package w3;

/**
 * Identity key selector: it returns its argument unchanged, so the values themselves are compared.
 */
final class i_2$b extends m3.l_2 implements l3.l_2
{
    public static final i_2$b g = new i_2$b();

    i_2$b()
    {
        super(1);
    }

    @Override
    public final Object h(Object value)
    {
        return value;
    }
}
