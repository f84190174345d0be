/*
 * Declares the Room writes on the HistoryEntity table and a single read that returns every row,
 * newest first.
 */
package com.torsavel.online.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsavel.online.entitys.HistoryEntity;

import java.util.List;

@Dao
public interface HistoryDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntity... entities);

    @Update
    void update(HistoryEntity... entities);

    @Delete
    void delete(HistoryEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HistoryEntity> entities);

    @Update
    void update(List<HistoryEntity> entities);

    @Delete
    void delete(List<HistoryEntity> entities);

    /**
     * There is no filter and no limit, so every stored row is loaded into the list.
     */
    @Query("SELECT * FROM HistoryEntity ORDER BY createTime DESC")
    List<HistoryEntity> getAll();

}
