/*
 * Downloads an APK from a given URL on a background thread, shows progress in a non-cancellable
 * dialog, and starts the system installer when done. checkUpdateInfo records whether the update is
 * forced and opens the dialog, which starts the download. The worker thread writes shared fields
 * such as progress and posts DOWN_UPDATE, DOWN_OVER or DOWN_ERROR to mHandler, which updates the
 * dialog on the handler's thread. installApk compares the Content-Length stored through
 * SharePreferencesUtil with the saved file's size before installing; a mismatch deletes the file
 * and offers a new download.
 */
package com.telvafen.servicepersonal.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateManger {
    /**
     * With the one-argument constructor the URL stays empty; new URL on an empty string throws
     * MalformedURLException, which the worker reports as DOWN_ERROR.
     */
    private String apkUrl = "";
    private Dialog downloadDialog;
    private boolean interceptFlag = false;

    private Context mContext;
    private ProgressBar mProgress;
    private TextView tv_message, tv_message2;
    /**
     * Decides how DOWN_ERROR is handled: forced updates get a retry-or-quit dialog, others only a
     * toast.
     */
    private boolean isForcedUpdates;

    private static final int DOWN_UPDATE = 1;

    private static final int DOWN_OVER = 2;

    private static final int DOWN_ERROR = 3;


    /**
     * Sizes in kilobytes, derived from byte counts by integer division by 1024, e.g. 1500 bytes
     * gives 1.
     */
    int currentSize = 0;
    int updateTotalSize = 0;
    private Thread downLoadThread;
    /**
     * Percentage written by the download thread and read by mHandler when it handles DOWN_UPDATE.
     */
    private int progress;
    private static final String savePath = "/sdcard/updatedemo/";
    private static final String saveFileName = savePath + "hxfw.apk";

    public UpdateManger(Context context) {
        this.mContext = context;
    }

    public UpdateManger(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    //外部接口让主Activity调用
    public void checkUpdateInfo(boolean isForcedUpdates) {
        this.isForcedUpdates = isForcedUpdates;
        showDownloadDialog();
    }

    /**
     * Each call inflates a fresh dialog and starts another download thread, which is how both
     * retry paths restart the whole download.
     */
    protected void showDownloadDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.update_app_progress, null);
        mProgress = (ProgressBar) v.findViewById(R.id.progress);
        tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_message2 = (TextView) v.findViewById(R.id.tv_message2);
        builder.setView(v);
        // Not cancellable, so it closes only through DOWN_OVER or DOWN_ERROR handling.
        builder.setCancelable(false);

        downloadDialog = builder.create();
        downloadDialog.show();

        downloadApk();

    }

    /**
     * A Handler built without a Looper binds to the thread that constructs UpdateManger, so that
     * thread must have a Looper, normally the UI thread, for the dialog updates here to run on it.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWN_UPDATE:
                    mProgress.setProgress(progress);
                    tv_message.setText(progress + "%");
                    // Shows the percentage again as a fraction of 100, e.g. 42/100, not bytes.
                    tv_message2.setText(progress + "/" + 100);
                    break;
                case DOWN_OVER:
                    downloadDialog.dismiss();
                    installApk();
                    break;
                case DOWN_ERROR:
                    if (isForcedUpdates) {
                        new android.app.AlertDialog.Builder(mContext).setTitle("糟糕").setMessage("下载失败,是否重新下载？").setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Declining a failed forced update closes every activity
                                        // tracked by AppManager.
                                        AppManager.getAppManager().finishAllActivity();
                                    }
                                }).setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        showDownloadDialog();
                                    }
                                }).setCancelable(false).show();
                    } else {
                        Toast.makeText(mContext, "下载失败", Toast.LENGTH_LONG).show();
                    }
                    downloadDialog.dismiss();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    private void downloadApk() {
        downLoadThread = new Thread(mdownApkRunnable);
        downLoadThread.start();
    }

    private Runnable mdownApkRunnable = new Runnable() {
        @Override
        public void run() {
            HttpURLConnection conn = null;
            InputStream ins = null;
            FileOutputStream outStream = null;
            try {
                URL url = new URL(apkUrl);
                conn = (HttpURLConnection) url.openConnection();
                // Identity encoding keeps the Content-Length equal to the bytes written to disk,
                // which installApk later checks against the file size.
                conn.setRequestProperty("Accept-Encoding", "identity");
                conn.connect();
                // 如果进行http重定向，则要重新获取链接
                if (conn.getResponseCode() == 302) {
                    url = new URL(conn.getHeaderField("Location"));
                    conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                }
                // Only one 302 hop is followed; any other non-200 code, including a second
                // redirect, goes to DOWN_ERROR.
                int code = conn.getResponseCode();
                if (code == 200) {
                    // getContentLength gives -1 when the server sends no length, and that value is
                    // stored as well.
                    int length = conn.getContentLength();
                    SharePreferencesUtil.setAPKSize(mContext, length);
                    updateTotalSize = length / 1024;
                    ins = conn.getInputStream();

                    // Uses the app-specific external Downloads directory; mkdir creates only this
                    // last level.
                    File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath());
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    // The name includes the version name and must match the path installApk
                    // builds, or the install step finds no file.
                    String apkFile = file.getPath() + "/hxfw" + AppVersionInfo.getVersionName(mContext) + ".apk";
                    File ApkFile = new File(apkFile);

                    outStream = new FileOutputStream(ApkFile);
                    int count = 0;
                    byte buf[] = new byte[1024];
                    do {
                        int numread = ins.read(buf);

                        // The read is counted before the end check, so the final -1 from read
                        // lowers count by one.
                        count += numread;
                        // 计算进度条的当前位置
                        progress = (int) Math.ceil(((float) count / length) * 100);
                        currentSize = count / 1024;
                        // 更新进度条
                        mHandler.sendEmptyMessage(DOWN_UPDATE);

                        // read returns -1 at end of stream, the only normal exit besides
                        // interceptFlag turning true.
                        if (numread <= 0) {
                            if (length < 0) {
                                // Subtracting numread undoes the -1 added above: 5000 bytes read
                                // gives count 4999 and a stored size of 5000.
                                SharePreferencesUtil.setAPKSize(mContext, count - numread);
                            }
                            // 下载完成通知安装
                            mHandler.sendEmptyMessage(DOWN_OVER);
                            break;
                        }
                        outStream.write(buf, 0, numread);
                    } while (!interceptFlag);// 点击取消就停止下载.
                    outStream.close();
                    ins.close();
                } else {
                    mHandler.sendEmptyMessage(DOWN_ERROR);
                }
            } catch (Exception e) {
                mHandler.sendEmptyMessage(DOWN_ERROR);
                e.printStackTrace();
            } finally {
                // Closes the streams and the connection on every path, including after an
                // exception mid-download.
                try {
                    if (outStream != null) {
                        outStream.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (ins != null) {
                        ins.close();
                    }
                } catch (Exception ignored) {
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    };

    public boolean installApk() {
        // Same file the download thread wrote.
        File apkfile = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/hxfw" + AppVersionInfo.getVersionName(mContext) + ".apk");

        if (!apkfile.exists()) {
            return false;
        }

        long size = apkfile.length();
        int apkSize = SharePreferencesUtil.getAPKSize(mContext);
        Log.d("servicepersonal", "size:" + size + "apkSize=" + apkSize);
        // A download cut short leaves fewer bytes than the stored length, e.g. 3000 of 5000, so
        // the file is deleted and the user is sent back to download again.
        if (apkSize != size) {
            new AlertDialog.Builder(mContext).setTitle("糟糕").setMessage("安装包已损坏，请重新下载。").setNegativeButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showDownloadDialog();
                        }
                    }).setCancelable(false).show();
            apkfile.delete();
            return false;
        }
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(mContext, "com.telvafen.servicepersonal.provider", apkfile);
            installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            installIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            installIntent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_NEW_TASK);

            installIntent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }
        mContext.startActivity(installIntent);
        return true;
    }
}
