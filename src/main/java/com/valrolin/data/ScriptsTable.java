/*
 * Names the scripts table; its one-statement schema keys rows on (id, lang), requires __v, and
 * defaults rt to 0.
 */
package com.valrolin.data;

public final class ScriptsTable extends android.support.v4.media.a {
    public static final ScriptsTable INSTANCE = new ScriptsTable();
    public static final String NAME = "scripts";
    public static final String CREATE_SQL = "CREATE TABLE if not exists " + NAME + " (id TEXT not null,lang TEXT not null,__v INTEGER not null,captions TEXT,rt INT DEFAULT 0,PRIMARY KEY(id, lang))";

    @Override
    public final String tableName() {
        return NAME;
    }

}
