package garleto.christmasiconchanger.christmaswallapaper.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class CountdownFormatter {
    
    /**
     * Formats one unit of time between the current date and the target countdown date.
     * 
     * @param countdownDate The target date to count down to
     * @param unit The unit to calculate: 1=days, 2=hours, 3=minutes, 4=seconds
     * @return Formatted string with the value (e.g., "25" for days)
     */
    public static String formatCountdownUnit(Date countdownDate, int unit) {
        try {
            // formatter is never used in the calculation.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date currentDate = new Date();

            // Check if countdown date has passed
            if (currentDate.after(countdownDate)) {
                // Past dates show "00" instead of negative values.
                return String.format("%02d", 0);
            }

            // Calculate time difference
            long diff = countdownDate.getTime() - currentDate.getTime();
            // Peels off whole units from the remaining millis, e.g. 90,061,000 ms gives 1 day, 1
            // hour, 1 minute, 1 second. The int products stay below 2^31.
            long totalDays = diff / (24 * 60 * 60 * 1000);  
            diff -= totalDays * (24 * 60 * 60 * 1000);
            long totalHours = diff / (60 * 60 * 1000);  
            diff -= totalHours * (60 * 60 * 1000);
            long totalMinutes = diff / (60 * 1000);  
            diff -= totalMinutes * (60 * 1000);
            long totalSeconds = diff / 1000;

            // Return requested unit
            if (unit == 1) {
                // %02d pads to two digits but does not truncate, so 120 days prints "120".
                return String.format("%02d", totalDays);
            }
            if (unit == 2) {
                return String.format("%02d", totalHours);
            }
            if (unit == 3) {
                return String.format("%02d", totalMinutes);
            }
            if (unit == 4) {
                return String.format("%02d", totalSeconds);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        
        // Also the result for any unit outside 1 to 4.
        return String.format("%02d", 0);
    }
}
