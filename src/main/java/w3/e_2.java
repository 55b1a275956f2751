package w3;

public interface e_2
{
    /**
     * Takes one value. The continuation lets the call suspend and resume later.
     */
    Object b(Object value, kotlin.coroutines.Continuation continuation);
}
