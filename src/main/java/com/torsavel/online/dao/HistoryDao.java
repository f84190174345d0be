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

    /**
     * REPLACE overwrites a row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(HistoryEntity... approvals);

    @Update
    void update(HistoryEntity... approvals);

    @Delete
    void delete(HistoryEntity... approvals);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<HistoryEntity> approvals);

    @Update
    void update(List<HistoryEntity> approvals);

    @Delete
    void delete(List<HistoryEntity> approvals);

    /**
     * Returns all rows with the largest createTime first. An empty table gives an empty list.
     */
    @Query("SELECT * FROM HistoryEntity ORDER BY createTime DESC")
    List<HistoryEntity> getAll();

}
