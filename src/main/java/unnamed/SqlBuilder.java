/*
 * Builds a SQLite CREATE TABLE statement from a bean class by reflection and offers the lookups
 * used with it. columns picks the fields. columnType maps String to TEXT and int, long, their
 * boxed types and Date to INTEGER. columnName takes the annotation's name, else the field name.
 * Fields of any other type get no column, even without @Transient.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Lays a bean class out as a table: named by @Table, else after the class with "_" for ".". The
 * key is the @Id or @KeyField field; the columns are the fields of a simple type that are neither
 * static nor @Transient.
 */
public class SqlBuilder {

	public static String buildCreateTableSql(Class<?> clazz) {
		List<String> parts = new ArrayList<String>();
		List<String> unique = new ArrayList<String>();
		for (Field field : columns(clazz)) {
			String type = columnType(field.getType());
			// An INTEGER key becomes AUTOINCREMENT and a TEXT key a plain primary key. For
			// example, @Id long id gives "id INTEGER PRIMARY KEY AUTOINCREMENT".
			String key = isId(field) ? ("INTEGER".equals(type) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY") : "";
			parts.add(columnName(field) + " " + type + key);
			if (field.isAnnotationPresent(Unique.class)) {
				unique.add(columnName(field));
			}
		}
		if (!unique.isEmpty()) {
			// All @Unique columns join one table constraint, so they are unique as a combination,
			// not each alone.
			parts.add("UNIQUE(" + TextUtils.join(",", unique) + ")");
		}
		return "CREATE TABLE IF NOT EXISTS " + tableName(clazz) + " (" + TextUtils.join(", ", parts) + ")";
	}

	static String tableName(Class<?> clazz) {
		Table table = clazz.getAnnotation(Table.class);
		// For example, class a.b.User without @Table gives the table a_b_User.
		return table != null ? table.name() : clazz.getName().replace('.', '_');
	}

	static List<Field> columns(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		for (Field field : clazz.getDeclaredFields()) {
			if (!Modifier.isStatic(field.getModifiers()) && !field.isAnnotationPresent(Transient.class)
					&& columnType(field.getType()) != null) {
				// setAccessible lets callers read and write private fields. The fields come in
				// getDeclaredFields order, which Java does not fix.
				field.setAccessible(true);
				fields.add(field);
			}
		}
		return fields;
	}

	static Field idField(Class<?> clazz) {
		// Returns the first key field found, or null when the class has none.
		for (Field field : columns(clazz)) {
			if (isId(field)) {
				return field;
			}
		}
		return null;
	}

	static boolean isId(Field field) {
		return field.isAnnotationPresent(Id.class) || field.isAnnotationPresent(KeyField.class);
	}

	static String columnName(Field field) {
		String name = field.isAnnotationPresent(Id.class) ? field.getAnnotation(Id.class).column()
				: field.isAnnotationPresent(KeyField.class) ? field.getAnnotation(KeyField.class).name() : "";
		// An annotation with an empty name falls back to the field name.
		return name.length() > 0 ? name : field.getName();
	}

	private static String columnType(Class<?> type) {
		if (type == String.class) {
			return "TEXT";
		}
		return type == int.class || type == Integer.class || type == long.class || type == Long.class
				|| type == Date.class ? "INTEGER" : null;
	}
}
