/*
 * Maps one of the user's departments to a Room row. Room constructs it with the four-argument
 * constructor and then sets the generated id through setId, while the @Ignore'd empty constructor
 * serves code that fills fields by setters.
 */
package bd.com.cslsoft.kormee.data.db.tables;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import bd.com.cslsoft.kormee.data.db.TableNames;

import java.io.Serializable;

/**
 * Stored department of the user (tblUserDepartments). isDefault is kept as 1 or 0.
 */
@Entity(tableName = TableNames.USER_DEPARTMENTS_TABLE)
public class UserDepartmentsTable implements Serializable {
    /**
     * This is the only key, and nothing keeps departmentId unique, so the same department can be
     * stored twice.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int id;

    @ColumnInfo(name = "departmentId")
    private String departmentId;

    @ColumnInfo(name = "departmentName")
    private String departmentName;

    @ColumnInfo(name = "isDefault")
    private boolean isDefault;

    /**
     * Stored as INTEGER, unlike MenuTable's text sequence, so ordering by it in SQLite is numeric
     * and 2 comes before 10.
     */
    @ColumnInfo(name = "sequenceNo")
    private int sequenceNo;

    @Ignore
    public UserDepartmentsTable() {
    }

    /**
     * id is left at 0, which the autoGenerate key treats as unset and replaces on insert.
     */
    public UserDepartmentsTable(String departmentId, String departmentName, boolean isDefault, int sequenceNo) {
        this.departmentId = departmentId;
        this.departmentName = departmentName;
        this.isDefault = isDefault;
        this.sequenceNo = sequenceNo;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getSequenceNo() {
        return sequenceNo;
    }

    public void setSequenceNo(int sequenceNo) {
        this.sequenceNo = sequenceNo;
    }
}
