/*
 * Creates and opens the local SQLite database of saved chat accounts, and defines the row type
 * that is read from and written to its one table. The helper builds im_user_table the first time
 * the file is opened. The version is fixed at 1 and onUpgrade does nothing, so a schema change
 * made in onCreate never reaches a database that already exists. The entity holds user and
 * password exactly as they sit in the row, and tells a plain user from a stored one by trying to
 * decrypt it.
 */
package com.bravavan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.bravavan.utils.DESUtil;

/**
 * The chat accounts saved at app login: table im_user_table(user, password, type), the user and
 * password stored DES-encrypted (see IMUserDao).
 */
public class IMUserDBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "im_user.db";

    public IMUserDBHelper(Context context) {
        // Version 1 with no cursor factory; raising the version would only call onUpgrade, which
        // alters nothing.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created. There is no unique constraint, so
        // the same user can be saved in several rows, each with its own autoincremented _id.
        db.execSQL("create table im_user_table(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "user TEXT, " +
                "password TEXT, " +
                "type INTEGER" +
                ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** One row of im_user_table; the chat account is the shop login name. */
    public static class IMUserTableEntity {
        private String user;
        private String password;
        private int type;

        /**
         * Leaves user and password null and type 0.
         */
        public IMUserTableEntity() {
        }

        public IMUserTableEntity(String user, String password, int type) {
            this.user = user;
            this.password = password;
            this.type = type;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /** True when the user is plain text, i.e. it does not decrypt as a stored (DES) value. */
        public boolean isDecrypted() {
            // The decrypted value is thrown away; only whether DESUtil.decrypt throws matters, and
            // any exception at all counts as plain text.
            try {
                DESUtil.decrypt(user);
                return false;
            } catch (Exception e) {
                return true;
            }
        }

        public boolean isEmpty() {
            // Both null and "" count as empty.
            return TextUtils.isEmpty(user);
        }

        /** The chat id of this account: its login name, as the service logs in with it. */
        public String getJid() {
            // Returns the same value as getUser and getAccount; nothing is appended to it.
            return user;
        }

        public String getAccount() {
            return user;
        }
    }
}
