/*
 * A ContentProvider over one SQLite table created by ChatDatabaseHelper. UriMatcher tells the
 * whole table apart from a single row. For a row URI, rowSelection and rowArgs put an _id
 * condition ahead of the caller's selection and arguments, so query, update and delete handle both
 * forms alike. Query cursors watch the requested URI, and each write notifies a URI so those
 * cursors reload.
 */
package com.bravavan.db;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

/**
 * The chat messages (content://com.cablex.provider.Chats/chats[/id]): one row per message sent or
 * received, with mjid (the account), jid (the other side), message (both encrypted), from_me, read,
 * date, workgroup_jid (the chat it belongs to), pid (packet id) and message_type.
 */
public class ChatProvider extends ContentProvider {

    public static final String AUTHORITY = "com.cablex.provider.Chats";
    private static final String TABLE = "chats";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/" + TABLE);

    /**
     * Codes returned by URI_MATCHER; any other URI matches NO_MATCH.
     */
    private static final int CHATS = 1;
    private static final int CHAT_ID = 2;
    private static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        URI_MATCHER.addURI(AUTHORITY, TABLE, CHATS);
        // # matches only digits, so chats/abc is unknown and rowSelection throws for it.
        URI_MATCHER.addURI(AUTHORITY, TABLE + "/#", CHAT_ID);
    }

    private SQLiteOpenHelper dbHelper;

    @Override
    public boolean onCreate() {
        // The helper opens or creates the database only on the first get...Database call.
        dbHelper = new ChatDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = dbHelper.getReadableDatabase().query(TABLE, projection, rowSelection(uri, selection),
                rowArgs(uri, selectionArgs), null, null, sortOrder);
        // The cursor is told to reload when a change is notified for this URI.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Every URI that is not a row URI gets the directory type, including unknown ones.
        return URI_MATCHER.match(uri) == CHAT_ID ? "vnd.android.cursor.item/vnd.cablex.chat"
                : "vnd.android.cursor.dir/vnd.cablex.chat";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The given URI is not matched: every insert goes to the table, and the returned URI names
        // the new row by the id SQLite returned.
        long rowId = dbHelper.getWritableDatabase().insert(TABLE, null, values);
        Uri rowUri = ContentUris.withAppendedId(CONTENT_URI, rowId);
        getContext().getContentResolver().notifyChange(rowUri, null);
        return rowUri;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().update(TABLE, values, rowSelection(uri, selection), rowArgs(uri, selectionArgs));
        // The caller's URI is notified, for whole-table and single-row updates alike.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = dbHelper.getWritableDatabase().delete(TABLE, rowSelection(uri, selection), rowArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /** For chats/#, the row's id joins the caller's selection. */
    private static String rowSelection(Uri uri, String selection) {
        switch (URI_MATCHER.match(uri)) {
            case CHATS:
                return selection;
            case CHAT_ID:
                String byId = "_id=?";
                // For chats/5 with selection read=0 this gives _id=? AND (read=0); the parentheses
                // keep a caller's OR inside the row condition.
                return TextUtils.isEmpty(selection) ? byId : byId + " AND (" + selection + ")";
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    /** For chats/#, the row's id goes first, as the parameter of the "_id=?" that rowSelection puts first. */
    private static String[] rowArgs(Uri uri, String[] selectionArgs) {
        if (URI_MATCHER.match(uri) != CHAT_ID) return selectionArgs;
        // One extra slot for the id: for chats/5, null arguments become {"5"}, and {"0"} becomes
        // {"5","0"}.
        String[] args = new String[selectionArgs == null ? 1 : selectionArgs.length + 1];
        args[0] = String.valueOf(ContentUris.parseId(uri));
        if (selectionArgs != null) System.arraycopy(selectionArgs, 0, args, 1, selectionArgs.length);
        return args;
    }

    private static class ChatDatabaseHelper extends SQLiteOpenHelper {
        ChatDatabaseHelper(Context context) {
            // File chat.db at schema version 1; onCreate below builds the table on the first open.
            super(context, "chat.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // _id is the key that rowSelection matches; date, from_me and read are INTEGER
            // columns, and the rest hold text.
            db.execSQL("create table " + TABLE + "(" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "date INTEGER, " +
                    "from_me INTEGER, " +
                    "jid TEXT, " +
                    "message TEXT, " +
                    "read INTEGER, " +
                    "mjid TEXT, " +
                    "workgroup_jid TEXT, " +
                    "pid TEXT, " +
                    "message_type TEXT" +
                    ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
