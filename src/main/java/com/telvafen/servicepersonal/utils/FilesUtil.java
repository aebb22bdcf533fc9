package com.telvafen.servicepersonal.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Base64;
import android.widget.Toast;

import com.telvafen.servicepersonal.base.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件、时长格式与拍照水印
 */
public class FilesUtil {

    /** 应用的外部存储目录 */
    static File getDir(String type) {
        File dir = BaseApplication.instance != null ? BaseApplication.instance.getExternalFilesDir(type) : null;
        if (dir == null) {
            dir = new File(Environment.getExternalStorageDirectory(), "servicepersonal/" + type);
        }
        dir.mkdirs();
        return dir;
    }

    public static String getPhotoFileAbsolutePath(String name) {
        return new File(getDir(Environment.DIRECTORY_PICTURES), name + ".jpg").getAbsolutePath();
    }

    /** 毫秒转 m:ss */
    public static String timeParse(long millis) {
        long s = millis / 1000;
        return s / 60 + ":" + String.format("%02d", s % 60);
    }

    /** 秒数转语音时长，如 15" 或 2'05" */
    public static String time(int seconds) {
        if (seconds < 60) {
            return seconds + "\"";
        }
        return seconds / 60 + "'" + String.format("%02d", seconds % 60) + "\"";
    }

    /** 秒数转 mm:ss */
    public static String updateTime(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static String encodeBase64File(String path) {
        try (InputStream in = new FileInputStream(path)) {
            byte[] buf = new byte[(int) new File(path).length()];
            int off = 0, n;
            while (off < buf.length && (n = in.read(buf, off, buf.length - off)) != -1) {
                off += n;
            }
            return Base64.encodeToString(buf, 0, off, Base64.DEFAULT);
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        File f = path == null ? null : new File(path);
        return f != null && f.isFile() && f.delete();
    }

    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 照片加上拍摄人、时间、地址水印后保存并加入相册 */
    public static void savePhotoToSD(Context context, String path, String address, String time) {
        Bitmap bitmap = BitmapUtil.rotaingImageView(BitmapUtil.readPictureDegree(path), BitmapUtil.getSmallBitmap(path));
        boolean ok = false;
        if (bitmap != null) {
            String user = BaseApplication.userInfo == null ? "" : StringUtils.toEmpty(BaseApplication.userInfo.getName());
            VisitRecordBitmapUtils.getmInstance(context);
            Bitmap marked = VisitRecordBitmapUtils.createWatermark(bitmap, user, time, address);
            try (OutputStream out = new FileOutputStream(path)) {
                ok = marked.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (Exception e) {
                LogUtils.logError(e.toString());
            }
        }
        if (ok) {
            File file = new File(path);
            try {
                MediaStore.Images.Media.insertImage(context.getContentResolver(), path, file.getName(), null);
            } catch (Exception e) {
                LogUtils.logError(e.toString());
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        final String msg = ok ? "照片已保存到相册" : "保存失败，请重新拍摄";
        final Context app = context.getApplicationContext();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
