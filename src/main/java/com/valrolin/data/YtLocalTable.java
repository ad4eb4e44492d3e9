/*
 * Names the ytlocal table; its schema keys rows by (id, type) and adds a separate index on path,
 * so lookups by path can use it.
 */
package com.valrolin.data;

public final class YtLocalTable extends android.support.v4.media.a {
    public static final YtLocalTable INSTANCE = new YtLocalTable();
    public static final String NAME = "ytlocal";
    public static final String CREATE_SQL = "CREATE TABLE if not exists " + NAME + " (id TEXT NOT NULL,type INT NOT NULL,path TEXT NOT NULL,PRIMARY KEY(id, type));" + "CREATE INDEX " + NAME + "_path_idx ON " + NAME + "(path);";

    @Override
    public final String tableName() {
        return NAME;
    }
}
