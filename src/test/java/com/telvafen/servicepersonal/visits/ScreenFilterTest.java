/*
 * Fills the elderly multi-filter with a tag, household and residence addresses and the
 * service-object choice, then checks the result count and row. The two address pickers are checked
 * to stay separate, and changing only the object choice turns one match into none.
 */
package com.telvafen.servicepersonal.visits;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

import static org.junit.Assert.assertTrue;

/** The elderly multi-filter: tags, household and residence addresses and the service-object flag; a filter with no match says so. */
@RunWith(RobolectricTestRunner.class)
public class ScreenFilterTest {
    @Test
    public void householdAndResidenceAddressesFilterApart() {
        Phone.backend();
        Phone phone = Phone.signedIn().open(ScreenActivity.class, null);
        ((ViewGroup) phone.view("fl_red1")).getChildAt(3).performClick();
        phone.tap("rl_huji").tap("tv_city").item("lv_alert_dialog", 1).tap("tv_region").item("lv_alert_dialog", 0).tap("tv_right");
        phone.tap("rl_juzhu").tap("tv_region").item("lv_alert_dialog", 1).tap("tv_street").item("lv_alert_dialog", 0)
                .tap("tv_community").item("lv_alert_dialog", 0).tap("tv_right");
        phone.tap("tv_is_object").item("lv_alert_dialog", 1);
        String form = phone.texts();
        assertTrue(form.contains("福建省泉州市南安市\n") && form.contains("福建省厦门市湖里区殿前街道殿前社区\n"));
        phone.tap("tv_sure");
        assertTrue(phone.texts().contains("共筛选1位老人"));
        assertTrue(phone.texts().contains("1: 洪阿公 | 75岁"));
        // Back returns to the filled form, so only the object choice changes before the second
        // search.
        phone.back().tap("tv_is_object").item("lv_alert_dialog", 0).tap("tv_sure");
        assertTrue(phone.texts().contains("共筛选0位老人"));
    }
}
