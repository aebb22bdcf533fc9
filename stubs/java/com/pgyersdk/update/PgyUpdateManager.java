// Stand-in for the Pgyer update SDK: checks for no updates.
package com.pgyersdk.update;

public class PgyUpdateManager {
    public static void unRegister() {
    }
}
