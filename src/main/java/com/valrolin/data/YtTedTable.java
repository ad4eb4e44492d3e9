/*
 * Names the ytted table, whose schema maps each required id, the primary key, to one required tid.
 */
package com.valrolin.data;

public final class YtTedTable extends android.support.v4.media.a {
    public static final YtTedTable INSTANCE = new YtTedTable();
    public static final String NAME = "ytted";
    public static final String CREATE_SQL = "CREATE TABLE if not exists " + NAME + " (id TEXT NOT NULL PRIMARY KEY,tid TEXT NOT NULL)";

    @Override
    public final String tableName() {
        return NAME;
    }
}
