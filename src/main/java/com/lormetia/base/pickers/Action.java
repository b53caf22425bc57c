/*
 * Holds shared string constants: two pick action names and a relative cache directory path.
 */
package com.lormetia.base.pickers;

public class Action {

    public static final String ACTION_PICK = "lormetia.ACTION_PICK";
    public static final String ACTION_MULTIPLE_PICK = "lormetia.ACTION_MULTIPLE_PICK";
    public static final String CACHE_DIR = ".multipleImage/Cache";

}
