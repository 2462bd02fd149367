// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow.sql.language): the statement head, waiting for
// its table.
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    private final String head;

    Select(String head) {
        this.head = head;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(head, table);
    }
}
