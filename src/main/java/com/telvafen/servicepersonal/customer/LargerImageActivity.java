/*
 * Shows the images passed in the starting intent as swipeable pages with an "n/total" counter, and
 * can let the user delete the current image. onBeforeSetContentLayout reads the list, the start
 * index and the delete permission from the intent. initView and initData then build the title and
 * choose one of two pager adapters based on the logged-in user's area project code. Paging keeps
 * the shared position field and the counter in step, and a confirmed delete removes the current
 * item and rebuilds the adapter. Every exit goes through finish, which returns the list as it now
 * stands and whether anything was deleted.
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
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.customer.adapter.ImagePageAdapter;
import com.telvafen.servicepersonal.visits.adapters.ImagePreViewAdapter;
import com.telvafen.servicepersonal.widgets.ClickImageView;
import com.telvafen.servicepersonal.widgets.MyViewPager;

import java.util.ArrayList;
import butterknife.BindView;
import butterknife.OnClick;

public class LargerImageActivity extends BaseActivity implements ViewPager.OnPageChangeListener, ImagePageAdapter.OnPhotoClickListener {
    @BindView(R.id.vp_image)
    MyViewPager vpImage;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.civ_right)
    ClickImageView ivRight;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Used only when the area project code is "nanan"; otherwise adapter below is used, so exactly
     * one of the two is set at a time.
     */
    private ImagePreViewAdapter viewAdapter;
    private ImagePageAdapter adapter;
    /**
     * Zero-based index of the page last reported by onPageScrolled; it is seeded from the intent
     * and reused after a deletion.
     */
    private int position;
    private ArrayList mList = new ArrayList();
    /**
     * isDelete controls whether the delete icon is shown; isUpdateDelect records that at least one
     * image was removed, for the result in finish.
     */
    private boolean isDelete, isUpdateDelect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_larger_image;
    }

    @Override
    protected void onBeforeSetContentLayout() {
        // The list arrives untyped and is later returned through putStringArrayListExtra, so its
        // entries are treated as strings throughout.
        mList = (ArrayList) getIntent().getExtras().get("extras:image_list");
        // Defaults to 0, so the first image opens when the caller gives no index.
        position = getIntent().getIntExtra("extras:position", 0);
        isDelete = getIntent().getBooleanExtra("extras:is_delete_image", false);
    }

    @Override
    public void initView() {
        setCivLeftImage(R.mipmap.nav_back);
        // The delete icon is hidden unless the caller passed true for extras:is_delete_image, so
        // showDialog is only reachable when deletion is allowed.
        ivRight.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        ivRight.setImageResource(R.mipmap.nav_delete_n);
        // The counter is one-based; for example, position 2 in a list of 5 shows "3/5".
        tvTitleName.setText(String.valueOf(position + 1) + "/" + mList.size());
    }

    @Override
    public void initData() {
        // Both branches feed the same mList to the pager; only the adapter class differs with the
        // user's area project code.
        if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
            viewAdapter = new ImagePreViewAdapter(mList, this);
            vpImage.setAdapter(viewAdapter);
        } else {
            adapter = new ImagePageAdapter(mList, this);
            vpImage.setAdapter(adapter);

        }
        // The start page is set after the adapter so the pager already has pages to move to. The
        // listener is added afterwards, so this initial jump does not go through onPageScrolled.
        vpImage.setCurrentItem(position);
        vpImage.addOnPageChangeListener(this);
    }

    @Override
    public int setTitleResource() {
        return 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Called repeatedly while a swipe is in progress, with the index of the leftmost visible
        // page, so the counter and position follow the drag rather than waiting for the page to
        // settle.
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
        // Only the delete icon is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.civ_right:
                showDialog();
                break;
        }
    }

    @Override
    public void showDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setMessage("是否确认删除当前图片?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Setting the flag before the removal means finish reports the deletion
                        // even when it closes the screen right away.
                        isUpdateDelect = true;
                        // Removes by index, using the page actually showing. For example, deleting
                        // at index 1 of [a, b, c] leaves [a, c].
                        mList.remove(vpImage.getCurrentItem());
                        if ("nanan".equals(BaseApplication.userInfo.getAreaProjectCode())) {
                            viewAdapter = null;
                            // A new adapter is built over the shortened list and set in place of
                            // the old one, rather than notifying the existing adapter. The adapter
                            // receives the application context here.
                            viewAdapter = new ImagePreViewAdapter(mList, LargerImageActivity.this
                                    .getApplicationContext());
                            vpImage.setAdapter(viewAdapter);
                        } else {
                            adapter = null;
                            adapter = new ImagePageAdapter(mList, LargerImageActivity.this.getApplicationContext());
                            vpImage.setAdapter(adapter);
                            adapter.setOnPhotoClickListener(LargerImageActivity.this);
                        }
                        // Returns to the index held in position, which now refers to the item that
                        // followed the deleted one.
                        vpImage.setCurrentItem(position);
                        vpImage.addOnPageChangeListener(LargerImageActivity.this);
                        // After the last image is removed the screen closes, and finish returns
                        // the empty list with the deleted flag set.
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
        // Overriding finish means the back button and the empty-list path both deliver the same
        // RESULT_OK data: the current list under extras:image_list and isUpdateDelect under
        // extras:image_isdelect.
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
        // Sets FLAG_FULLSCREEN through the window's setFlags, passing the same flag as both the
        // value and the mask.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears only the fullscreen bit in the current attributes and leaves every other flag as
        // it was. It then also clears FLAG_LAYOUT_NO_LIMITS.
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
        // Masks out the fullscreen bit; the result is true only when that bit is set in the
        // window's current flags.
        return (flag & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }
}
