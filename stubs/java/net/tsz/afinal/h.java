/*
 * Working replacement for afinal's FinalDb (obfuscated net.tsz.afinal.h): keeps entities in the
 * platform's SQLite, one table per @Table class, one column per declared non-static field
 * (String, int, long, double, float, boolean); "id" is the int primary key, assigned on save.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.tsz.afinal.annotation.sqlite.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class h {
	private final SQLiteDatabase db;
	private final Set<Class<?>> created = new HashSet<Class<?>>();

	private h(Context context) {
		db = new SQLiteOpenHelper(context, "afinal.db", null, 1) {
			@Override
			public void onCreate(SQLiteDatabase d) {
			}

			@Override
			public void onUpgrade(SQLiteDatabase d, int oldVersion, int newVersion) {
			}
		}.getWritableDatabase();
	}

	/**
	 * The debug flag is ignored here; afinal's FinalDb.create logs the SQL it runs when debug is
	 * true.
	 */
	public static h a(Context context, boolean debug) {
		return new h(context);
	}

	/** Deletes every row of the class's table. */
	public void a(Class<?> clazz) {
		db.delete(table(clazz), null, null);
	}

	/** Saves the entity as a new row; null is ignored. */
	public void a(Object entity) {
		if (entity == null)
			return;
		try {
			ContentValues values = new ContentValues();
			Field idField = null;
			for (Field f : fields(entity.getClass())) {
				Object v = f.get(entity);
				if (f.getName().equals("id"))
					idField = f;
				else if (v instanceof Boolean)
					values.put(f.getName(), (Boolean) v ? 1 : 0);
				else if (v instanceof Double || v instanceof Float)
					values.put(f.getName(), ((Number) v).doubleValue());
				else if (v instanceof Number)
					values.put(f.getName(), ((Number) v).longValue());
				else
					values.put(f.getName(), (String) v);
			}
			long rowId = db.insert(table(entity.getClass()), null, values);
			// The new row id is written back into the entity on every save, which afinal's plain
			// save does not do; afinal binds the id only in saveBindId.
			if (idField != null && rowId != -1)
				idField.setInt(entity, (int) rowId);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	public <T> List<T> c(Class<T> clazz) {
		return b(clazz, null);
	}

	public <T> List<T> b(Class<T> clazz, String orderBy) {
		List<T> list = new ArrayList<T>();
		Cursor c = db.query(table(clazz), null, null, null, null, null, orderBy);
		try {
			while (c.moveToNext()) {
				T entity = clazz.getDeclaredConstructor().newInstance();
				for (Field f : fields(clazz)) {
					int i = c.getColumnIndex(f.getName());
					Class<?> t = f.getType();
					if (i < 0 || c.isNull(i))
						continue;
					if (t == String.class)
						f.set(entity, c.getString(i));
					else if (t == int.class)
						f.setInt(entity, c.getInt(i));
					else if (t == long.class)
						f.setLong(entity, c.getLong(i));
					else if (t == double.class)
						f.setDouble(entity, c.getDouble(i));
					else if (t == float.class)
						f.setFloat(entity, c.getFloat(i));
					else
						f.setBoolean(entity, c.getInt(i) != 0);
				}
				list.add(entity);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		} finally {
			c.close();
		}
		return list;
	}

	private static List<Field> fields(Class<?> clazz) {
		List<Field> list = new ArrayList<Field>();
		for (Field f : clazz.getDeclaredFields()) {
			Class<?> t = f.getType();
			if (Modifier.isStatic(f.getModifiers()) || !(t == String.class || t == int.class || t == long.class
					|| t == double.class || t == float.class || t == boolean.class))
				continue;
			f.setAccessible(true);
			list.add(f);
		}
		return list;
	}

	/** The table name, creating the table on first use. */
	private String table(Class<?> clazz) {
		Table t = clazz.getAnnotation(Table.class);
		String name = t != null ? t.name() : clazz.getName().replace('.', '_');
		if (created.add(clazz)) {
			StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(name)
					.append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
			for (Field f : fields(clazz)) {
				Class<?> type = f.getType();
				if (!f.getName().equals("id"))
					sql.append(", \"").append(f.getName()).append("\" ").append(type == String.class ? "TEXT"
							: type == double.class || type == float.class ? "REAL" : "INTEGER");
			}
			db.execSQL(sql.append(")").toString());
		}
		return name;
	}
}
