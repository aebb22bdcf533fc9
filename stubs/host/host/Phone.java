// The host's part, not the app's: runs the app under Robolectric as a phone would. It starts the activities the app
// asks for (with their results), runs the main looper while the backend stand-in answers, prints each screen that
// comes up, and taps or types by view-id name. Used by the start command (AppHost) and by the tests.
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import backend.Backend;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.telvafen.servicepersonal.common.AppConfig;
import com.telvafen.servicepersonal.login.LoadingActivity;
import com.telvafen.servicepersonal.utils.SharePreferencesUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

public final class Phone {
    private static Backend backend;
    /** The activities on the screen stack, the top last, with the intent and request code that started each. */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();
    public boolean print = Boolean.getBoolean("host.print");
    private int toasts;
    /** The surfaces that are up, of the screen on top. */
    private final List<SurfaceView> liveSurfaces = new ArrayList<>();
    private Object lastShown;
    /** The phones of the test that runs: their screens are closed when it ends. */
    private static final List<Phone> phones = new ArrayList<>();

    /** The backend stand-in, started once per run; its data is the seed's again on each call. */
    public static synchronized Backend backend() {
        try {
            if (backend == null) {
                backend = new Backend().start();
                System.setProperty("servicepersonal.api", backend.url());
            } else {
                backend.reset();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /** A phone that has agreed to the privacy policy and signed in before: the launch signs in by itself to home. */
    public static Phone signedIn() {
        Backend b = backend == null ? backend() : backend;
        Application app = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.setFou(app, true);
        SharePreferencesUtil.setUsername(app, Backend.s(b.obj("staff"), "username"), Backend.s(b.obj("staff"), "password"));
        return new Phone().launch(LoadingActivity.class, null);
    }

    /** Opens a screen from the current one, as the app's own code would with ActivityUtils.overlay. */
    public Phone open(Class<? extends Activity> cls, Intent intent) {
        if (intent == null) intent = new Intent();
        current().startActivity(intent.setClass(current(), cls));
        return settle();
    }

    /** Starts an activity as the launcher would, and lets the app go on by itself. */
    public Phone launch(Class<? extends Activity> cls, Intent intent) {
        if (intent == null) intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        // The user has allowed what the app asks for (location, camera, storage, microphone).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.RECORD_AUDIO);
        // Any recording it is given plays, for 10 s; one at an address is fetched first, as a player streams it, and
        // one that can't be fetched doesn't play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> playable(source) ? new ShadowMediaPlayer.MediaInfo(10000, 0) : null);
        Gallery.install();
        if (!phones.contains(this)) phones.add(this);
        push(intent, -1);
        settle();
        return this;
    }

    /** Closes every screen that the test's phones left open, as the system does when it ends the app, so that no
     *  screen's timer goes on into the next test. */
    static void closeAll() {
        for (Phone p : phones) {
            for (int i = p.stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = p.stack.get(i);
                if (c.get().isDestroyed()) continue;
                if (i == p.stack.size() - 1) c.pause().stop();
                c.destroy();
            }
        }
        phones.clear();
    }

    private static boolean playable(DataSource source) {
        String address = ReflectionHelpers.getField(source, "dataSource");
        if (!address.startsWith("http")) return true;
        try (InputStream in = new URL(address).openStream()) {
            in.readAllBytes();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Opens the app again from the launcher: every screen is finished first; stored preferences and the backend's
     *  data stay. */
    public Phone relaunch() {
        for (int i = stack.size() - 1; i >= 0; i--) stack.get(i).get().finish();
        processActivities();
        push(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), LoadingActivity.class), -1);
        return settle();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private void push(Intent intent, int requestCode) {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            boolean root = true;
            for (ActivityController<? extends Activity> below : stack) root &= below.get().isFinishing();
            shadowOf(c.get()).setIsTaskRoot(root);
            stack.add(c);
            requestCodes.add(requestCode);
            intents.add(intent);
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts what the app asked for and drops what it finished; true when the stack changed. */
    private boolean processActivities() {
        boolean changed = false;
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records each start twice, with and without its request code: read the first, drop the second.
        ShadowActivity.IntentForResult next;
        while (!stack.isEmpty() && (next = shadowOf(stack.get(0).get()).getNextStartedActivityForResult()) != null) {
            shadowOf(app).getNextStartedActivity();
            if (isActivity(next.intent)) {
                push(next.intent, next.requestCode);
                changed = true;
            } else if (MediaStore.ACTION_IMAGE_CAPTURE.equals(next.intent.getAction())) {
                takePicture(next.intent);
                changed = true;
            }
        }
        Intent started;
        while ((started = shadowOf(app).getNextStartedActivity()) != null) {
            if (isActivity(started)) {
                push(started, -1);
                changed = true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                int code = requestCodes.remove(i);
                Intent startedBy = intents.remove(i);
                boolean top = i == stack.size();
                if (!a.isDestroyed()) c.pause().stop().destroy();
                if (code >= 0 && i > 0) {
                    ShadowActivity sa = shadowOf(a);
                    shadowOf(stack.get(i - 1).get()).receiveResult(startedBy, sa.getResultCode(), sa.getResultIntent());
                }
                if (top && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
                changed = true;
            }
        }
        return changed;
    }

    /** The phone's camera app: it covers the screen that asked, writes the picture it took to EXTRA_OUTPUT and
     *  answers OK. */
    private void takePicture(Intent intent) {
        ActivityController<? extends Activity> asking = stack.get(stack.size() - 1);
        asking.pause().stop();
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (output != null) {
            try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                out.write(Gallery.picture(new java.awt.Color(0x21, 0x96, 0xF3)));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        asking.restart();
        shadowOf(asking.get()).receiveResult(intent, Activity.RESULT_OK, null);
        asking.resume();
    }

    private static boolean isActivity(Intent intent) {
        return intent.getComponent() != null
                && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) != null;
    }

    /** Runs the main looper until the app waits for nothing: no request in flight, no screen to start or drop. */
    public Phone settle() {
        for (int round = 0; round < 2000; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = processActivities() | surfaces();
            int inFlight = OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                    + OkHttpUtils.getInstance().getOkHttpClient().dispatcher().queuedCallsCount();
            if (inFlight > 0) {
                sleep(5);
                continue;
            }
            if (!changed && shadowOf(Looper.getMainLooper()).isIdle()) break;
        }
        report();
        return this;
    }

    /** The surfaces of the screen on top come up, as its window shows; those of a screen that went away go down.
     *  True when one changed. */
    private boolean surfaces() {
        List<SurfaceView> shown = new ArrayList<>();
        if (current() != null) surfaceViews(current().getWindow().getDecorView(), shown);
        boolean changed = false;
        for (SurfaceView v : new ArrayList<>(liveSurfaces)) {
            if (shown.contains(v)) continue;
            liveSurfaces.remove(v);
            for (SurfaceHolder.Callback c : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) c.surfaceDestroyed(v.getHolder());
            changed = true;
        }
        for (SurfaceView v : shown) {
            if (liveSurfaces.contains(v)) continue;
            liveSurfaces.add(v);
            for (SurfaceHolder.Callback c : shadowOf(v).getFakeSurfaceHolder().getCallbacks()) {
                c.surfaceCreated(v.getHolder());
                c.surfaceChanged(v.getHolder(), PixelFormat.RGBX_8888, v.getWidth(), v.getHeight());
            }
            changed = true;
        }
        return changed;
    }

    private static void surfaceViews(View v, List<SurfaceView> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof SurfaceView) found.add((SurfaceView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) surfaceViews(((ViewGroup) v).getChildAt(i), found);
    }

    /** Lets time pass, on the phone's clock (animations, delayed posts) and in real time (the app's timers), then
     *  settles. */
    public Phone wait(int ms) {
        long start = System.currentTimeMillis();
        for (int t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
            sleep((int) Math.max(0, start + t + 100 - System.currentTimeMillis()));
        }
        return settle();
    }

    /** Holds a card with this text as a QR code before the open camera: one preview frame of the camera's preview
     *  size (NV21, the code in its luminance) goes to the app, which then has up to 30 s to answer, as a slow machine
     *  decodes slowly. */
    public Phone scan(String text) {
        PhoneCamera camera = PhoneCamera.previewing();
        if (camera == null) throw new IllegalStateException("no camera shows a preview");
        Camera.Size size = camera.previewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        try {
            BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
            for (int y = 0; y < size.height; y++)
                for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (qr.get(x, y) ? 0 : 255);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        camera.invokePreviewCallback(frame);
        for (int i = 0; i < 1500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) sleep(20);
        return settle();
    }

    private static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- finding and touching views ----

    public int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        int id = name.startsWith("android:") ? app.getResources().getIdentifier(name.substring(8), "id", "android")
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) throw new IllegalArgumentException("no id named " + name);
        return id;
    }

    /** The dialog on top of the current screen, if one shows (a hidden one takes no taps). */
    private Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
            Dialog d = shown.get(i);
            if (d.isShowing() && c == current() && d.getWindow().getDecorView().getVisibility() == View.VISIBLE) return d;
        }
        return null;
    }

    /** The content of the popup window showing over the current screen, if one shows. */
    private View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() && p.getContentView().getContext() == current() ? p.getContentView() : null;
    }

    /** The view with this id name ("name#n": the n-th from 0, lists laid out in full): in the dialog on top, else in a
     *  popup, else on the current screen; null when none shows it. */
    @SuppressWarnings("unchecked")
    public <T extends View> T find(String name) {
        int hash = name.indexOf('#');
        int id = id(hash < 0 ? name : name.substring(0, hash));
        int[] n = {hash < 0 ? 0 : Integer.parseInt(name.substring(hash + 1))};
        Dialog d = topDialog();
        View v = null;
        if (d != null && d.getWindow() != null) v = hash < 0 ? d.getWindow().getDecorView().findViewById(id) : nth(d.getWindow().getDecorView(), id, n);
        if (v == null && popup() != null) v = hash < 0 ? popup().findViewById(id) : nth(popup(), id, n);
        if (v == null && current() != null) v = hash < 0 ? current().getWindow().getDecorView().findViewById(id) : nth(current().getWindow().getDecorView(), id, n);
        return (T) v;
    }

    private static View nth(View v, int id, int[] n) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, v.getMeasuredHeight());
        }
        if (v.getId() == id && n[0]-- == 0) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = nth(((ViewGroup) v).getChildAt(i), id, n);
            if (found != null) return found;
        }
        return null;
    }

    public <T extends View> T view(String name) {
        T v = find(name);
        if (v == null) throw new IllegalStateException("no view " + name + " on " + describeTop());
        return v;
    }

    /** A finger reaches the view: it is enabled, and no dialog covers it. */
    private View touchable(View v) {
        Dialog d = topDialog();
        if (d != null && v.getRootView() != d.getWindow().getDecorView()) throw new IllegalStateException("under a dialog");
        if (!v.isEnabled()) throw new IllegalStateException("disabled");
        return v;
    }

    /** Runs the steps with the app's requests sent to a path the backend doesn't serve, so each one fails. */
    public Phone unreachable(Runnable steps) {
        String api = AppConfig.HTTP_URL;
        AppConfig.HTTP_URL = api + "unreachable/";
        try {
            steps.run();
        } finally {
            AppConfig.HTTP_URL = api;
        }
        return this;
    }

    public Phone tap(String name) {
        View v = touchable(view(name));
        boolean was = v instanceof CompoundButton && ((CompoundButton) v).isChecked();
        // a CompoundButton's own click toggles it already
        if (!v.performClick() && v instanceof CompoundButton && ((CompoundButton) v).isChecked() == was) ((CompoundButton) v).toggle();
        return settle();
    }

    public Phone type(String name, String text) {
        TextView v = view(name);
        v.setText(text);
        return settle();
    }

    /** Presses the keyboard's action key (search, done, ...) of a text field; search where the field names none. */
    public Phone ime(String name) {
        TextView v = view(name);
        v.requestFocus();
        shadowOf(current()).setCurrentFocus(v);
        int action = v.getImeOptions() & EditorInfo.IME_MASK_ACTION;
        v.onEditorAction(action != EditorInfo.IME_ACTION_UNSPECIFIED ? action : EditorInfo.IME_ACTION_SEARCH);
        return settle();
    }

    /** Taps row n of a list (ListView/GridView or RecyclerView), scrolled into view first. */
    public Phone item(String name, int n) {
        return item(name, n, null);
    }

    /** Taps row n of a list, scrolled into view first, or the view with the id name inside it when one is given. */
    public Phone item(String name, int n, String inner) {
        View v = touchable(view(name));
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            if (n >= list.getCount()) throw new IllegalStateException(name + " has " + list.getCount() + " rows");
            layOut(list);
            if (list instanceof AbsListView) scrollTo((AbsListView) list, n);
            View row = list.getChildAt(n - list.getFirstVisiblePosition());
            if (row == null) throw new IllegalStateException("row " + n + " of " + name + " not shown");
            // A row the adapter made clickable itself takes the touch first; else the list's listener, for a row it enables.
            if (inner != null) touchable(inRow(row, inner)).performClick();
            else if (row.isClickable()) row.performClick();
            else if (!(list.getAdapter() instanceof ListAdapter) || ((ListAdapter) list.getAdapter()).isEnabled(n)) list.performItemClick(row, n, list.getAdapter().getItemId(n));
        } else if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            rv.scrollToPosition(n);
            layOut(rv);
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(n);
            if (h == null) throw new IllegalStateException("row " + n + " of " + name + " not shown");
            touchable(inner != null ? inRow(h.itemView, inner) : h.itemView).performClick();
        }
        return settle();
    }

    private View inRow(View row, String inner) {
        View v = row.findViewById(id(inner));
        if (v == null || !v.isShown()) throw new IllegalStateException("no view " + inner + " in the row");
        return v;
    }

    /** Drags the list by half its height at a time until row n shows, as a finger would. */
    private static void scrollTo(AbsListView list, int n) {
        for (int up; (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition())
                && list.canScrollList(up = n < list.getFirstVisiblePosition() ? -1 : 1); ) {
            list.scrollListBy(up * list.getHeight() / 2);
            layOut(list);
        }
    }

    /** Lays a list out at its size on the screen (a phone's screen where the window gave it none). */
    private static void layOut(View v) {
        int w = v.getWidth() > 0 ? v.getWidth() : 1080, h = v.getHeight() > 0 ? v.getHeight() : 1920;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(v.getLeft(), v.getTop(), v.getLeft() + w, v.getTop() + h);
    }

    /** Presses the Back key: down and up, to the dialog on top or else the screen. */
    public Phone back() {
        Dialog d = topDialog();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            if (d != null) d.dispatchKeyEvent(key);
            else current().dispatchKeyEvent(key);
        }
        return settle();
    }

    // ---- what the screen shows ----

    public String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ShadowToast.getTextOfLatestToast();
    }

    /** Every text the screen (or its dialog on top) shows, list rows included, one per line. */
    public String texts() {
        StringBuilder sb = new StringBuilder();
        Dialog d = topDialog();
        View root = d != null && d.getWindow() != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
        collect(root, sb, "  ");
        if (d == null && popup() != null) collect(popup(), sb.append("  [popup]\n"), "    ");
        return sb.toString();
    }

    public String describeTop() {
        Activity a = current();
        if (a == null) return "(no screen)";
        Dialog d = topDialog();
        String title = "";
        try {
            TextView t = a.findViewById(id("tv_title_name"));
            if (t != null) title = String.valueOf(t.getText());
        } catch (IllegalArgumentException ignored) {
        }
        return a.getClass().getSimpleName() + (title.isEmpty() ? "" : " \"" + title + "\"")
                + (d != null ? " + dialog " + d.getClass().getSimpleName() : "");
    }

    private void report() {
        if (ShadowToast.shownToastCount() != toasts) {
            toasts = ShadowToast.shownToastCount();
            out("[toast] " + ShadowToast.getTextOfLatestToast());
        }
        Object shown = current() == null ? null : (topDialog() != null ? topDialog() : current());
        if (shown != null && shown != lastShown) {
            lastShown = shown;
            out("== " + describeTop() + "\n" + texts());
        }
    }

    public Phone show() {
        out("== " + describeTop() + "\n" + texts());
        return this;
    }

    private void out(String s) {
        log.append(s).append('\n');
        if (print) System.out.println(s);
    }

    /** All that this phone printed so far. */
    public String log() {
        return log.toString();
    }

    private void collect(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = v.getId() > 0 ? idName(v) : "";
        if (v instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) v);
            ShadowWebView.LoadDataWithBaseURL data = web.getLastLoadDataWithBaseURL();
            String url = web.getLastLoadedUrl() != null ? web.getLastLoadedUrl() : data == null ? ""
                    : (data.baseUrl != null ? data.baseUrl + " " : "") + "(" + data.mimeType + ", " + data.data.length() + " characters)";
            sb.append(indent).append("[web ").append(name).append("] ").append(url).append('\n');
        } else if (v instanceof EditText) {
            EditText e = (EditText) v;
            sb.append(indent).append("[edit ").append(name).append("] ").append(e.getText())
                    .append(e.getText().length() == 0 && e.getHint() != null ? "(" + e.getHint() + ")" : "").append('\n');
        } else if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                sb.append(indent).append(v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "[x] " : "[ ] ") : "")
                        .append(t.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) v;
            Adapter a = list.getAdapter();
            sb.append(indent).append("[list ").append(name).append("] ").append(a.getCount()).append(" rows\n");
            for (int i = 0; i < a.getCount() && i < 20; i++) {
                View row = a.getView(i, null, list);
                StringBuilder r = new StringBuilder();
                collect(row, r, "");
                sb.append(indent).append("  ").append(i).append(": ").append(r.toString().trim().replace("\n", " | ")).append('\n');
            }
            return;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null) {
            RecyclerView rv = (RecyclerView) v;
            @SuppressWarnings("unchecked")
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
            sb.append(indent).append("[list ").append(name).append("] ").append(a.getItemCount()).append(" rows\n");
            for (int i = 0; i < a.getItemCount() && i < 20; i++) {
                RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                StringBuilder r = new StringBuilder();
                collect(h.itemView, r, "");
                sb.append(indent).append("  ").append(i).append(": ").append(r.toString().trim().replace("\n", " | ")).append('\n');
            }
            return;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), sb, indent);
        }
    }

    private static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return "";
        }
    }
}
