package w3;

public interface d_2
{
    /**
     * The collector is passed in and receives the values. The continuation belongs to the calling
     * coroutine.
     */
    Object a(e_2 collector, kotlin.coroutines.Continuation continuation);
}
