/*
 * Covers the QR tile and the scan records screen through Phone against a Backend object. The scan
 * test sets a location address through a system property and then feeds an invalid code and then a
 * valid one. It checks the toast, the screen shown and the record stored on the backend. The
 * records test filters the list by keyword and date range and then reloads it. The property is
 * cleared after each test.
 */
package com.telvafen.servicepersonal.main;

import android.Manifest;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zbar.lib.CaptureActivity;
import com.zbar.lib.ScanRecordActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The QR tile: a scanned card is checked by the server and recorded; the scan records list, filter and reload. */
@RunWith(RobolectricTestRunner.class)
public class QrScanTest {
    @After
    public void noFix() {
        // Clears the address so it does not carry into other tests in the same JVM.
        System.clearProperty("stub.location.address");
    }

    @Test
    public void aScannedCardIsCheckedAndRecorded() throws Exception {
        System.setProperty("stub.location.address", "厦门市思明区曾厝垵路12号");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Backend b = Phone.backend();
        Phone phone = Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#15");
        // An unreadable code must raise a toast and keep the capture screen open.
        phone.scan("NOT-A-CARD");
        assertEquals("无效的二维码", phone.latestToast());
        assertTrue(phone.current() instanceof CaptureActivity);
        // The second scan is made only after 2000 ms have passed on the phone's clock.
        phone.wait(2000);
        phone.scan("ZL-ELDER-0002");
        assertEquals("扫码成功：李建国", phone.latestToast());
        assertTrue(phone.current() instanceof ScanRecordActivity);
        assertTrue(phone.texts().contains("1: 李建国 | "));
        // The new record is read at index 3 of the backend's scans list and must carry the
        // customer id and the set address.
        JsonObject stored = b.list("scans").get(3).getAsJsonObject();
        assertEquals("2", Backend.s(stored, "customerId"));
        assertEquals("厦门市思明区曾厝垵路12号", Backend.s(stored, "locationAddress"));
    }

    @Test
    public void scanRecordsFilterByKeywordAndDatesAndReload() {
        Phone.backend();
        // The capture screen's right button opens the records list, which starts with five rows.
        Phone phone = Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#15").tap("tv_right");
        assertTrue(phone.texts().contains("[list lv_completed] 5 rows"));
        // The keyword and a one-month range leave one matching record.
        phone.tap("ll_filter").type("etw_search_content", "李").type("tv_scan_time_start", "2025-05-01")
                .type("tv_scan_time_end", "2025-05-31").tap("tv_confirm_filter");
        assertEquals("1", phone.<TextView>view("tv_filter_result").getText().toString());
        assertTrue(phone.texts().contains("1: 李建国 | 05-20 15:40 | 厦门市思明区曾厝垵路30号"));
        // Clearing the keyword and moving the end date earlier, with the start date kept, leaves
        // only the earlier record.
        phone.tap("ll_filter").type("etw_search_content", "").type("tv_scan_time_end", "2025-05-19").tap("tv_confirm_filter");
        assertTrue(phone.texts().contains("1: 王秀英 | 05-06 09:12"));
        assertEquals("1", phone.<TextView>view("tv_filter_result").getText().toString());
        // Reload must bring back all five rows.
        phone.tap("btn_reload");
        assertTrue(phone.texts().contains("[list lv_completed] 5 rows"));
    }
}
