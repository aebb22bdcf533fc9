/*
 * Covers the application tab's camera button in one test, with the permissions granted and a
 * location address set through a system property. It reads the photo path from the tab's fragment,
 * lets the phone's clock run, and then checks the saved toast and that the decoded file is as wide
 * as the screen. The property is cleared after each test.
 */
package com.telvafen.servicepersonal.main;

import android.Manifest;
import android.graphics.BitmapFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tab's camera: the photo is watermarked (user, server time, address) and saved. */
@RunWith(RobolectricTestRunner.class)
public class PhotoTest {
    @After
    public void noFix() {
        // Clears the address so it does not carry into other tests in the same JVM.
        System.clearProperty("stub.location.address");
    }

    @Test
    public void aPhotoIsWatermarkedAndSaved() throws Exception {
        System.setProperty("stub.location.address", "厦门市思明区湖滨南路100号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Phone.backend();
        Phone phone = Phone.signedIn().tap("rl_menu_application").tap("civ_right");
        MainActivity main = (MainActivity) phone.current();
        // The path is read right after the tap, and the 200 ms wait then lets the photo be written
        // before it is decoded.
        String path = main.applicationFragment.getPath();
        phone.wait(200);
        assertEquals("照片已保存到相册", phone.latestToast());
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, BitmapFactory.decodeFile(path).getWidth());
    }
}
