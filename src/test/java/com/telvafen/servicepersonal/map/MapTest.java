package com.telvafen.servicepersonal.map;

import android.content.Intent;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.bean.SendListEntity;
import com.telvafen.servicepersonal.utils.ActivityUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

import static org.junit.Assert.assertTrue;

/** A grab-list order's address on the map; when the map can't find it, the city hall with a notice. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    @After
    public void noFix() {
        for (String k : new String[]{"latitude", "longitude", "unknown"}) System.clearProperty("stub.geocode." + k);
        System.clearProperty("stub.location.city");
    }

    private static Phone showOrderAt(String address) {
        System.setProperty("stub.geocode.latitude", "24.45");
        System.setProperty("stub.geocode.longitude", "118.08");
        System.setProperty("stub.location.city", "厦门市");
        Phone.backend();
        SendListEntity.SendList order = new Gson().fromJson("{\"orderNumber\":\"D1\",\"address\":\"" + address + "\"}", SendListEntity.SendList.class);
        // as the grab list's 位置 button opens it
        return Phone.signedIn().open(MapActivity.class, new Intent().putExtra(ActivityUtils.SERIALIZABLE_KEY, order));
    }

    @Test
    public void theOrdersAddressIsShown() {
        Phone phone = showOrderAt("思明区湖滨南路100号").tap("iv_add").tap("iv_reduce");
        assertTrue(phone.texts(), phone.texts().contains("思明区湖滨南路100号"));
    }

    @Test
    public void anAddressNotFoundFallsBackToTheCityHallWithANotice() {
        System.setProperty("stub.geocode.unknown", "无此路");
        Phone phone = showOrderAt("无此路1号");
        assertTrue(phone.texts(), phone.texts().contains("地图上未查询到详细地址"));
    }
}
