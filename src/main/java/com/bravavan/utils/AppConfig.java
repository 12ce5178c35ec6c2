/*
 * Reference UI size of 720 by 1080, held as mutable static ints.
 */
package com.bravavan.utils;

public class AppConfig {
    public static int UI_WIDTH = 720;
    public static int UI_HEIGHT = 1080;
}
