/*
 * Declares the Room data-access contract for the tblMenu table: single-row insert, delete and
 * update, a bulk clear, and three reads, two of which return RxJava Singles that run their query
 * only when subscribed.
 */
package bd.com.cslsoft.kormee.data.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import bd.com.cslsoft.kormee.data.db.tables.MenuTable;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface MenuTableDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(MenuTable users);

    @Delete
    void delete(MenuTable users);

    @Update
    void update(MenuTable users);

    @Query("DELETE FROM tblMenu")
    void deleteAll();

    @Query("SELECT * FROM tblMenu")
    Single<List<MenuTable>> getAll();

    /**
     * Runs on the calling thread and returns every row whose menuTypeName matches; no match gives
     * an empty list.
     */
    @Query("SELECT * FROM  tblMenu where menuTypeName = :menuTypeName")
    List<MenuTable> getMenusByMenuType(String menuTypeName);

    @Query("SELECT * FROM  tblMenu where menuId = :menuId")
    Single<MenuTable> findMenuByMenuId(int menuId);
}
