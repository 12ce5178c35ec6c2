/*
 * Wraps a string map so it can be put into an Intent as a Serializable extra and read back with
 * getMap.
 */
package com.bravavan.utils;

import java.io.Serializable;
import java.util.Map;

/**
 * A map of request params that can travel in an Intent's extras.
 */
public class SerializableMap implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Serialized with the wrapper, so the map set here must itself be a serializable
     * implementation such as HashMap.
     */
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
