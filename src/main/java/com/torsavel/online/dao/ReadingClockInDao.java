/*
 * Declares the Room reads and writes on the ReadingClockInEntity table, plus a read of all rows
 * ordered newest first.
 */
package com.torsavel.online.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsavel.online.entitys.ReadingClockInEntity;

import java.util.List;

@Dao
public interface ReadingClockInDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ReadingClockInEntity... entities);

    @Delete
    void delete(ReadingClockInEntity... entities);

    @Update
    void update(ReadingClockInEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ReadingClockInEntity> entities);

    @Delete
    void delete(List<ReadingClockInEntity> entities);

    @Update
    void update(List<ReadingClockInEntity> entities);

    /**
     * Sorting by createTime DESC puts the most recent row first.
     */
    @Query("SELECT * FROM ReadingClockInEntity ORDER BY createTime DESC")
    List<ReadingClockInEntity> getAll();
}
