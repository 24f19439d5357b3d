/*
 * Receives a chosen day, month and year; the boxed day may be null.
 */
package bd.com.cslsoft.kormee.view.adapters;

public interface CalendarOnSelectListener {
    public void callback(Integer day, int month, int year);
}
