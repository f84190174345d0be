/*
 * Declares the Room database over six entity tables at schema version 1, with no schema file
 * exported. Room generates the concrete class, and DatabaseManager builds the single instance.
 * Changing any stored field changes the schema, so the version must rise with a migration, or Room
 * will not open an existing database.
 */
package com.torsavel.online.dao;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.torsavel.online.entitys.ArticleEntity;
import com.torsavel.online.entitys.CollectEntity;
import com.torsavel.online.entitys.HistoryEntity;
import com.torsavel.online.entitys.LocalityArticleEntity;
import com.torsavel.online.entitys.LocalityArticleFileEntity;
import com.torsavel.online.entitys.ReadingClockInEntity;

// ReadingClockInDao has no method here: its implementation is the hand-written ReadingClockInDao_Impl.
@Database(entities = {ArticleEntity.class, CollectEntity.class, HistoryEntity.class, LocalityArticleEntity.class,
        LocalityArticleFileEntity.class, ReadingClockInEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    // Room's generated subclass implements each abstract getter; DatabaseManager calls them on
    // demand.
    public abstract ArticleDao getArticleDao();

    public abstract CollectDao getCollectDao();

    public abstract LocalityArticleDao getLocalityArticleDao();

    public abstract LocalityArticleFileDao getLocalityArticleFileDao();
}
