package w3;

abstract class j_2
{
    /**
     * Does nothing with the collector, so calls through f_2.d have no effect.
     */
    public static final void a(e_2 collector)
    {
    }
}
