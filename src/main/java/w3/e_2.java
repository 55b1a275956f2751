package w3;

public interface e_2
{
    /**
     * Takes one value. The continuation lets the call suspend and resume later.
     */
    Object b(Object value, c3.d_2 continuation);
}
