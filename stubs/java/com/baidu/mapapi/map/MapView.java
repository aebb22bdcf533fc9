// Stand-in for the Baidu map SDK's MapView: a plain solid placeholder that draws the given markers and shows the info window; no tiles.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new Surface(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void showZoomControls(boolean show) {
        // the placeholder has no zoom controls of its own
    }

    public void onResume() {
        // nothing runs in the background of the placeholder
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.hideInfoWindow();
        map.markers.clear();
    }

    void refresh() {
        getChildAt(0).invalidate();
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        InfoWindow w = map.infoWindow;
        if (w != null && w.view.getParent() == this) {
            Point p = map.getProjection().toScreenLocation(w.position);
            int left = p.x - w.view.getMeasuredWidth() / 2, top = p.y + w.yOffset - w.view.getMeasuredHeight();
            w.view.layout(left, top, left + w.view.getMeasuredWidth(), top + w.view.getMeasuredHeight());
        }
    }

    /** The map surface: a solid colour with each marker's icon standing on its point; taps go to the listeners. */
    private class Surface extends View {
        private float downX, downY;

        Surface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(0xE6, 0xEE, 0xE0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            for (Marker m : map.markers) {
                Bitmap icon = m.icon != null ? m.icon.getBitmap() : null;
                if (icon == null || m.position == null) continue;
                Point p = map.getProjection().toScreenLocation(m.position);
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // Drags and pinches neither pan nor zoom this placeholder, unlike the real MapView.
            // Only a press released within the touch slop counts, as a tap.
            if (e.getAction() == MotionEvent.ACTION_DOWN) {
                downX = e.getX();
                downY = e.getY();
            } else if (e.getAction() == MotionEvent.ACTION_UP
                    && Math.hypot(e.getX() - downX, e.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                tap((int) e.getX(), (int) e.getY());
            }
            return true;
        }

        private void tap(int x, int y) {
            for (int i = map.markers.size() - 1; i >= 0; i--) {
                Marker m = map.markers.get(i);
                Bitmap icon = m.icon != null ? m.icon.getBitmap() : null;
                if (icon == null || m.position == null) continue;
                Point p = map.getProjection().toScreenLocation(m.position);
                if (Math.abs(x - p.x) <= icon.getWidth() / 2 && y <= p.y && y >= p.y - icon.getHeight()) {
                    if (map.markerClickListener != null && map.markerClickListener.onMarkerClick(m)) return;
                    break;
                }
            }
            if (map.mapClickListener != null) {
                map.mapClickListener.onMapClick(map.getProjection().fromScreenLocation(new Point(x, y)));
            }
        }
    }
}
