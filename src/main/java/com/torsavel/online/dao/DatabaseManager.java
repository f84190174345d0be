/*
 * Keeps one database per process, opened lazily by the first getInstance call, and hands out its
 * DAOs. Four getters ask the database each time, while the clock-in DAO is built once in the
 * constructor and reused.
 */
package com.torsavel.online.dao;

import android.content.Context;

import androidx.room.Room;

public class DatabaseManager {
    /**
     * Marked volatile so that a thread skipping the lock in getInstance sees a fully built
     * manager, not a half-constructed one.
     */
    private static volatile DatabaseManager instance;
    private final AppDatabase db;
    private final ReadingClockInDao readingClockInDao;

    /**
     * Room is given the application context, so the process-wide database never holds on to the
     * caller's screen.
     */
    private DatabaseManager(Context context) {
        // several screens query on the main thread
        db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "reading.db")
                .allowMainThreadQueries()
                .build();
        readingClockInDao = new ReadingClockInDao_Impl(db);
    }

    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // This is checked again inside the lock because two threads may both pass the
                // first test; only the first to enter builds the database, and a later call's
                // context is ignored.
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    public ArticleDao getArticleDao() {
        return db.getArticleDao();
    }

    public CollectDao getCollectDao() {
        return db.getCollectDao();
    }

    public LocalityArticleDao getLocalityArticleDao() {
        return db.getLocalityArticleDao();
    }

    public LocalityArticleFileDao getLocalityArticleFileDao() {
        return db.getLocalityArticleFileDao();
    }

    public ReadingClockInDao getReadingClockInDao() {
        return readingClockInDao;
    }
}
