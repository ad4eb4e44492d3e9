/*
 * Declares what a stored row supplies: its table, a copy, filling from a Cursor, ContentValues for
 * writing, and a b0.
 */
package com.valrolin.data;

import android.content.ContentValues;
import android.database.Cursor;

import com.google.android.gms.ads.internal.util.b0;

public interface Record {
    android.support.v4.media.a getTable();

    Record copy();

    void readFrom(Cursor c);

    ContentValues toContentValues();

    b0 getQuery();
}
