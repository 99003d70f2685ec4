/*
 * Maps beans onto SQLite tables through reflection, with SqlBuilder supplying table names, column
 * fields and the id field. Each operation first runs the create-table statement for its class.
 * Rows are written from a bean's non-null fields. Rows are read back by building a bean with its
 * no-argument constructor and setting each column's field according to its type.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Keeps beans in the database afinal.db, one table per class as SqlBuilder lays it out (made when
 * first used). Where and order clauses given by callers are used as they are. Null fields are not
 * written, so an update leaves those columns as they were.
 */
public class DbManager {

	private static DbManager instance;
	private final Context context;
	private final SQLiteDatabase db;

	private DbManager(Context context) {
		this.context = context;
		this.db = context.openOrCreateDatabase("afinal.db", Context.MODE_PRIVATE, null);
	}

	/**
	 * One instance per application.
	 */
	public static synchronized DbManager getInstance(Context context) {
		Context app = context.getApplicationContext();
		// A new instance is opened only when none exists or the application context differs from
		// the kept one.
		if (instance == null || instance.context != app) {
			instance = new DbManager(app);
		}
		return instance;
	}

	public void checkTable(Class<?> clazz) {
		// Runs before every read and write, so the statement from SqlBuilder has to accept a table
		// that already exists.
		db.execSQL(SqlBuilder.buildCreateTableSql(clazz));
	}

	/**
	 * An int key of 0 is left to the database to number.
	 */
	public void save(Object entity) {
		checkTable(entity.getClass());
		db.insertOrThrow(SqlBuilder.tableName(entity.getClass()), null, values(entity, true));
	}

	public void update(Object entity) {
		update(entity, idWhere(entity.getClass()), idArgs(entity));
	}

	public void update(Object entity, String where) {
		update(entity, where, null);
	}

	private void update(Object entity, String where, String[] args) {
		checkTable(entity.getClass());
		// Values built with withId false leave out the key column, so an update never rewrites the
		// key.
		db.update(SqlBuilder.tableName(entity.getClass()), values(entity, false), where, args);
	}

	public void delete(Object entity) {
		delete(entity.getClass(), idWhere(entity.getClass()), idArgs(entity));
	}

	/**
	 * An empty where clause deletes every row.
	 */
	public void delete(Class<?> clazz, String where) {
		delete(clazz, where, null);
	}

	private void delete(Class<?> clazz, String where, String[] args) {
		checkTable(clazz);
		db.delete(SqlBuilder.tableName(clazz), where, args);
	}

	public <T> T findById(Object id, Class<T> clazz) {
		List<T> list = find(clazz, idWhere(clazz), new String[] { String.valueOf(id) }, null);
		return list.isEmpty() ? null : list.get(0);
	}

	public <T> List<T> findAll(Class<T> clazz) {
		return find(clazz, null, null, null);
	}

	public <T> List<T> findAllOrderedBy(Class<T> clazz, String orderBy) {
		return find(clazz, null, null, orderBy);
	}

	public <T> List<T> query(Class<T> clazz, String where) {
		return find(clazz, where, null, null);
	}

	private <T> List<T> find(Class<T> clazz, String where, String[] args, String orderBy) {
		checkTable(clazz);
		Cursor cursor = db.query(SqlBuilder.tableName(clazz), null, where, args, null, null, orderBy);
		try {
			List<T> list = new ArrayList<T>();
			while (cursor.moveToNext()) {
				// The class needs a no-argument constructor; a reflection failure becomes a
				// RuntimeException after the cursor is closed.
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field field : SqlBuilder.columns(clazz)) {
					int i = cursor.getColumnIndex(SqlBuilder.columnName(field));
					// A column missing from the table or NULL in the row leaves the field at its
					// constructor value.
					if (i < 0 || cursor.isNull(i)) {
						continue;
					}
					Class<?> type = field.getType();
					// Dates are rebuilt from epoch milliseconds, int and Integer fields use
					// getInt, and every other non-String type is read as a long.
					field.set(entity, type == String.class ? cursor.getString(i)
							: type == Date.class ? new Date(cursor.getLong(i))
							: type == int.class || type == Integer.class ? (Object) cursor.getInt(i) : cursor.getLong(i));
				}
				list.add(entity);
			}
			return list;
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			cursor.close();
		}
	}

	private static String idWhere(Class<?> clazz) {
		return SqlBuilder.columnName(SqlBuilder.idField(clazz)) + "=?";
	}

	private static String[] idArgs(Object entity) {
		return new String[] { String.valueOf(get(SqlBuilder.idField(entity.getClass()), entity)) };
	}

	private static ContentValues values(Object entity, boolean withId) {
		ContentValues values = new ContentValues();
		for (Field field : SqlBuilder.columns(entity.getClass())) {
			Object value = get(field, entity);
			// An int id reads back as an Integer, so an id of 0 is skipped on insert and SQLite
			// numbers the row; for example, an id of 7 is written as 7. A long id of 0 does not
			// match Integer 0, so it is written as 0.
			if (value == null || SqlBuilder.isId(field) && (!withId || Integer.valueOf(0).equals(value))) {
				continue;
			}
			String column = SqlBuilder.columnName(field);
			// Dates become epoch milliseconds and every Number becomes a long, matching how find
			// reads them back; anything else is stored as its toString text.
			if (value instanceof Date) {
				values.put(column, ((Date) value).getTime());
			} else if (value instanceof Number) {
				values.put(column, ((Number) value).longValue());
			} else {
				values.put(column, value.toString());
			}
		}
		return values;
	}

	private static Object get(Field field, Object entity) {
		try {
			return field.get(entity);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}
}
