// Stand-in for DBFlow's Operator (com.raizlabs.android.dbflow.sql.language): one condition of a WHERE
// clause, its values kept apart to be bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

public class Operator {
    final String query;
    final Object[] args;

    public Operator(String query, Object... args) {
        this.query = query;
        this.args = args;
    }
}
