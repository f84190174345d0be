/*
 * Declares the Room reads and writes on the ArticleEntity table: a lookup by _id, single or bulk
 * insert, update and delete, a row count, and filtered reads that return rows in random order.
 */
package com.torsavel.online.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.torsavel.online.entitys.ArticleEntity;

import java.util.List;

@Dao
public interface ArticleDao {
    @Query("SELECT * FROM ArticleEntity WHERE _id = :id")
    ArticleEntity query(Long id);

    /**
     * REPLACE means that inserting a row whose primary key already exists replaces the stored row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ArticleEntity... entities);

    @Update
    void update(ArticleEntity... entities);

    @Delete
    void delete(ArticleEntity... entities);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ArticleEntity> entities);

    @Update
    void update(List<ArticleEntity> entities);

    @Delete
    void delete(List<ArticleEntity> entities);

    @Query("SELECT count() FROM ArticleEntity")
    long count();

    /**
     * ORDER BY RANDOM() shuffles the matching rows again on every call, so two calls with the same
     * vtbType can return different orders.
     */
    @Query("SELECT * FROM ArticleEntity  WHERE vtbType = :vtbType ORDER  BY RANDOM()")
    List<ArticleEntity> getByVtbType(String vtbType);

    @Query("SELECT * FROM ArticleEntity  WHERE vtbType = :vtbType ORDER  BY RANDOM() limit :count")
    List<ArticleEntity> getByVtbTypeWithLimit(String vtbType, long count);

    /**
     * Matches the argument anywhere inside title or desc. desc is backquoted because DESC is an
     * SQL keyword. Any % or _ in the argument acts as a LIKE wildcard.
     */
    @Query("SELECT * FROM ArticleEntity  WHERE   title LIKE '%' || :str || '%' or `desc` LIKE '%' || :str || '%' ORDER  BY  RANDOM()")
    List<ArticleEntity> searchByTitleOrDesc(String str);

    @Query("SELECT * FROM ArticleEntity  WHERE vtbType = :vtbType and vtbType02 = :vtbType02 ORDER  BY RANDOM()")
    List<ArticleEntity> getByVtbTypes(String vtbType,String vtbType02);

}
