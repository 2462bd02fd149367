// Stand-in for DBFlow's Property (com.raizlabs.android.dbflow.sql.language.property): a column of a table
// that builds conditions whose values are bound as parameters.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Property<T> {
    private final Class<?> table;
    private final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    /** The quoted column name as it is written in SQL. */
    public String getQuery() {
        return "`" + name + "`";
    }

    public Operator eq(T value) {
        return new Operator(getQuery() + " = ?", value);
    }

    public Operator like(String pattern) {
        return new Operator(getQuery() + " LIKE ?", pattern);
    }

    public Operator in(Collection<T> values) {
        List<String> marks = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            marks.add("?");
        }
        return new Operator(getQuery() + " IN (" + android.text.TextUtils.join(", ", marks) + ")", values.toArray());
    }
}
