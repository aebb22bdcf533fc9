package com.telvafen.servicepersonal.visits;

import android.view.View;
import android.widget.AbsListView;

import com.google.gson.JsonObject;

import backend.Backend;
import host.Phone;

/** Steps the visit tests share. */
final class VisitSteps {
    /** Signs in and opens the visit records from the applications tab's 拜访记录 tile. */
    static Phone records() {
        return Phone.signedIn().tap("rl_menu_application").tap("iv_sub_item#3");
    }

    /** A new visit of the given type for customer 1 (the first followed one, picked from the customer list). */
    static Phone newVisit(String type) {
        return records().tap("civ_right").tap("visit_mode_001".equals(type) ? "tv_house_visit" : "tv_telephone_visit")
                .tap("rl_client").item("lv_customer", 1);
    }

    /** The visit record the backend stored last. */
    static JsonObject newest(Backend b) {
        return b.list("visitRecords").get(b.list("visitRecords").size() - 1).getAsJsonObject();
    }

    /** Scrolls a list to its end and lets it rest there. */
    static Phone scrollToEnd(Phone phone, String list) {
        AbsListView lv = phone.view(list);
        lv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 1080, 40000);
        ((AbsListView.OnScrollListener) lv).onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        return phone.settle();
    }

    /** Takes a photo with the camera from the add-photo menu of AddVisitActivity. */
    static Phone takePhoto(Phone phone) {
        return phone.tap("ll_add_image").item("lv_alert_dialog", 1);
    }
}
