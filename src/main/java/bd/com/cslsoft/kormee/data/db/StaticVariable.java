/*
 * Holds one mutable static string, initially empty, shared across the process.
 */
package bd.com.cslsoft.kormee.data.db;

public class StaticVariable {
    public static String test = "";
}
