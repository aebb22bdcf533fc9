// The host's part: the app's BaseApplication, created again for each run in one JVM. Glide 3 lets its view tag id be
// set once per process, so the host clears it before the app sets it again; likewise FileProvider's cached roots.
// When a test ends, the host closes the screens that it left open.
package host;

import com.bumptech.glide.request.target.ViewTarget;
import com.telvafen.servicepersonal.base.BaseApplication;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

public class HostApplication extends BaseApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        try {
            java.lang.reflect.Field tag = ViewTarget.class.getDeclaredField("tagId");
            tag.setAccessible(true);
            tag.set(null, null);
            java.lang.reflect.Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.set(null, false);
            // FileProvider keeps each authority's roots, and a run's files live in a new directory
            java.lang.reflect.Field roots = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Phone.closeAll();
    }
}
