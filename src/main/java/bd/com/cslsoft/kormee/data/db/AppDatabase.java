/*
 * Provides one process-wide Room database holding the menu, menu type and department tables, with
 * DAO accessors for menus and departments. getDatabase builds it on the first call and returns
 * that same instance afterwards.
 */
package bd.com.cslsoft.kormee.data.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import bd.com.cslsoft.kormee.data.db.dao.MenuTableDao;
import bd.com.cslsoft.kormee.data.db.dao.UserDepartmentsTableDao;
import bd.com.cslsoft.kormee.data.db.tables.MenuTable;
import bd.com.cslsoft.kormee.data.db.tables.MenuTypeTable;
import bd.com.cslsoft.kormee.data.db.tables.UserDepartmentsTable;

@Database(entities = {MenuTable.class, MenuTypeTable.class, UserDepartmentsTable.class}, version = DBConfig.DB_VERSION, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile so a thread that skips the lock still sees a fully built instance.
    private static volatile AppDatabase INSTANCE;

    public abstract MenuTableDao getMenuTableDao();

    public abstract UserDepartmentsTableDao getUserDepartmentsTableDao();

    public static AppDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            //synchronized to prevent accidentally creating two instances of the database in case there are
            //multiple threads trying to access the database.
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Uses the application context so the singleton keeps no Activity alive; on a
                    // stored version other than DB_VERSION with no migration, tables are dropped
                    // and recreated, losing data.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            AppDatabase.class, DBConfig.DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
