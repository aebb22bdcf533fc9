/*
 * A list dialog in the form of a fragment, built only through newInstance with a title, the item
 * strings, the strings to pre-check and one of the four type constants. onCreate reads those
 * arguments into the list of MutliItem rows, onCreateView inflates the views and attaches the
 * adapter, and onStart caps the list height. The fragment type and list selections travel no
 * further than this fragment: the chosen text goes out through OnDialogChoiceListener and the
 * clear action through OnDialogClearListener. Single and clear types answer on one tap, while the
 * two multi types toggle rows until the confirm button joins the checked titles.
 */
package com.telvafen.servicepersonal.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题和list数据的弹出框
 */
public class AlertDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Multi-choice with free toggling; rows are committed only by the confirm button.
     */
    public final static int DIALOG_MUTLI_NORMAL = 1;
    /**
     * Multi-choice where row 0 excludes every other row, as onItemClick enforces.
     */
    public final static int DIALOG_MUTLI_NOT = 2;
    /**
     * One tap reports that row and closes; the bottom button bar is hidden.
     */
    public final static int DIALOG_SINGLE = 3;
    /**
     * Behaves like DIALOG_SINGLE but also shows the clear-options button.
     */
    public final static int DIALOG_CLEAR = 4;

    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_LIST_ARR = "dialog_list_arr";
    private static final String DIALOG_CHOICE_TEXT = "dialog_choice_text";
    private static final String DIALOG_TYPE = "dialog_type";
    private String mTitle;
    private int mType;
    private TextView tvTitle;
    private TextView cleanAll;
    private ListView listView;
    private MutliListViewAdapter adapter;
    /**
     * Rows shared by initListData, the adapter and the click handlers; the adapter reads this same
     * list, so edits here show after notifyDataSetChanged.
     */
    private ArrayList<MutliItem> list = new ArrayList<>();
    /**
     * Called from onItemClick and the confirm button with no null check, so it must be set before
     * the user can tap.
     */
    private OnDialogChoiceListener mListener;
    private OnDialogClearListener nListener;

    /**
     * Default display of the host activity, read in onStart to cap the list at half the screen
     * height.
     */
    private Display display;

    public void setmListener(OnDialogChoiceListener mListener) {
        this.mListener = mListener;
    }

    public void setnListener(OnDialogClearListener nListener) {
        this.nListener = nListener;
    }

    public interface OnDialogClearListener {
        void onClear();
    }

    public interface OnDialogChoiceListener {
        void onMultChoose(String res, int type);
    }

    /**
     * Arguments go in a Bundle so they survive the fragment being recreated; a null choiceText
     * leaves every row unchecked.
     */
    public static AlertDialogFragment newInstance(String title, String[] resArr, String[] choiceText, int type) {
        AlertDialogFragment fragment = new AlertDialogFragment();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, title);
        args.putStringArray(DIALOG_LIST_ARR, resArr);
        args.putStringArray(DIALOG_CHOICE_TEXT, choiceText);
        args.putInt(DIALOG_TYPE, type);
        fragment.setArguments(args);

        return fragment;
    }

    public AlertDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_list_fragment, container);
        tvTitle = view.findViewById(R.id.tv_title);
        cleanAll = view.findViewById(R.id.cleanAll);
        listView = view.findViewById(R.id.listView);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        LinearLayout llBottom = view.findViewById(R.id.ll_bottom);

        tvClose.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        cleanAll.setOnClickListener(this);

        // mTitle was already set by onCreate, which runs before onCreateView.
        setTitle(mTitle);
        if (mType == DIALOG_CLEAR) {
            cleanAll.setText("清除选项");
            cleanAll.setVisibility(View.VISIBLE);
        }
        tvSure.setText("确定");
        tvClose.setText("取消");

        if (mType == DIALOG_SINGLE || mType == DIALOG_CLEAR) {  //只是单选
            llBottom.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }

        // Multi types use a multi-choice row layout; both layouts must contain a RadioButton with
        // id tv_item for MutliListViewAdapter.convert.
        int layout = R.layout.item_alert_mult_dialog;
        if (mType == DIALOG_SINGLE || mType == DIALOG_CLEAR) {
            layout = R.layout.item_alert_dialog;
        }
        initListView(layout);


        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        Bundle args = getArguments();
        if (args == null) {
            // Without arguments there is no item array, and initListData would fail on it.
            throw new IllegalStateException("No arguments set, use the newInstance method to " +
                    "construct this fragment");
        }
        mTitle = args.getString(DIALOG_TITLE);
        mType = args.getInt(DIALOG_TYPE);
        String[] resArr = args.getStringArray(DIALOG_LIST_ARR);
        String[] choiceText = args.getStringArray(DIALOG_CHOICE_TEXT);

        // Builds the rows before any view exists; onCreateView then wraps this list in the
        // adapter.
        initListData(resArr, choiceText);
    }

    //设置列表自适应
    @Override
    public void onStart() {
        super.onStart();

        // Each row is inflated and measured off-screen with unbounded specs to get its natural
        // height. For example, 8 rows of 100 px on a 1000 px display total 800, which is above
        // 500, so the list is fixed at 500 px and scrolls; 3 rows total 300 and keep the layout
        // height.
        int currentItmeHeight = 0;

        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, listView);
            itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            currentItmeHeight += itemView.getMeasuredHeight();
        }
        if (currentItmeHeight > display.getHeight() * 0.5) {
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = (int) (display.getHeight() * 0.5);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            listView.setLayoutParams(layoutParams);
        }
    }

    private void initListData(String[] resArr, String[] choiceText) {
        // Clearing first keeps rows from doubling if onCreate runs again on the same instance.
        list.clear();
        // A row is checked when its text equals any entry in choiceText: for resArr {A, B, C} and
        // choiceText {B}, only B starts checked, and duplicates in either array just set the same
        // flag again.
        for (String aResArr : resArr) {
            MutliItem item = new MutliItem();
            item.setTitle(aResArr);
            if (choiceText != null) {
                for (String aText : choiceText) {
                    if (aResArr.equals(aText)) {
                        item.setCheck(true);
                    }
                }
            } else {
                item.setCheck(false);
            }
            list.add(item);
        }
    }

    /**
     * Falls back to a placeholder title when the given one is null or empty; tvTitle exists only
     * after onCreateView, so calling this earlier fails.
     */
    public void setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            tvTitle.setText("标题");
        } else {
            tvTitle.setText(title);
        }
    }

    private void initListView(int layout) {
        adapter = new MutliListViewAdapter(getActivity(), list, layout);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In single modes the tapped title is reported right away and the dialog closes without
        // touching the check flags.
        if (mType == DIALOG_SINGLE || mType == DIALOG_CLEAR) {
            mListener.onMultChoose(list.get(position).getTitle(), mType);
            dismiss();
        } else {
            list.get(position).setCheck(!list.get(position).isCheck());
            // Row 0 acts as an exclusive option: tapping it unchecks every other row, and tapping
            // any other row unchecks row 0. Row 0 toggles first, so tapping an already checked row
            // 0 leaves nothing checked.
            if (mType == DIALOG_MUTLI_NOT) {
                if (position == 0) {
                    for (int i = 1; i < list.size(); i++) {
                        list.get(i).setCheck(false);
                    }
                } else {
                    list.get(0).setCheck(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cleanAll://清除选项
                // The loop starts at index 1, so the row at index 0 keeps its check. The list is
                // refreshed, the dialog closed, and only then is the clear listener told.
                for (int i = 1; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                adapter.notifyDataSetChanged();
                dismiss();
                nListener.onClear();
                break;
            case R.id.tv_close://取消
                dismiss();
                break;
            case R.id.tv_sure://确定
                // The checked titles are joined in list order with commas and the trailing comma
                // is cut off: checked A and C give "A,C". With nothing checked, an empty string is
                // still sent to the listener.
                String result = "";
                for (MutliItem item : list) {
                    if (item.isCheck()) {
                        result += item.getTitle() + ",";
                    }
                }
                if (!result.isEmpty()) {
                    result = result.substring(0, result.length() - 1);
                }
                mListener.onMultChoose(result, mType);
                dismiss();
                break;
        }
    }

    /**
     * Binds each MutliItem to the tv_item RadioButton of whichever row layout initListView chose.
     */
    class MutliListViewAdapter extends CommonAdapter<MutliItem> {

        MutliListViewAdapter(Context context, List<MutliItem> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
        }

        @Override
        public void convert(ViewHolder helper, MutliItem item, int position) {
            RadioButton tv = helper.getView(R.id.tv_item);
            tv.setChecked(item.isCheck());
            tv.setText(item.getTitle());
        }
    }

    class MutliItem {
        private String title;
        private boolean check;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
