/*
 * Supplies the province/city/area/street SQLite database. The first time, it copies the database
 * from a raw resource into the app's data directory; afterwards it opens the copied file. Callers
 * run openCityDatabase, query through getDatabase, then call close. getDatabase returns null
 * before opening, or when the copy or open failed.
 */
package com.bravavan._ui.p_center.address;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.bravavan.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 城市数据查询
 */
public class CityDBManager {
    private SQLiteDatabase database;
    private Context context;
    private final int bufferSize = 1024;//复制数据库文件时的缓冲区大小
    private File dbFile = null;

    /**用来设置context*/
    CityDBManager(Context context){
        this.context = context;
    }
    /** 打开或创建数据库，输出database的变量给外部查询使用*/
    private SQLiteDatabase openDatabase(String dbfile) {
        try {
            dbFile = new File(dbfile);
            if (!dbFile.exists()) {//判断文件是否存在
                InputStream is = context.getResources().openRawResource(R.raw.t_prov_city_area_street_cn);// 欲导入的数据库

                if (is != null)
                    Log.e("cc", "is null");
                File tmpFile = new File(dbfile + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmpFile);//输出流
                if (is != null)
                    Log.e("cc", "fos null");
                byte[] buffer = new byte[bufferSize];
                int count = 0;
                // read returns -1 at end of stream, which ends the loop. With the 1024-byte
                // buffer, a 5000-byte resource takes five writes (4 × 1024 + 904).
                while ((count = is.read(buffer)) > 0) {//is.read(buffer)---写入buffer
                    fos.write(buffer, 0, count);//从缓冲区中写入fos输出流
                    fos.flush();
                }
                fos.close();
                is.close();
                if (!tmpFile.renameTo(dbFile)) {
                    // A failed rename goes to the IOException branch, so the method returns null
                    // and the next call retries the copy.
                    throw new IOException("rename failed");
                }
            }
            // The null factory makes SQLite use its default cursor.
            database = SQLiteDatabase.openOrCreateDatabase(dbfile, null);//读取dbfile的文件
            return database;
        } catch (FileNotFoundException e) {
            Log.e("cc", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("cc", "IO exception");
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("cc" , "exception "+e.toString());
        }
        return null;
    }

    /** 打开城市数据库 */
    public void openCityDatabase() {
        // Overwrites database with the result, so a failed open leaves it null.
        database = this.openDatabase(context.getApplicationInfo().dataDir + "/t_prov_city_area_street_cn.db");//数据库文件保存在应用自己的数据目录
    }

    /** 关闭数据库 */
    public void close() {
        // The null check lets close be called when opening failed or never happened.
        if (database != null) {
            this.database.close();
        }
    }

    /**
     * 输出此类实例化的database给外部
     */
    public SQLiteDatabase getDatabase(){
        return this.database;
    }
}
