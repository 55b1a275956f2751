package w3;

/**
 * Has no members of its own. i_2.a returns sources of this type without wrapping them.
 */
public interface l_2 extends d_2
{
}
