/*
 * Reports free space on external storage from a StatFs of its root directory.
 */
package com.bravavan.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * External storage space.
 */
public class SDCard_Util {

    /** free bytes on external storage, 0 when it is not mounted */
    public static long getAvailableExternalMemorySize() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return 0;
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Multiplied as longs, so volumes larger than 2 GB do not overflow.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
