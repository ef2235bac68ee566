/*
 * Stands in for the media store content provider, and Robolectric registers it under the
 * MediaStore authority. Each stored path is one row whose id is its list position plus one. A
 * query can filter rows by a numeric id at the end of the URI or by an exact `_data=? ` selection.
 * An insert appends a path and returns a URI carrying the new id, so ids keep matching list
 * positions.
 */
package com.norvavo.autobackgrounderaser.threedmirror.mirrormagic.root;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The device's media store as the tests need it: image rows with an _id and a _data file path. */
public class FakeMediaStore extends ContentProvider {

    /**
     * Position i holds the file path of the row with id i + 1; nothing is ever removed.
     */
    private final List<String> paths = new ArrayList<>();

    /**
     * Paths are added in argument order, so the first argument gets id 1 and the second gets id 2.
     */
    public static FakeMediaStore install(String... imagePaths) {
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        for (String path : imagePaths) {
            store.paths.add(path);
        }
        return store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // With no projection the cursor offers both _id and _data.
        String[] columns = projection != null ? projection : new String[]{"_id", "_data"};
        MatrixCursor cursor = new MatrixCursor(columns);
        String last = uri.getLastPathSegment();
        for (int i = 0; i < paths.size(); i++) {
            // A numeric last segment keeps only the matching row: for ".../media/2" it skips every
            // i except 1, the second path. A segment such as "media" filters nothing.
            boolean byId = last.matches("\\d+") && Long.parseLong(last) != i + 1;
            // Only this exact selection string, trailing space included, filters by path; any
            // other selection returns every row.
            boolean byData = "_data=? ".equals(selection) && !paths.get(i).equals(args[0]);
            if (byId || byData) {
                continue;
            }
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // Only the _id column gets the id as a long; every other requested column gets the
                // file path.
                row[c] = "_id".equals(columns[c]) ? (Object) (long) (i + 1) : paths.get(i);
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        paths.add(values.getAsString("_data"));
        // The returned id equals the new list size, the same id that query gives this row.
        return ContentUris.withAppendedId(uri, paths.size());
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Delete and update change nothing and report zero rows.
     */
    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
