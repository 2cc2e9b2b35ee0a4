package threads.server.core.files;

import c1.b_2;
import c1.e_2;
import c1.g_2;

import database.OpenCallback;

import files.FileInfoDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y0.a0_2;
import y0.m;

import z0.a_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FileInfoDatabase_Impl extends FileInfoDatabase {
  public volatile FileInfoDao _fileInfoDao;

  @Override
  public final g_2 f(final y0.b_2 configuration) {
    final a0_2 _openCallback = new a0_2(configuration, new OpenCallback(this, 2, 6),
        "de1fb457cc4c78647f15e6e33ad47b54", "4eb5187c832472acfcf706307ed4d4ab");
    final c1.d_2 _builder = e_2.a(configuration.a);
    _builder.b = configuration.b;
    _builder.c = _openCallback;
    final e_2 _config = _builder.a();
    final g_2 _openHelper = configuration.c.c(_config);
    return _openHelper;
  }

  @Override
  public final m e() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m(this, _shadowTablesMap, _viewTables, "FileInfo");
  }

  // Removes every FileInfo row, then checkpoints and vacuums so the freed space leaves the file.
  // The finally block runs this cleanup even when the delete throws.
  @Override
  public final void d() {
    super.a();
    final b_2 _db = super.i().w();
    try {
      super.c();
      _db.j("DELETE FROM `FileInfo`");
      super.r();
    } finally {
      super.g();
      // A FULL checkpoint copies the write-ahead log back into the main file. Only its side effect
      // matters, so the returned result is closed at once.
      _db.z("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. Here it runs only when _db.C() is false.
      if (!_db.C()) {
        _db.j("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // FileInfoDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(FileInfoDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set j() {
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<a_2> h(final LinkedHashMap autoMigrationSpecs) {
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final FileInfoDao fileInfoDao() {
    // Double-checked locking. The volatile read skips the lock once the DAO exists, and the
    // recheck under the lock keeps it to one instance.
    if (_fileInfoDao != null) {
      return _fileInfoDao;
    } else {
      synchronized(this) {
        if(_fileInfoDao == null) {
          _fileInfoDao = new FileInfoDao(this);
        }
        return _fileInfoDao;
      }
    }
  }
}
