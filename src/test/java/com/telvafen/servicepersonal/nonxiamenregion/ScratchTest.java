package com.telvafen.servicepersonal.nonxiamenregion;

import android.content.Intent;

import com.telvafen.servicepersonal.customer.ArchivesInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import host.Phone;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void explore() {
        Backend b = Phone.backend();
        b.obj("staff").getAsJsonObject("info").addProperty("isXiamen", false);
        Phone phone = Phone.signedIn();
        phone.print = true;
        phone.open(ArchivesInformationActivity.class, new Intent().putExtra("extra:string_key", "600"));
        phone.tap("rl_health_info").tap("tv_right").show();
        phone.type("et_height", "160").type("et_weight", "64").tap("tv_add_genetic").type("et_text_edit#1", "糖尿病");
        phone.tap("tv_add_past_medical").type("et_text_edit#3", "骨折").show();
        phone.tap("tv_add_hospital").type("et_reason", "骨折").type("et_name", "南安市医院").tap("tv_right");
        phone.tap("tv_add_medical").type("et_name", "钙片").tap("tv_daily").tap("btn_sure").tap("tv_right").show();
        phone.tap("tv_right").show();
        System.out.println(b.obj("archives").getAsJsonObject("600"));
    }
}
