// Stand-in for DBFlow's Method (com.raizlabs.android.dbflow.sql.language): an SQL function over columns,
// e.g. new Method("date", planEndTime).is("2024-01-31") gives date(`planEndTime`) = ? with the date bound.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public class Method {
    private final String query;

    public Method(String methodName, Property<?>... arguments) {
        StringBuilder sb = new StringBuilder(methodName).append('(');
        for (int i = 0; i < arguments.length; i++) {
            sb.append(i == 0 ? "" : ", ").append(arguments[i].getQuery());
        }
        query = sb.append(')').toString();
    }

    public Operator is(Object value) {
        return new Operator(query + " = ?", value);
    }
}
