/*
 * Opens the app's SQLite database through ORMLite. It creates the Alphabet table when the database
 * is first made and, on a version change, drops that table and recreates it empty. getAlphabetDao
 * builds the DAO on first use and returns the same one afterwards.
 */
package com.zalbelia.japanesealphabet.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalbelia.japanesealphabet.entities.Alphabet;

import java.sql.SQLException;

/**
 * ORMLite helper over the app's database, which holds the Alphabet table.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String DATABASE_NAME = "japanese_alphabet.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, which discards every stored
     * Alphabet row.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Lazily built and then reused, so getDao runs only once per helper.
     */
    private Dao<Alphabet, Integer> alphabetDao;

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, Alphabet.class);
        } catch (SQLException e) {
            // The open-helper callbacks cannot throw the checked SQLException, so it is rethrown
            // unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument ignores errors, so a missing table does not stop the upgrade.
            TableUtils.dropTable(connectionSource, Alphabet.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Recreating through onCreate keeps the new schema identical to a fresh install's.
        onCreate(database, connectionSource);
    }

    public Dao<Alphabet, Integer> getAlphabetDao() throws SQLException {
        if (alphabetDao == null) {
            alphabetDao = getDao(Alphabet.class);
        }
        return alphabetDao;
    }
}
