package w3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Combines StateFlow, Flow and FlowCollector, and adds a direct setter for the held value.
 */
public interface MutableStateFlow extends StateFlow, Flow, FlowCollector
{
    /**
     * In StateFlowImpl a value equal to the current one changes nothing.
     */
    void setValue(Object value);
}
