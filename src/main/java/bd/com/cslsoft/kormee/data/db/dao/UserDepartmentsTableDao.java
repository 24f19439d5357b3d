/*
 * Declares the Room data-access contract for tblUserDepartments: single-row writes, a bulk clear,
 * and reads of all rows, of rows by their isDefault flag and of one row by departmentId. Only
 * getAll is deferred into an RxJava Single; the other reads run on the calling thread.
 */
package bd.com.cslsoft.kormee.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface UserDepartmentsTableDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserDepartmentsTable users);

    @Delete
    void delete(UserDepartmentsTable users);

    @Update
    void update(UserDepartmentsTable users);

    @Query("DELETE FROM tblUserDepartments")
    void deleteAll();

    @Query("SELECT * FROM tblUserDepartments")
    Single<List<UserDepartmentsTable>> getAll();

    /**
     * Same rows as getDepartmentsByDefault(true), because true is stored as 1.
     */
    @Query("SELECT * FROM tblUserDepartments where isDefault = 1")
    List<UserDepartmentsTable> getAllDefaultDepartments();

    @Query("SELECT * FROM  tblUserDepartments where isDefault = :value")
    List<UserDepartmentsTable> getDepartmentsByDefault(boolean value);

    /**
     * Returns null rather than throwing when no department matches.
     */
    @Query("SELECT * FROM  tblUserDepartments where departmentId = :departmentId")
    UserDepartmentsTable findDepartmentById(String departmentId);
}
