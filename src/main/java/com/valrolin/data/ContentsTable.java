/*
 * Names the contents table through tableName and carries its schema in CREATE_SQL, with a shared
 * INSTANCE.
 */
package com.valrolin.data;

public final class ContentsTable extends android.support.v4.media.a {
    public static final ContentsTable INSTANCE = new ContentsTable();
    public static final String NAME = "contents";
    /**
     * Five statements separated by semicolons: the table keyed on (lang, id), then four indexes
     * pairing lang with channel, watched, last or bookmark.
     */
    public static final String CREATE_SQL = "CREATE TABLE if not exists " + NAME + " (lang TEXT,id TEXT,title TEXT not null,duration INT DEFAULT 0,channel TEXT,views INT DEFAULT 0,subtitles TEXT,plist TEXT,watched INT DEFAULT 0,last INT DEFAULT 0,pos INT DEFAULT 0,bookmark INT DEFAULT 0,PRIMARY KEY(lang, id)); CREATE INDEX " + NAME + "_channel_idx ON " + NAME + "(lang, channel);" + "CREATE INDEX " + NAME + "_watched_idx ON " + NAME + "(lang, watched);CREATE INDEX " + NAME + "_last_idx ON " + NAME + "(lang, last);" + "CREATE INDEX " + NAME + "_bookmark_idx ON " + NAME + "(lang, bookmark);";

    @Override
    public final String tableName() {
        return NAME;
    }

}
