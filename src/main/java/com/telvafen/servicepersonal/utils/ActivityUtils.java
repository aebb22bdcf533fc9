/*
 * Starts screens with an optional payload under fixed extra keys, and reads those payloads back on
 * the other side. forward replaces the current activity, overlay keeps it, startForResult expects
 * a reply, and setResult sends one and closes. The reader must use the getter that matches the
 * sender's key: a String goes under STRING_KEY, a Serializable under SERIALIZABLE_KEY, a
 * Parcelable under PARCELABLE_KEY, and up to two booleans can go beside a string. Starts from a
 * non-activity context get a new-task flag.
 */
package com.telvafen.servicepersonal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 页面跳转与参数传递
 */
public class ActivityUtils {
    /**
     * Extra keys shared by senders and readers; changing one breaks every screen that still reads
     * the old key.
     */
    public static final String STRING_KEY = "extra:string_key";
    public static final String SERIALIZABLE_KEY = "extra:serializable_key";
    public static final String PARCELABLE_KEY = "extra:parcelable_key";
    public static final String BOOLEAN_KEY = "extra:boolean_key";
    public static final String BOOLEAN_VALUE_KEY = "extra:boolean_value_key";

    /** 跳转并关闭当前页面 */
    public static void forward(Context context, Class<?> cls) {
        forward(context, cls, null);
    }

    /**
     * A null value adds no extra, so the receiver's getStringExtra returns null.
     */
    public static void forward(Context context, Class<?> cls, String value) {
        Intent intent = new Intent(context, cls);
        if (value != null) {
            intent.putExtra(STRING_KEY, value);
        }
        start(context, intent);
        // Only an Activity can be finished; from any other context the new screen opens and
        // nothing closes.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** 跳转，当前页面保留 */
    public static void overlay(Context context, Class<?> cls) {
        start(context, new Intent(context, cls));
    }

    public static void overlay(Context context, Class<?> cls, String value) {
        start(context, new Intent(context, cls).putExtra(STRING_KEY, value));
    }

    /**
     * A String argument picks the String overload, because String is the more specific type, so it
     * lands under STRING_KEY. A literal null matches both the String and the Parcelable overloads
     * and must be cast to choose one.
     */
    public static void overlay(Context context, Class<?> cls, Serializable value) {
        start(context, new Intent(context, cls).putExtra(SERIALIZABLE_KEY, value));
    }

    public static void overlay(Context context, Class<?> cls, Parcelable value) {
        start(context, new Intent(context, cls).putExtra(PARCELABLE_KEY, value));
    }

    public static void overlay(Context context, Class<?> cls, String value, boolean b) {
        start(context, new Intent(context, cls).putExtra(STRING_KEY, value).putExtra(BOOLEAN_KEY, b));
    }

    public static void overlay(Context context, Class<?> cls, String value, boolean b, boolean b2) {
        start(context, new Intent(context, cls).putExtra(STRING_KEY, value).putExtra(BOOLEAN_KEY, b)
                .putExtra(BOOLEAN_VALUE_KEY, b2));
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode, String value) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(STRING_KEY, value), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode, Serializable value) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(SERIALIZABLE_KEY, value), requestCode);
    }

    public static void startForResult(Activity activity, Class<?> cls, int requestCode, Parcelable value) {
        activity.startActivityForResult(new Intent(activity, cls).putExtra(PARCELABLE_KEY, value), requestCode);
    }

    /** 设置返回结果并关闭页面 */
    public static void setResult(Activity activity, int resultCode, String value) {
        // The reply intent carries only the value, which the starting screen reads back in
        // onActivityResult with getStringExtra(Intent).
        activity.setResult(resultCode, new Intent().putExtra(STRING_KEY, value));
        activity.finish();
    }

    public static void setResult(Activity activity, int resultCode, Serializable value) {
        activity.setResult(resultCode, new Intent().putExtra(SERIALIZABLE_KEY, value));
        activity.finish();
    }

    public static String getStringExtra(Activity activity) {
        return getStringExtra(activity.getIntent());
    }

    public static String getStringExtra(Intent intent) {
        // A null intent, such as the data of a cancelled result, gives null instead of throwing.
        return intent == null ? null : intent.getStringExtra(STRING_KEY);
    }

    public static Serializable getSerializableExtra(Activity activity) {
        return getSerializableExtra(activity.getIntent());
    }

    public static Serializable getSerializableExtra(Intent intent) {
        return intent == null ? null : intent.getSerializableExtra(SERIALIZABLE_KEY);
    }

    public static Parcelable getParcelableExtra(Activity activity) {
        Intent intent = activity.getIntent();
        return intent == null ? null : intent.getParcelableExtra(PARCELABLE_KEY);
    }

    public static boolean getBooleanExtra(Activity activity) {
        Intent intent = activity.getIntent();
        // A missing intent or key reads as false.
        return intent != null && intent.getBooleanExtra(BOOLEAN_KEY, false);
    }

    /** The second boolean; true when the intent doesn't give it (the readers' "isDeath" keeps editing on). */
    public static boolean getBooleanValueExtra(Activity activity) {
        Intent intent = activity.getIntent();
        return intent == null || intent.getBooleanExtra(BOOLEAN_VALUE_KEY, true);
    }

    private static void start(Context context, Intent intent) {
        // A non-activity context has no task to join, so startActivity needs
        // FLAG_ACTIVITY_NEW_TASK or it throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
