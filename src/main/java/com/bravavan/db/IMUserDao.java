/*
 * Stores IM login accounts in im_user_table through IMUserDBHelper, keeping the user name and
 * password encrypted with DESUtil and decrypting them when read. saveUser encrypts the values and
 * passes the row to insertUser. hasUser encrypts a phone number and looks it up with
 * findUserByName. findUserByName and queryFirstUser each read one row and decrypt it in place.
 * Every method opens its own database handle and closes it at the end, so no connection is kept
 * between calls.
 */
package com.bravavan.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.bravavan.utils.DESUtil;
import com.orhanobut.logger.Logger;

public class IMUserDao {

    IMUserDBHelper dbHelper = null;

    public IMUserDao(Context context) {
        dbHelper = new IMUserDBHelper(context);
    }

    /**插入一个用户*/
    public void insertUser(IMUserDBHelper.IMUserTableEntity user) {

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put("user", user.getUser());
        contentValues.put("password", user.getPassword());
        contentValues.put("type", Integer.valueOf(user.getType()));
        db.insert("im_user_table", null, contentValues);
        db.close();

    }

    /**
     * 保存帐号，加密后插入本地数据库
     * @param im_username
     * @param im_password
     * @param type
     */
    public void saveUser(String im_username, String im_password, int type){
        String im_username_des = null;
        String im_password_des = null;

        Logger.e("saveImUser = " + im_username);
        try {
            // Lookups later compare against this encrypted form, so the same DESUtil output must
            // be produced again for a match.
            im_username_des = DESUtil.encrypt(im_username);
            im_password_des = DESUtil.encrypt(im_password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        insertUser(new IMUserDBHelper.IMUserTableEntity(im_username_des, im_password_des, type));
    }


    /**加密过的拿去查询*/
    public boolean hasUser(String phone){
        try {
            String phone_des = DESUtil.encrypt(phone);
            findUserByName(phone_des);
        }catch (Resources.NotFoundException e){
            e.printStackTrace();
            return false;
        }catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**加密过的拿去查询*/
    public IMUserDBHelper.IMUserTableEntity findUserByName(String user_des){

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("im_user_table",
                new String[]{"_id", "user", "password", "type"},
                "user=?", new String[]{user_des},
                null, null, null);

        IMUserDBHelper.IMUserTableEntity entity = new IMUserDBHelper.IMUserTableEntity();
        // Only the first matching row is read, even if duplicate user values exist; with no match
        // the method throws NotFoundException instead of returning an empty entity.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            entity.setUser(cursor.getString(cursor.getColumnIndex("user")));
            entity.setPassword(cursor.getString(cursor.getColumnIndex("password")));
            Logger.e("getSimpleData --> " + entity.getUser());
            entity.setType(cursor.getInt(cursor.getColumnIndex("type")));
            if (!entity.isDecrypted()) {
                decryptEntity(entity);
            }

        } else {
            throw new Resources.NotFoundException();
        }
        cursor.close();
        db.close();
        return entity;
    }

    /**查询 type 为 0 的第一个用户*/
    public IMUserDBHelper.IMUserTableEntity queryFirstUser(){

        SQLiteDatabase db = dbHelper.getReadableDatabase();

        Cursor cursor = db.query("im_user_table",
                new String[]{"_id", "user", "password", "type"},
                "type=?", new String[]{String.valueOf(0)},
                null, null, null);

        IMUserDBHelper.IMUserTableEntity entity = new IMUserDBHelper.IMUserTableEntity();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            entity.setUser(cursor.getString(cursor.getColumnIndex("user")));
            entity.setPassword(cursor.getString(cursor.getColumnIndex("password")));
            entity.setType(cursor.getInt(cursor.getColumnIndex("type")));
            if (!entity.isDecrypted()) {
                decryptEntity(entity);
            }
        }else{
            throw new Resources.NotFoundException();
        }
        cursor.close();
        db.close();
        return entity;
    }

    /**
     * Changes the entity in place; if decryption throws partway, the user may already be decrypted
     * while the password stays encrypted, and the exception is only printed.
     */
    private void decryptEntity(IMUserDBHelper.IMUserTableEntity entity){
        try {
            String im_username = entity.getUser();
            String im_password = entity.getPassword();
            entity.setUser(DESUtil.decrypt(im_username));
            entity.setPassword(DESUtil.decrypt(im_password));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
