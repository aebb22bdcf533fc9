/*
 * Holds the scanner's shared weak-light flag and three distinct permission request codes used to
 * tell permission results apart.
 */
package com.zbar.lib.decode;

/*
* zbar的调用中所需的常量
* */
public class Constants {
    //弱光灯
    public static boolean isWeakLight=false;
    public final static int REQUEST_PERMISSION_CODE_WRITE_EXTERNAL_STORAGE=1;
    public final static int REQUEST_PERMISSION_CODE_CAMARA=2;
    public final static int REQUEST_PERMISSION_CODE_READ_EXTERNAL_STORAGE=3;
}
