package w3;

/**
 * Combines l_2, d_2 and e_2, and adds a direct setter for the held value.
 */
public interface k_2 extends l_2, d_2, e_2
{
    void setValue(Object value);
}
