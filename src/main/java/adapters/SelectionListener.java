/*
 * Callback that reports a chosen asset path, its index and a category key.
 */
package adapters;

public interface SelectionListener {
    void onSelected(String path, int index, String key);
}
