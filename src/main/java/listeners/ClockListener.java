/*
 * Reports a clock click by position, with a detailed flag.
 */
package listeners;

public interface ClockListener {
    void onClockClicked(boolean detailed, int position);
}
