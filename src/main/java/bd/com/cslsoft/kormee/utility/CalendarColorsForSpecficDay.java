/*
 * Four independent flags telling which of the green, pink, purple and blue markers apply to one
 * calendar day.
 */
package bd.com.cslsoft.kormee.utility;

public class CalendarColorsForSpecficDay {
    public boolean isGreen;
    public boolean isPink;
    public boolean isPurple;
    public boolean isBlue;

    public CalendarColorsForSpecficDay(boolean isGreen, boolean isPink, boolean isPurple, boolean isBlue){
        this.isGreen = isGreen;
        this.isPink = isPink;
        this.isPurple = isPurple;
        this.isBlue = isBlue;
    }
}
