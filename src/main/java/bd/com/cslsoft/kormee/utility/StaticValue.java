package bd.com.cslsoft.kormee.utility;

/**
 * Action names a list row reports to its screen. Compared with equals.
 */
public class StaticValue {
    public static final String DELETE = "delete";
    public static final String EDIT = "edit";
}
