/*
 * Maps one menu entry to a Room row. Room builds each row through the six-argument constructor,
 * then fills id through setId, because id is not a constructor parameter. The no-argument
 * constructor is hidden from Room by @Ignore and is left for code that fills a row through
 * setters.
 */
package bd.com.cslsoft.kormee.data.db.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import bd.com.cslsoft.kormee.data.db.TableNames;

import java.io.Serializable;

/**
 * Stored menu row (tblMenu). menuTypeName holds a MenuType value; id is assigned by SQLite on
 * insert when left at 0.
 */
@Entity(tableName = TableNames.MENU_TABLE)
public class MenuTable implements Serializable {
    /**
     * With autoGenerate, an insert of a row whose id is 0 gets the next rowid. A nonzero id is
     * written as given, so an id already in the table collides with that row.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "menuTypeId")
    private String menuTypeId;

    @ColumnInfo(name = "menuTypeName")
    private String menuTypeName;

    @ColumnInfo(name = "menuId")
    private String menuId;

    @ColumnInfo(name = "menuName")
    private String menuName;

    /**
     * Kept as TEXT, so any ordering by this column in SQLite compares text, and "10" sorts before
     * "2".
     */
    @ColumnInfo(name = "menuSequenceNo")
    private String menuSequenceNo;

    @ColumnInfo(name = "menuPermission")
    private String menuPermission;

    @Ignore
    public MenuTable() {
    }

    /**
     * Every value is stored as given, nulls included. id is left at 0, which the autoGenerate key
     * treats as unset.
     */
    public MenuTable(String menuTypeId, String menuTypeName, String menuId, String menuName, String menuSequenceNo, String menuPermission) {
        this.menuTypeId = menuTypeId;
        this.menuTypeName = menuTypeName;
        this.menuId = menuId;
        this.menuName = menuName;
        this.menuSequenceNo = menuSequenceNo;
        this.menuPermission = menuPermission;
    }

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
}
