// The host's part, not the app's: the phone's camera. Robolectric's camera, which also keeps the camera that shows a
// preview, so that the host can hand the app a frame (Phone.scan). Set for every run in robolectric.properties.
package host;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCamera;

@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    private static PhoneCamera previewing;

    @Implementation
    @Override
    protected void setPreviewCallback(Camera.PreviewCallback cb) {
        super.setPreviewCallback(cb);
        previewing = cb != null ? this : previewing == this ? null : previewing;
    }

    @Implementation
    @Override
    protected void release() {
        super.release();
        if (previewing == this) previewing = null;
    }

    @Resetter
    public static void reset() {
        clearCameraInfo();
        previewing = null;
    }

    /** The camera that shows its preview to the app, or null. */
    static PhoneCamera previewing() {
        return previewing != null && previewing.isPreviewing() ? previewing : null;
    }

    Camera.Size previewSize() {
        return getParameters().getPreviewSize();
    }
}
