/*
 * Declares the Room reads and writes on the CollectEntity table, keyed for lookup by article_id,
 * with a full listing sorted newest first.
 */
package com.torsavel.online.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsavel.online.entitys.CollectEntity;

import java.util.List;

@Dao
public interface CollectDao {

    /**
     * Looks the row up by article_id rather than by its own key. If several rows share that id,
     * only one of them comes back.
     */
    @Query("SELECT * FROM CollectEntity WHERE article_id = :id")
    CollectEntity query(Long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CollectEntity... entities);

    @Update
    void update(CollectEntity... entities);

    @Delete
    void delete(CollectEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<CollectEntity> entities);

    @Update
    void update(List<CollectEntity> entities);

    @Delete
    void delete(List<CollectEntity> entities);

    /**
     * Sorting by createTime DESC puts the most recent row first.
     */
    @Query("SELECT * FROM CollectEntity ORDER BY createTime DESC")
    List<CollectEntity> getAll();

}
