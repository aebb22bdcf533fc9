/*
 * Opens visit details from rows of the visit record list and checks what they show and lead to.
 * One test plays the recorded voice and follows the address to the map screen; the other records a
 * voice evaluation from a row's details and checks that the Backend stored it on visit Id 2.
 */
package com.telvafen.servicepersonal.visits;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telvafen.servicepersonal.order.VoiceEvaluateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A visit's details: companions, voice playback, the map, and a voice evaluation added later. */
@RunWith(RobolectricTestRunner.class)
public class VisitDetailsTest {
    @Test
    public void detailsPlayTheVoiceAndShowTheMap() throws Exception {
        Phone.backend();
        Phone phone = VisitSteps.records().item("lv_visit_record", 3, "tv_details");
        String shown = phone.texts();
        assertTrue(shown.contains("陈晓红") && shown.contains("王小明") && shown.contains("12\""));
        // The row at position 3 offers no voice-evaluation button; the row at 4, used below, does.
        assertFalse(phone.view("btn_voice").isShown());
        phone.tap("playVoice");
        // Lets real time pass during playback so the shown time has reached 0:01 after settle.
        Thread.sleep(500);
        phone.settle();
        assertEquals("0:01", phone.<TextView>view("tv_voice_time").getText().toString());
        phone.tap("img_close").tap("tv_address");
        assertEquals("MapViewActivity \"走访位置\"", phone.describeTop());
        assertTrue(phone.texts().contains("福建省厦门市思明区滨海街道"));
    }

    @Test
    public void aVoiceEvaluationIsAddedFromTheDetails() throws Exception {
        Backend b = Phone.backend();
        Phone phone = VisitSteps.records().item("lv_visit_record", 4, "tv_details").tap("btn_voice");
        assertTrue(phone.current() instanceof VoiceEvaluateActivity);
        phone.tap("icon_record");
        Thread.sleep(1500);
        phone.settle().tap("icon_record").tap("btn_upload_voice");
        assertEquals("已上传", phone.latestToast());
        assertTrue(phone.current() instanceof VisitRecordActivity);
        JsonObject v = b.find("visitRecords", "Id", "2");
        // 1.mp3 is the first upload this fresh Backend keeps, and the 1.5 s recording gives a
        // voiceLength of 1.
        assertEquals(b.url() + "files/visit/1.mp3|1", Backend.s(v, "voice") + "|" + Backend.s(v, "voiceLength"));
    }
}
