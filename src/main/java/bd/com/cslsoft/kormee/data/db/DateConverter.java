package bd.com.cslsoft.kormee.data.db;

import androidx.room.TypeConverter;

import java.util.Date;

/*
Converter to convert the Date type into a Long type that Room recognizes
and persists automatically
*/
public class DateConverter {
    /**
     * Null maps to null both ways, and values are epoch milliseconds.
     */
    @TypeConverter
    public static Date toDate(Long timestamp) {
        return timestamp == null ? null : new Date(timestamp);
    }

    /**
     * Date.getTime gives milliseconds, matching toDate's input.
     */
    @TypeConverter
    public static Long toTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
