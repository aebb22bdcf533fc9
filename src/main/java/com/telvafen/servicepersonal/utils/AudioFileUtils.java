/*
 * Builds the absolute path of an .mp3 file with the given name inside the music directory that
 * FilesUtil.getDir returns.
 */
package com.telvafen.servicepersonal.utils;

import android.os.Environment;

import java.io.File;

/**
 * 录音文件路径
 */
public class AudioFileUtils {

    public static String getMp3FileAbsolutePath(String name) {
        return new File(FilesUtil.getDir(Environment.DIRECTORY_MUSIC), name + ".mp3").getAbsolutePath();
    }
}
