/*
 * Copies the keys of a string-keyed map into a new ArrayList in the map's iteration order. The
 * three overloads have identical bodies, and Java picks the most specific one, so a LinkedHashMap
 * argument keeps insertion order while a HashMap gives an unspecified order.
 */
package com.bravavan.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 提供通用Map处理
 *
 */
public class MapUtil {

    public static List<String> getKeyList(HashMap<String, ?> hashMap) {
        List<String> ret = new ArrayList<String>();
        Iterator iter = hashMap.keySet().iterator();
        while (iter.hasNext()) {
            // The raw Iterator needs this cast; the parameter type guarantees the keys are
            // Strings.
            String key = (String) iter.next();
            ret.add(key);
        }
        return ret;
    }

    public static List<String> getKeyList(LinkedHashMap<String, ?> hashMap) {
        List<String> ret = new ArrayList<String>();
        Iterator iter = hashMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            ret.add(key);
        }
        return ret;
    }

    /**
     * Accepts any Map; the result is a new list, so changing it leaves the map untouched.
     */
    public static List<String> getKeyList(Map<String, ?> hashMap) {
        List<String> ret = new ArrayList<String>();
        Iterator iter = hashMap.keySet().iterator();
        while (iter.hasNext()) {
            String key = (String) iter.next();
            ret.add(key);
        }
        return ret;
    }

}
