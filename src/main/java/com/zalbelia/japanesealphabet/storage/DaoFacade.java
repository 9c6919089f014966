/*
 * Process-wide access point for Alphabet persistence. One lazily created instance holds the
 * DatabaseHelper set by initialize, and every save or query goes through that helper's Alphabet
 * DAO. SQL errors are printed and swallowed, so callers get nothing or an empty list rather than
 * an exception.
 */
package com.zalbelia.japanesealphabet.storage;

import android.database.sqlite.SQLiteDatabase;

import com.zalbelia.japanesealphabet.entities.Alphabet;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DaoFacade {
    private static DaoFacade instance;
    private DatabaseHelper databaseHelper;

    protected DaoFacade() {
        // Exists only to defeat instantiation.
    }

    /**
     * Creates the instance on the first call; initialize must still be called before any data
     * method, or the helper is null.
     */
    public static DaoFacade getInstance() {
        if (instance == null) {
            instance = new DaoFacade();
        }
        return instance;
    }

    public void initialize(DatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
    }


    /**
     * Runs every row in one transaction instead of committing row by row; an empty list just opens
     * and commits an empty transaction.
     */
    public void batchSaveOrUpdate(List<Alphabet> alphabets) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (Alphabet alphabet : alphabets) {
                databaseHelper.getAlphabetDao().createOrUpdate(alphabet);
            }
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Commits only if setTransactionSuccessful was reached; an SQL error on any row rolls
            // the batch back.
            db.endTransaction();
        }
    }

    public void saveOrUpdate(Alphabet alphabet) {
        try {
            databaseHelper.getAlphabetDao().createOrUpdate(alphabet);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite the parameter name, this filters on the hiragana column, not on type. True returns
     * records with hiragana true, and false returns those with hiragana false. On an SQL error the
     * empty list is returned.
     */
    public List<Alphabet> getAlphabetByType(Boolean type) {
        List<Alphabet> alphabets = new ArrayList<Alphabet>();
        try {
            alphabets = databaseHelper.getAlphabetDao().queryBuilder()
                    .where()
                    .eq("hiragana", type)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return alphabets;
    }
}
