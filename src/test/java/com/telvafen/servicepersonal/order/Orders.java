/*
 * Helpers the order tests share. phone() stores Phone.backend() in b and returns a signed-in
 * Phone, and details() opens OrderDetailsActivity on that Phone with the order number as an extra.
 * order() reads the stored record from b, so it needs phone() or details() to have run first.
 * choose() clicks rows in the list of the newest dialog.
 */
package com.telvafen.servicepersonal.order;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import backend.Backend;
import host.Phone;

/** Steps the order tests share: a signed-in phone, an order's screen, a choice in a list dialog, a photo. */
public final class Orders {
    /**
     * Assigned only in phone() and null before it, so order() depends on an earlier call to
     * phone() or details().
     */
    public static Backend b;

    public static Phone phone() {
        b = Phone.backend();
        return Phone.signedIn();
    }

    public static Phone details(String number) {
        return phone().open(OrderDetailsActivity.class, new Intent().putExtra("extras:order_number", number));
    }

    public static JsonObject order(String number) {
        // Finds the entry in the "orders" collection whose orderNumber matches.
        return b.find("orders", "orderNumber", number);
    }

    public static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    /** Taps the row with this label in the list dialog on top. */
    public static Phone choose(Phone phone, String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = list(d.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Every row whose label matches is clicked, not only the first. The item view is
            // passed as null.
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) list.performItemClick(null, i, i);
        }
        return phone.settle();
    }

    private static ListView list(View v) {
        if (v instanceof ListView) return (ListView) v;
        // A depth-first search: the loop runs only for ViewGroups, and the first ListView found in
        // child order wins.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = list(((ViewGroup) v).getChildAt(i));
            if (l != null) return l;
        }
        return null;
    }
}
