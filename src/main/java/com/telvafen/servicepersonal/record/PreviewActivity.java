/*
 * Previews a recorded video whose file path arrives in the "video_path" intent extra, playing it
 * in a JsPlayer whose lifecycle follows the activity's start, pause and destroy callbacks. The
 * save button copies the file to a timestamped path on external storage, registers it with
 * MediaStore and returns that path with result code 10005. The back button and the system back key
 * both open a confirmation dialog that returns RESULT_OK with no data. Whichever way the screen
 * closes, onDestroy deletes the original file at url.
 */
package com.telvafen.servicepersonal.record;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jia.jsplayer.listener.OnVideoControlListener;
import com.jia.jsplayer.video.JsPlayer;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.bean.VideoInfo;
import com.telvafen.servicepersonal.utils.FilesUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class PreviewActivity extends BaseActivity implements OnVideoControlListener {


    @BindView(R.id.js_player)
    JsPlayer player;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.current_time)
    TextView currTime;
    @BindView(R.id.count_time)
    TextView countTime;
    @BindView(R.id.controller_layout)
    LinearLayout controlLayout;
    @BindView(R.id.matching_back)
    RelativeLayout matchingBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_save)
    TextView tvSave;

    String url;
    /**
     * Built once when the activity is constructed, so the millisecond timestamp gives each preview
     * instance its own target file name.
     */
    String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Azhulao/" + System.currentTimeMillis() + ".mp4";

    @Override
    protected void onBeforeSetContentLayout() {
        // Read before the layout is set so url is already filled when initData hands it to the
        // player.
        url = getIntent().getStringExtra("video_path");
        super.onBeforeSetContentLayout();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public void initView() {
        player.setOnVideoControlListener(this);
        player.setRest(true);

        // Status bar colour calls exist only from Lollipop; the translucent flags are cleared and
        // the draw-backgrounds flag added because setStatusBarColor has no effect otherwise.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void initData() {
        player.setPath(new VideoInfo("", url), false);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }


    @Override
    public void onStartPlay() {
        // Playback starts only when the player reports that the user pressed play.
        player.startPlay();
    }

    @Override
    public void onRetry(int errorStatus) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void onFullScreen() {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause and restarting in onStart keeps playback tied to whether the screen is
        // visible.
        if(player!=null){
            player.onStop();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(player!=null){
            player.onStart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(player!=null){
            player.onDestroy();
        }

        // Runs on every close, so after a save only the copy at path remains and after a discard
        // nothing remains.
        FilesUtil.deleteFile(url);
    }

    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                showDialog();
                break;
            case R.id.tv_save:
                // If the copy fails nothing else happens: no toast, no result, and the activity
                // stays open.
                boolean isSuccess = FilesUtil.copyFile(url,path);
                if(isSuccess){
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.Video.Media.DATA, path);
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    values.put(MediaStore.Video.Media.DURATION, player.getDuration());
                    // A rejected MediaStore insert is only logged, so the toast and result still
                    // follow because the copied file already exists.
                    try {
                        getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    } catch (IllegalArgumentException e) {
                        // Android 10 起拒绝写入 _data，视频文件已保存
                        e.printStackTrace();
                    }
                    showToast("保存到相册成功");
                    Intent intent = new Intent();
                    intent.putExtra("video_path", path);
                    // Result code 10005 with the new path lets the caller tell a save apart from
                    // the RESULT_OK that the discard dialog returns.
                    setResult(10005, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage(R.string.service_reset_video);
        normalDialog.setPositiveButton(getString(R.string.sure),
                (dialog, which) -> {
                    Intent intent = new Intent();
                    // An empty result intent means the recording was discarded; the negative
                    // button only dismisses the dialog.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                });
        normalDialog.setNegativeButton(R.string.cancel,
                (dialog, which) -> {
                });
        normalDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Routes the system back key through the same confirmation as the on-screen back button.
        showDialog();
    }

}
