/*
 * Declares the Room reads and writes on the LocalityArticleEntity table, where rows are grouped by
 * localityArticleFile_id and can be counted or listed per group.
 */
package com.torsavel.online.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsavel.online.entitys.LocalityArticleEntity;

import java.util.List;

@Dao
public interface LocalityArticleDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(LocalityArticleEntity... entities);

    @Update
    void update(LocalityArticleEntity... entities);

    @Delete
    void delete(LocalityArticleEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<LocalityArticleEntity> entities);

    @Update
    void update(List<LocalityArticleEntity> entities);

    @Delete
    void delete(List<LocalityArticleEntity> entities);


    /**
     * Counts the rows inside SQLite, so the number is known without loading them. An id with no
     * matching rows gives 0.
     */
    @Query("SELECT count() FROM LocalityArticleEntity  WHERE localityArticleFile_id = :localityArticleFile_id")
    long countByLocalityArticleFileId(String localityArticleFile_id);

    /**
     * Returns the same rows that countByLocalityArticleFileId counts, ordered newest createTime
     * first.
     */
    @Query("SELECT * FROM LocalityArticleEntity  WHERE localityArticleFile_id = :localityArticleFile_id ORDER BY createTime DESC")
    List<LocalityArticleEntity> getByLocalityArticleFileId(String localityArticleFile_id);

}
