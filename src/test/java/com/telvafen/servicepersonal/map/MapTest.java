package com.telvafen.servicepersonal.map;

import com.telvafen.servicepersonal.applications.ReceiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.Phone;

import static org.junit.Assert.assertTrue;

/** A grab-list order's address on the map; when the map can't find it, the city hall with a notice. */
@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /** The map of the n-th offered order, as the grab list's 位置 button opens it. */
    private static Phone showOffer(int n) {
        Phone.backend();
        return Phone.signedIn().open(ReceiveActivity.class, null).tap("tv_location#" + n);
    }

    @Test
    public void theOrdersAddressIsShown() {
        Phone phone = showOffer(1).tap("iv_add").tap("iv_reduce");
        assertTrue(phone.current() instanceof MapActivity);
        assertTrue(phone.texts(), phone.texts().contains("厦门市湖里区殿前一路5号"));
    }

    @Test
    public void anAddressNotFoundFallsBackToTheCityHallWithANotice() {
        Phone phone = showOffer(0);
        assertTrue(phone.texts(), phone.texts().contains("地图上未查询到详细地址"));
    }
}
