// Stand-in for DBFlow's ModelAdapter (com.raizlabs.android.dbflow.structure): maps a bean's @Column and
// @PrimaryKey fields to its table; saves beans (insert or replace on the key) and reads rows back.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ModelAdapter<T> {
    private final Class<T> table;
    private final String tableName;
    private final List<Field> columns = new ArrayList<>();
    private final List<String> keys = new ArrayList<>();

    /**
     * Reads the bean's annotations through reflection at run time, unlike DBFlow, whose
     * ModelAdapter is abstract and is filled in by generated subclasses.
     */
    public ModelAdapter(Class<T> table) {
        this.table = table;
        Table t = table.getAnnotation(Table.class);
        tableName = t == null || t.name().isEmpty() ? table.getSimpleName() : t.name();
        for (Field field : table.getDeclaredFields()) {
            boolean key = field.isAnnotationPresent(PrimaryKey.class);
            if (key || field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                columns.add(field);
                if (key) {
                    keys.add(field.getName());
                }
            }
        }
    }

    public String getTableName() {
        return tableName;
    }

    public String getCreationQuery() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS `" + tableName + "` (");
        for (int i = 0; i < columns.size(); i++) {
            Class<?> type = columns.get(i).getType();
            boolean number = type == int.class || type == long.class || type == boolean.class
                    || type == Integer.class || type == Long.class || type == Boolean.class;
            sql.append(i == 0 ? "" : ", ").append('`').append(columns.get(i).getName()).append("` ")
                    .append(number ? "INTEGER" : (type == double.class || type == Double.class) ? "REAL" : "TEXT");
        }
        if (!keys.isEmpty()) {
            sql.append(", PRIMARY KEY(`").append(android.text.TextUtils.join("`, `", keys)).append("`)");
        }
        return sql.append(")").toString();
    }

    /** Saves every bean in one transaction; a bean with the same key replaces the stored row. */
    public void saveAll(Collection<T> models) {
        if (models == null || models.isEmpty()) {
            return;
        }
        SQLiteDatabase db = FlowManager.getDatabase(table);
        db.beginTransaction();
        try {
            for (T model : models) {
                // Each bean goes in with insert-or-replace on its key, whereas DBFlow's save first
                // checks whether the row exists, then updates it or inserts a new one.
                db.insertWithOnConflict(tableName, null, toValues(model), SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private ContentValues toValues(T model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns) {
                Object value = field.get(model);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName(), value.toString());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A bean from the cursor's current row; only the columns the cursor holds are set. */
    public T loadFromCursor(Cursor cursor) {
        try {
            T model = table.getDeclaredConstructor().newInstance();
            for (Field field : columns) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    field.set(model, cursor.getInt(index));
                } else if (type == long.class || type == Long.class) {
                    field.set(model, cursor.getLong(index));
                } else if (type == double.class || type == Double.class) {
                    field.set(model, cursor.getDouble(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(model, cursor.getInt(index) != 0);
                } else {
                    field.set(model, cursor.getString(index));
                }
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
