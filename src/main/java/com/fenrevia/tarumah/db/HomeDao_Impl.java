/*
 * Room data access for the HomeModel table. Two statement adapters are built once in the
 * constructor: one turns an entity into parameters for insert-or-replace, the other into a delete
 * by id. Each write runs in its own transaction on the shared RoomDatabase. Reads map every cursor
 * row back to a HomeModel through its eight-argument constructor and set the id afterwards.
 * getAllHistory returns LiveData that reruns the select whenever the invalidation tracker reports
 * a HomeModel change, while getHistoryById queries once on the calling thread and returns null
 * when no row matches.
 */
package com.fenrevia.tarumah.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.fenrevia.tarumah.model.HomeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class HomeDao_Impl implements HomeDao {
  private final RoomDatabase db;

  /**
   * Reused for every insert, so the column list in its SQL and the parameter positions in bind
   * must stay in step.
   */
  private final EntityInsertionAdapter<HomeModel> __insertionAdapterOfHomeModel;

  private final EntityDeletionOrUpdateAdapter<HomeModel> __deletionAdapterOfHomeModel;

  public HomeDao_Impl(RoomDatabase db) {
    this.db = db;
    this.__insertionAdapterOfHomeModel = new EntityInsertionAdapter<HomeModel>(db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh key: a new HomeModel
        // with id 0 gets the next rowid, while one with id 5 replaces the existing row 5 because
        // of OR REPLACE.
        return "INSERT OR REPLACE INTO `HomeModel` (`id`,`church`,`love`,`pilgrim`,`needy`,`retirement`,`leftover`,`gross`,`date_stamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeModel value) {
        // Positions follow the column list above: 1 is id, 2 to 8 are the seven amounts in order,
        // and 9 is date_stamp.
        stmt.bindLong(1, value.id);
        // A null amount is stored as SQL NULL rather than 0, so reading it back gives null instead
        // of 0.0.
        if (value.getChurch() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindDouble(2, value.getChurch());
        }
        if (value.getLove() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLove());
        }
        if (value.getPilgrim() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPilgrim());
        }
        if (value.getNeedy() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getNeedy());
        }
        if (value.getRetirement() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getRetirement());
        }
        if (value.getLeftover() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getLeftover());
        }
        if (value.getGross() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getGross());
        }
        if (value.getDate_stamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate_stamp());
        }
      }
    };
    this.__deletionAdapterOfHomeModel = new EntityDeletionOrUpdateAdapter<HomeModel>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HomeModel` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeModel value) {
        // Only the id is bound, so the other fields of the passed object play no part, and an id
        // that matches no row deletes nothing.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insertNote(HomeModel tarumah) {
    // Guards against use inside a suspending transaction, then wraps the write so it commits only
    // if insert returns normally.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfHomeModel.insert(tarumah);
      // Without this mark endTransaction rolls the insert back, and an exception from insert skips
      // it, so a failed write is discarded.
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteHistory(HomeModel tarumah) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The delete follows the same transaction pattern as insertNote, so a throwing delete leaves
      // the table unchanged.
      __deletionAdapterOfHomeModel.handle(tarumah);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HomeModel>> getAllHistory() {
    final String _sql = "SELECT * FROM HomeModel";
    // The query takes no parameters, so it is acquired from the pool with zero argument slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only the HomeModel table, and false means the select is not wrapped in a
    // transaction; the callable runs again on each invalidation while the LiveData is observed.
    return db.getInvalidationTracker().createLiveData(new String[]{"HomeModel"}, false, new Callable<List<HomeModel>>() {
      @Override
      public List<HomeModel> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the table's column order does not
          // matter, but a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChurch = CursorUtil.getColumnIndexOrThrow(_cursor, "church");
          final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
          final int _cursorIndexOfPilgrim = CursorUtil.getColumnIndexOrThrow(_cursor, "pilgrim");
          final int _cursorIndexOfNeedy = CursorUtil.getColumnIndexOrThrow(_cursor, "needy");
          final int _cursorIndexOfRetirement = CursorUtil.getColumnIndexOrThrow(_cursor, "retirement");
          final int _cursorIndexOfLeftover = CursorUtil.getColumnIndexOrThrow(_cursor, "leftover");
          final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "gross");
          final int _cursorIndexOfDateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date_stamp");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<HomeModel> _result = new ArrayList<HomeModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Double _tmpChurch;
            if (_cursor.isNull(_cursorIndexOfChurch)) {
              _tmpChurch = null;
            } else {
              _tmpChurch = _cursor.getDouble(_cursorIndexOfChurch);
            }
            final Double _tmpLove;
            if (_cursor.isNull(_cursorIndexOfLove)) {
              _tmpLove = null;
            } else {
              _tmpLove = _cursor.getDouble(_cursorIndexOfLove);
            }
            final Double _tmpPilgrim;
            if (_cursor.isNull(_cursorIndexOfPilgrim)) {
              _tmpPilgrim = null;
            } else {
              _tmpPilgrim = _cursor.getDouble(_cursorIndexOfPilgrim);
            }
            final Double _tmpNeedy;
            if (_cursor.isNull(_cursorIndexOfNeedy)) {
              _tmpNeedy = null;
            } else {
              _tmpNeedy = _cursor.getDouble(_cursorIndexOfNeedy);
            }
            final Double _tmpRetirement;
            if (_cursor.isNull(_cursorIndexOfRetirement)) {
              _tmpRetirement = null;
            } else {
              _tmpRetirement = _cursor.getDouble(_cursorIndexOfRetirement);
            }
            final Double _tmpLeftover;
            if (_cursor.isNull(_cursorIndexOfLeftover)) {
              _tmpLeftover = null;
            } else {
              _tmpLeftover = _cursor.getDouble(_cursorIndexOfLeftover);
            }
            final Double _tmpGross;
            if (_cursor.isNull(_cursorIndexOfGross)) {
              _tmpGross = null;
            } else {
              _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
            }
            final String _tmpDate_stamp;
            _tmpDate_stamp = _cursor.getString(_cursorIndexOfDateStamp);
            final HomeModel _item;
            // id is not a constructor argument, so it is read separately and set after the object
            // is built.
            _item = new HomeModel(_tmpChurch,_tmpLove,_tmpPilgrim,_tmpNeedy,_tmpRetirement,_tmpLeftover,_tmpGross,_tmpDate_stamp);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every rerun of the callable shares this one statement, so it goes back to the pool only
      // when the callable is finalized, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public HomeModel getHistoryById(String id) {
    final String _sql = "SELECT * FROM HomeModel WHERE id = ?";
    // One slot for the id parameter; a null id binds NULL, and id = NULL matches no row, so the
    // method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Runs synchronously on the caller's thread, unlike getAllHistory.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChurch = CursorUtil.getColumnIndexOrThrow(_cursor, "church");
      final int _cursorIndexOfLove = CursorUtil.getColumnIndexOrThrow(_cursor, "love");
      final int _cursorIndexOfPilgrim = CursorUtil.getColumnIndexOrThrow(_cursor, "pilgrim");
      final int _cursorIndexOfNeedy = CursorUtil.getColumnIndexOrThrow(_cursor, "needy");
      final int _cursorIndexOfRetirement = CursorUtil.getColumnIndexOrThrow(_cursor, "retirement");
      final int _cursorIndexOfLeftover = CursorUtil.getColumnIndexOrThrow(_cursor, "leftover");
      final int _cursorIndexOfGross = CursorUtil.getColumnIndexOrThrow(_cursor, "gross");
      final int _cursorIndexOfDateStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "date_stamp");
      final HomeModel _result;
      // Only the first row is mapped; with id as the primary key there is at most one.
      if(_cursor.moveToFirst()) {
        final Double _tmpChurch;
        if (_cursor.isNull(_cursorIndexOfChurch)) {
          _tmpChurch = null;
        } else {
          _tmpChurch = _cursor.getDouble(_cursorIndexOfChurch);
        }
        final Double _tmpLove;
        if (_cursor.isNull(_cursorIndexOfLove)) {
          _tmpLove = null;
        } else {
          _tmpLove = _cursor.getDouble(_cursorIndexOfLove);
        }
        final Double _tmpPilgrim;
        if (_cursor.isNull(_cursorIndexOfPilgrim)) {
          _tmpPilgrim = null;
        } else {
          _tmpPilgrim = _cursor.getDouble(_cursorIndexOfPilgrim);
        }
        final Double _tmpNeedy;
        if (_cursor.isNull(_cursorIndexOfNeedy)) {
          _tmpNeedy = null;
        } else {
          _tmpNeedy = _cursor.getDouble(_cursorIndexOfNeedy);
        }
        final Double _tmpRetirement;
        if (_cursor.isNull(_cursorIndexOfRetirement)) {
          _tmpRetirement = null;
        } else {
          _tmpRetirement = _cursor.getDouble(_cursorIndexOfRetirement);
        }
        final Double _tmpLeftover;
        if (_cursor.isNull(_cursorIndexOfLeftover)) {
          _tmpLeftover = null;
        } else {
          _tmpLeftover = _cursor.getDouble(_cursorIndexOfLeftover);
        }
        final Double _tmpGross;
        if (_cursor.isNull(_cursorIndexOfGross)) {
          _tmpGross = null;
        } else {
          _tmpGross = _cursor.getDouble(_cursorIndexOfGross);
        }
        final String _tmpDate_stamp;
        _tmpDate_stamp = _cursor.getString(_cursorIndexOfDateStamp);
        _result = new HomeModel(_tmpChurch,_tmpLove,_tmpPilgrim,_tmpNeedy,_tmpRetirement,_tmpLeftover,_tmpGross,_tmpDate_stamp);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        // A missing row yields null rather than an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement serves a single query, so it is released as soon as the cursor is closed.
      _statement.release();
    }
  }
}
