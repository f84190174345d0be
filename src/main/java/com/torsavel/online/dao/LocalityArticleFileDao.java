/*
 * Declares the Room reads and writes on the LocalityArticleFileEntity table, with lookups by name
 * and a listing of all rows, newest first.
 */
package com.torsavel.online.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsavel.online.entitys.LocalityArticleFileEntity;

import java.util.List;

@Dao
public interface LocalityArticleFileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalityArticleFileEntity... entities);

    @Update
    void update(LocalityArticleFileEntity... entities);

    @Delete
    void delete(LocalityArticleFileEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LocalityArticleFileEntity> entities);

    @Update
    void update(List<LocalityArticleFileEntity> entities);

    @Delete
    void delete(List<LocalityArticleFileEntity> entities);

    /**
     * Uses the same WHERE clause as getListByName but returns at most one row. If several rows
     * share the name, only one is returned.
     */
    @Query("SELECT * FROM LocalityArticleFileEntity WHERE name = :name")
    LocalityArticleFileEntity getByName(String name);

    /**
     * Returns every row with this name, so callers can see whether the name occurs more than once.
     */
    @Query("SELECT * FROM LocalityArticleFileEntity WHERE name = :name")
    List<LocalityArticleFileEntity> getListByName(String name);

    @Query("SELECT * FROM LocalityArticleFileEntity ORDER BY createTime DESC")
    List<LocalityArticleFileEntity> getAll();

}
