/*
 * Room queries over the HomeModel table. The full list comes back as LiveData, which emits again
 * after inserts and deletes. The other three calls block, so they must run off the main thread.
 */
package com.fenrevia.tarumah.db;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fenrevia.tarumah.model.HomeModel;

import java.util.List;

@Dao
public interface HomeDao {

    /**
     * REPLACE: a model whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertNote(HomeModel tarumah);

    @Delete
    void deleteHistory(HomeModel tarumah);

    @Query("SELECT * FROM HomeModel")
    LiveData<List<HomeModel>> getAllHistory();

    /**
     * Gives null when no row matches. HomeFragmentTest shows that the string "1" finds the row
     * with integer id 1.
     */
    @Query("SELECT * FROM HomeModel WHERE id = :id")
    HomeModel getHistoryById(String id);
}
