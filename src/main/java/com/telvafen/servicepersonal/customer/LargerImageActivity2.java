/*
 * Shows the images passed in the starting intent as swipeable pages with an "n/total" counter, and
 * can let the user delete the current image. A deletion also removes the same index from the
 * static AddVisitActivity.mList_water list. onBeforeSetContentLayout reads the list, the start
 * index and the delete permission; initView sets the title and initData installs a single
 * ImagePageAdapter. Paging updates the shared position field, a confirmed delete rebuilds the
 * adapter over the shortened list, and finish returns the list and a deleted flag as the result.
 */
package com.telvafen.servicepersonal.customer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.customer.adapter.ImagePageAdapter;
import com.telvafen.servicepersonal.visits.AddVisitActivity;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.MyViewPager;

import java.util.ArrayList;
import butterknife.BindView;
import butterknife.OnClick;

public class LargerImageActivity2 extends BaseActivity implements ViewPager.OnPageChangeListener, ImagePageAdapter.OnPhotoClickListener {
    @BindView(R.id.vp_image)
    MyViewPager vpImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.civ_right)
    ClickImageView ivRight;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    private ImagePageAdapter adapter;
    /**
     * Zero-based index of the page last reported by onPageScrolled, seeded from the intent and
     * reused after a deletion.
     */
    private int position;
    private ArrayList mList = new ArrayList();
    /**
     * isDelete decides whether the delete icon appears; isUpdateDelect marks that something was
     * removed, for the result in finish.
     */
    private boolean isDelete, isUpdateDelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_larger_image;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The untyped list is later returned through putStringArrayListExtra, so its entries are
        // handled as strings.
        mList = (ArrayList) getIntent().getExtras().get("extras:image_list");
        position = getIntent().getIntExtra("extras:position", 0);
        isDelete = getIntent().getBooleanExtra("extras:is_delete_image", false);
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        // The delete icon, and so the confirmation dialog, is only available when the caller
        // passed extras:is_delete_image as true.
        ivRight.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        ivRight.setImageResource(R.mipmap.nav_delete_n);
        // The counter is one-based; for example, start index 0 with 4 images shows "1/4".
        tvTitleName.setText(String.valueOf(position + 1) + "/" + mList.size());
    }

    @Override
    public void initData() {
        adapter = new ImagePageAdapter(mList, this);
        vpImage.setAdapter(adapter);
        // The start page is set after the adapter, and before the listener is added, so this jump
        // does not update the counter through onPageScrolled.
        vpImage.setCurrentItem(position);
        vpImage.addOnPageChangeListener(this);
        // The activity registers as its own photo-click listener, and onPhotoClick does nothing.
        adapter.setOnPhotoClickListener(this);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs repeatedly during a swipe with the leftmost visible page's index, so the counter
        // follows the drag.
        this.position = position;
        tvTitleName.setText(String.valueOf(position + 1) + "/" + mList.size());
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @OnClick(R.id.civ_right)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.civ_right:
                showDialog();
                break;
        }
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        // Confirmation dialog; only the positive button changes state, and the negative button
        // only dismisses.
        normalDialog.setMessage("是否确认删除当前图片?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isUpdateDelect = true;
                        // mList and AddVisitActivity.mList_water are indexed in parallel. Both
                        // removals read getCurrentItem before the adapter is replaced, so they
                        // drop the same index. For example, on page 2 both lists lose element 2.
                        mList.remove(vpImage.getCurrentItem());
                        AddVisitActivity.mList_water.remove(vpImage.getCurrentItem());
                        adapter = null;
                        // The adapter is rebuilt over the shortened list instead of notified, and
                        // it receives the application context.
                        adapter = new ImagePageAdapter(mList, LargerImageActivity2.this.getApplicationContext());
                        vpImage.setAdapter(adapter);
                        // Restores the stored index, which now points at the item that followed
                        // the deleted one.
                        vpImage.setCurrentItem(position);
                        vpImage.addOnPageChangeListener(LargerImageActivity2.this);
                        // The photo-click listener is set again because the new adapter instance
                        // starts without one.
                        adapter.setOnPhotoClickListener(LargerImageActivity2.this);
                        // When the last image is deleted the screen closes, returning an empty
                        // list with the deleted flag set.
                        if (mList.size() == 0) {
                            finish();
                        }
                    }
                });
        normalDialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.show();
    }

    @Override
    public void finish() {
        // Every exit, including back and the empty-list case, returns RESULT_OK with the current
        // list and the isUpdateDelect flag.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("extras:image_list", mList);
        intent.putExtra("extras:image_isdelect", isUpdateDelect);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onPhotoClick() {
    }

    private void setFullScreen() {
        // Sets the fullscreen window flag, using it as both the value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen bit in the current attributes and keeps the other flags, then
        // clears FLAG_LAYOUT_NO_LIMITS as well.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Judge the window is full screen or not
     *
     * @param activity activity
     * @return true if the window is full screen else false
     */
    private boolean isFullScreen(Activity activity) {
        int flag = activity.getWindow().getAttributes().flags;
        // True only when the fullscreen bit is set in the window's current flags.
        return (flag & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
