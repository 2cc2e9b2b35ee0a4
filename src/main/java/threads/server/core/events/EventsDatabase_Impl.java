package threads.server.core.events;

import c1.e_2;
import c1.g_2;

import database.OpenCallback;

import events.EventDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import y0.a0_2;
import y0.b_2;
import y0.m;

import z0.a_2;

public final class EventsDatabase_Impl extends EventsDatabase {
  public volatile EventDao _eventDao;

  @Override
  public final g_2 f(final b_2 configuration) {
    final a0_2 _openCallback = new a0_2(configuration, new OpenCallback(this, 250, 5),
        "0842703f37272d3e2fc3853ebb603881", "f17686ea36b383e8a8ace4ed33cbcec8");
    final c1.d_2 _builder = e_2.a(configuration.a);
    _builder.b = configuration.b;
    _builder.c = _openCallback;
    final e_2 _config = _builder.a();
    final g_2 _openHelper = configuration.c.c(_config);
    return _openHelper;
  }

  @Override
  public final m e() {
    // No shadow tables and no views are declared, so Event is the only table passed on.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new m(this, _shadowTablesMap, _viewTables, "Event");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // EventDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(EventDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set j() {
    // No auto-migration specs are declared, so callers always get an empty set.
    final HashSet _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<a_2> h(final LinkedHashMap autoMigrationSpecs) {
    // No auto migrations exist, so the list is always empty.
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final EventDao eventDao() {
    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check under the lock stops two racing threads from each creating an EventDao.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao(this);
        }
        return _eventDao;
      }
    }
  }
}
