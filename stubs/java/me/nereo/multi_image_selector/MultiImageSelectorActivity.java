// Small replacement for multi_image_selector's picker screen, built in code (no app resources): a grid of the
// device's images from MediaStore, newest first; tap to choose up to the given count, "完成" returns the paths.
// The grid is android:id/list and "完成" android:id/button1.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class MultiImageSelectorActivity extends Activity {
    protected static final String EXTRA_COUNT = "max_select_count";
    private final List<String> items = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int max;
    private TextView done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A missing count gives 1 here, and no single-choice mode or camera extra is read; the
        // library's selector defaults to 9 and reads both extras.
        max = Math.max(1, getIntent().getIntExtra(EXTRA_COUNT, 1));
        int pad = dp(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        TextView title = new TextView(this);
        title.setText(title());
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new TextView(this);
        done.setId(android.R.id.button1);
        done.setTextColor(Color.WHITE);
        done.setTextSize(15);
        done.setPadding(pad, pad, pad, pad);
        done.setOnClickListener(v -> {
            // Answers RESULT_OK with the list even when nothing is chosen; the library's done
            // button answers RESULT_CANCELED for an empty choice.
            setResult(RESULT_OK, result(chosen));
            finish();
        });
        bar.addView(done);
        root.addView(bar);
        final int side = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setId(android.R.id.list);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(MultiImageSelectorActivity.this);
                    cell.setLayoutParams(new GridView.LayoutParams(side, side));
                    ImageView image = new ImageView(MultiImageSelectorActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(side - 4, side - 4, Gravity.CENTER));
                    TextView mark = new TextView(MultiImageSelectorActivity.this);
                    mark.setText("\u2713");
                    mark.setTextColor(Color.WHITE);
                    mark.setGravity(Gravity.CENTER);
                    mark.setBackgroundColor(Color.argb(0x88, 0, 0x66, 0xCC));
                    cell.addView(mark, new FrameLayout.LayoutParams(side - 4, side - 4, Gravity.CENTER));
                }
                String path = items.get(position);
                load((ImageView) cell.getChildAt(0), path);
                cell.getChildAt(1).setVisibility(chosen.contains(path) ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((parent, view, position, id) -> {
            String path = items.get(position);
            if (chosen.contains(path)) {
                chosen.remove(path);
            } else if (chosen.size() >= max) {
                Toast.makeText(this, "最多选择" + max + "个", Toast.LENGTH_SHORT).show();
            } else {
                chosen.add(path);
            }
            refresh();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        items.addAll(query());
        refresh();
    }

    private void refresh() {
        done.setText("完成(" + chosen.size() + "/" + max + ")");
        adapter.notifyDataSetChanged();
    }

    protected String title() {
        return "选择图片";
    }

    protected List<String> query() {
        return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /** The DATA paths of the given MediaStore tables that still exist, newest first. */
    protected List<String> query(Uri... tables) {
        TreeMap<String, String> byDate = new TreeMap<>();
        for (Uri table : tables) {
            try (Cursor c = getContentResolver().query(table, new String[]{MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DATE_ADDED}, null, null, null)) {
                while (c != null && c.moveToNext()) {
                    String path = c.getString(0);
                    if (path != null && new File(path).exists()) {
                        byDate.put(String.format("%020d", Long.MAX_VALUE - c.getLong(1)) + path, path);
                    }
                }
            } catch (RuntimeException e) {
                // no permission or no such table: nothing to list from it
            }
        }
        return new ArrayList<>(byDate.values());
    }

    protected void load(ImageView view, String path) {
        Glide.with(this).load(new File(path)).centerCrop().into(view);
    }

    protected Intent result(ArrayList<String> paths) {
        return new Intent().putStringArrayListExtra("select_result", paths);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
