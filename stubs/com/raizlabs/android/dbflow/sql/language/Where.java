// Stand-in for DBFlow's Where (com.raizlabs.android.dbflow.sql.language): conditions joined by AND, with
// LIMIT/OFFSET; every value is bound as a parameter. and/limit/offset change this statement itself.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Where<T> {
    private final String head;
    private final Class<T> table;
    private final List<String> conditions = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();
    private int limit = -1;
    private int offset = -1;

    Where(String head, Class<T> table) {
        this.head = head;
        this.table = table;
    }

    public Where<T> where(Operator... operators) {
        for (Operator operator : operators) {
            and(operator);
        }
        return this;
    }

    public Where<T> and(Operator operator) {
        conditions.add(operator.query);
        args.addAll(Arrays.asList(operator.args));
        return this;
    }

    public Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    /** The SQL text, with a ? for each value of {@link #getArgs()}. */
    public String getQuery() {
        return query(new ArrayList<>());
    }

    private String query(List<Object> bound) {
        bound.addAll(args);
        StringBuilder sql = new StringBuilder(head).append(" FROM `")
                .append(FlowManager.getModelAdapter(table).getTableName()).append('`');
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ").append(android.text.TextUtils.join(" AND ", conditions));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ?");
            bound.add(limit);
            if (offset >= 0) {
                sql.append(" OFFSET ?");
                bound.add(offset);
            }
        }
        return sql.toString();
    }

    public String[] getArgs() {
        List<Object> bound = new ArrayList<>();
        query(bound);
        String[] values = new String[bound.size()];
        for (int i = 0; i < values.length; i++) {
            // Each value, limit and offset included, is bound as a string, while DBFlow writes
            // numbers into the SQL unquoted.
            values[i] = String.valueOf(bound.get(i));
        }
        return values;
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<T> list = new ArrayList<>();
        try (Cursor cursor = FlowManager.getDatabase(table).rawQuery(getQuery(), getArgs())) {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        }
        return list;
    }

    /** Runs a statement that returns no rows (a DELETE). */
    public void execute() {
        SQLiteDatabase db = FlowManager.getDatabase(table);
        db.execSQL(getQuery(), getArgs());
    }
}
