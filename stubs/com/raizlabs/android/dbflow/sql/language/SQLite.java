// Stand-in for DBFlow's SQLite (com.raizlabs.android.dbflow.sql.language): starts a SELECT (of the given
// columns, or all) or a DELETE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class SQLite {
    private SQLite() {
    }

    public static Select select(Property<?>... properties) {
        StringBuilder sb = new StringBuilder();
        for (Property<?> property : properties) {
            sb.append(sb.length() == 0 ? "" : ", ").append(property.getQuery());
        }
        return new Select("SELECT " + (sb.length() == 0 ? "*" : sb));
    }

    public static Select delete() {
        return new Select("DELETE");
    }
}
