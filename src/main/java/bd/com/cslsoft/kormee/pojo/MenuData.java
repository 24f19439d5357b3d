/*
 * A mutable record of one menu entry, an int id plus six String fields, each set and read through
 * a plain accessor. Its toString prints every field, so a whole entry can be logged in one line.
 */
package bd.com.cslsoft.kormee.pojo;

/**
 * One menu entry as the app passes it between the web reply, the mapper and the stored
 * MenuTable rows. menuTypeName holds a MenuType value; menuPermission is "1" when granted.
 */
public class MenuData {
    /**
     * The only int field, so it starts at 0 until set, while the String fields start null.
     */
    private int id;
    private String menuTypeId;
    private String menuTypeName;
    private String menuId;
    private String menuName;
    /**
     * Kept as text, so comparing two values as strings puts "10" before "9"; parse them first when
     * a numeric order is needed.
     */
    private String menuSequenceNo;
    /**
     * Stored exactly as given and never turned into a boolean here, so callers compare the text
     * themselves.
     */
    private String menuPermission;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMenuTypeId() {
        return menuTypeId;
    }

    public void setMenuTypeId(String menuTypeId) {
        this.menuTypeId = menuTypeId;
    }

    public String getMenuTypeName() {
        return menuTypeName;
    }

    public void setMenuTypeName(String menuTypeName) {
        this.menuTypeName = menuTypeName;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuSequenceNo() {
        return menuSequenceNo;
    }

    public void setMenuSequenceNo(String menuSequenceNo) {
        this.menuSequenceNo = menuSequenceNo;
    }

    public String getMenuPermission() {
        return menuPermission;
    }

    public void setMenuPermission(String menuPermission) {
        this.menuPermission = menuPermission;
    }

    @Override
    public String toString() {
        // Each String field is wrapped in single quotes and id is not, so an entry with id 3 and
        // nothing else set prints as MenuData{id=3, menuTypeId='null', ...}, and an empty field
        // shows as ''.
        return "MenuData{" +
                "id=" + id +
                ", menuTypeId='" + menuTypeId + '\'' +
                ", menuTypeName='" + menuTypeName + '\'' +
                ", menuId='" + menuId + '\'' +
                ", menuName='" + menuName + '\'' +
                ", menuSequenceNo='" + menuSequenceNo + '\'' +
                ", menuPermission='" + menuPermission + '\'' +
                '}';
    }
}
