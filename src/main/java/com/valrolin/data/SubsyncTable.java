/*
 * Names the subsync table; its schema keys each row by a required id and stores one required data
 * text.
 */
package com.valrolin.data;

public final class SubsyncTable extends android.support.v4.media.a {
    public static final SubsyncTable INSTANCE = new SubsyncTable();
    public static final String NAME = "subsync";
    public static final String CREATE_SQL = "CREATE TABLE if not exists " + NAME + " (id TEXT NOT NULL PRIMARY KEY,data TEXT NOT NULL)";

    @Override
    public final String tableName() {
        return NAME;
    }

}
