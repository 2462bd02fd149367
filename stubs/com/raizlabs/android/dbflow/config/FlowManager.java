// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow.config): opens the app's one database
// and hands out the model adapters of the annotated beans.
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

public final class FlowManager {
    public static final String DATABASE_NAME = "flow.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Map<Class<?>, ModelAdapter<?>> adapters = new HashMap<>();

    private FlowManager() {
    }

    /** Called once at start; a new call closes the database opened before. */
    public static synchronized void init(Context ctx) {
        if (database != null) {
            database.close();
        }
        database = null;
        adapters.clear();
        context = ctx.getApplicationContext();
    }

    /** The database, with the bean's table created when it is first asked for. */
    public static synchronized SQLiteDatabase getDatabase(Class<?> table) {
        if (context == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        if (database == null) {
            database = context.openOrCreateDatabase(DATABASE_NAME, Context.MODE_PRIVATE, null);
        }
        getModelAdapter(table);
        return database;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = (ModelAdapter<T>) adapters.get(table);
        if (adapter == null) {
            adapter = new ModelAdapter<>(table);
            adapters.put(table, adapter);
            getDatabase(table).execSQL(adapter.getCreationQuery());
        }
        return adapter;
    }
}
