/*
 * Opens the app's local SQLite database through ORMLite and creates one table for each of the two
 * bean classes. Any schema version change drops both tables and creates them again, so stored rows
 * do not survive an upgrade.
 */
package com.telvafen.servicepersonal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.telvafen.servicepersonal.bean.AddOutsidePeopleBean;
import com.telvafen.servicepersonal.bean.SearchInsideStaffBean;

import java.sql.SQLException;

/**
 * 本地数据库：同事搜索记录、外部人员
 */
public class MaDbHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "servicepersonal.db";
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing installs.
     */
    private static final int DATABASE_VERSION = 1;

    public MaDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // createTableIfNotExists leaves existing tables as they are. A SQLException is
            // rethrown unchecked, so opening the database fails.
            TableUtils.createTableIfNotExists(connectionSource, SearchInsideStaffBean.class);
            TableUtils.createTableIfNotExists(connectionSource, AddOutsidePeopleBean.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Passing true ignores errors, so a missing table does not stop the drop. onCreate
            // then recreates both tables empty.
            TableUtils.dropTable(connectionSource, SearchInsideStaffBean.class, true);
            TableUtils.dropTable(connectionSource, AddOutsidePeopleBean.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
