/*
 * Application subclass whose onCreate prepares app-wide storage before any activity or service is
 * created. It creates the external folders, opens the SQLite helper, and hands that helper to the
 * DaoFacade singleton, which needs it for every query.
 */
package com.zalbelia.japanesealphabet.context;

import android.app.Application;

import com.zalbelia.japanesealphabet.storage.DaoFacade;
import com.zalbelia.japanesealphabet.storage.DatabaseHelper;
import com.zalbelia.japanesealphabet.utils.FileManager;

public class JapaneseAlphabetApplication extends Application {
    private DatabaseHelper databaseHelper;

    @Override
    public void onCreate() {
        super.onCreate();

        FileManager.initializeFileManager(this);
        databaseHelper = new DatabaseHelper(this);
        DaoFacade.getInstance().initialize(databaseHelper);
    }

    public DatabaseHelper getDatabaseHelper() {
        return databaseHelper;
    }
}
