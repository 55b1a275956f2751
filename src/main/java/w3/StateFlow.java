package w3;

import kotlinx.coroutines.flow.Flow;

/**
 * Has no members of its own. DistinctKt.distinctUntilChanged returns sources of this type without
 * wrapping them.
 */
public interface StateFlow extends Flow
{
}
