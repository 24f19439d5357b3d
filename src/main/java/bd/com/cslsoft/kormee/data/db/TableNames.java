/*
 * Table name constants, identical to the names used in the database schema.
 */
package bd.com.cslsoft.kormee.data.db;

public class TableNames
{
    public static final String MENU_TABLE = "tblMenu";
    public static final String MENU_TYPE_TABLE = "tblMenuType";
    public static final String USER_DEPARTMENTS_TABLE = "tblUserDepartments";
}
