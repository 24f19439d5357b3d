/*
 * Database file name and schema version used when building Room.
 */
package bd.com.cslsoft.kormee.data.db;

public class DBConfig {
    public static final String DB_NAME = "kormeedb";
    public static final int DB_VERSION = 1;
}
