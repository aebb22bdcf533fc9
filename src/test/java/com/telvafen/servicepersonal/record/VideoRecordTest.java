/*
 * One test sets the staff's areaProjectCode to "nanan", then opens the camera menu from the
 * applications tab and records a clip with RecorderActivity. It checks that a recording stopped at
 * once is refused as shorter than 3 seconds. The clip is then previewed and saved, and the saved
 * file must match the recorder's file byte for byte. The recorder finishes with result 10006 and a
 * video_path extra, and its folder holds just that one file.
 */
package com.telvafen.servicepersonal.record;

import android.Manifest;
import android.widget.ListView;

import com.telvafen.servicepersonal.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import host.Phone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In the "nanan" area the tab's camera also records a video: recording, watermark, preview, saved. */
@RunWith(RobolectricTestRunner.class)
public class VideoRecordTest {
    @Test
    public void aVideoIsRecordedPreviewedAndSaved() throws Exception {
        // Camera, storage, audio and location permissions are all granted before the recorder
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The area code is set on the staff info before signing in, so the menu under civ_right
        // offers 拍摄视频 as its first row.
        Phone.backend().obj("staff").getAsJsonObject("info").addProperty("areaProjectCode", "nanan");
        Phone phone = Phone.signedIn().tap("rl_menu_application").tap("civ_right");
        assertEquals("拍摄视频", phone.<ListView>view("lv_alert_dialog").getAdapter().getItem(0));
        RecorderActivity recorder = (RecorderActivity) phone.item("lv_alert_dialog", 0).current();
        // Starting and stopping at once gives the under-3-seconds toast. The tap after the 4.2 s
        // real sleep comes past that limit.
        phone.tap("ccpb_progressbar").tap("ccpb_progressbar");
        assertEquals("拍摄时间小于3秒", phone.latestToast());
        Thread.sleep(4200);
        phone.settle().tap("ccpb_progressbar");
        // The clip's bytes are read straight after stopping, before the 1.6 s wait that brings up
        // PreviewActivity, so they can be compared with the saved copy.
        byte[] clip = Files.readAllBytes(new File(recorder.videoFileName).toPath());
        phone.wait(1600);
        assertTrue(phone.current() instanceof PreviewActivity);
        phone.tap("tv_save");
        assertEquals("保存到相册成功", phone.latestToast());
        assertTrue(phone.current() instanceof MainActivity);
        assertEquals(10006, shadowOf(recorder).getResultCode());
        File saved = new File(shadowOf(recorder).getResultIntent().getStringExtra("video_path"));
        assertArrayEquals(clip, Files.readAllBytes(saved.toPath()));
        // The saved file's folder must hold only that file.
        assertEquals(1, saved.getParentFile().listFiles().length);
    }
}
