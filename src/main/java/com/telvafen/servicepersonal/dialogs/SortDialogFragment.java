/*
 * Lets the user rank a set of options by tapping them: a tap on an unranked option gives it the
 * next rank, and a tap on a ranked option clears it and moves later ranks down by one. newInstance
 * packs the title, tips, options, preselected order and required count into arguments. onCreate
 * turns these into the shared list of MutliItem, onCreateView builds the views and the adapter
 * over that list, and onStart caps the list height. Confirming succeeds only once exactly
 * choiceNums options are ranked; it then hands the titles, comma-joined in rank order, and the
 * count to the listener set through setmListener.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.app.ViewHolder;
import com.telvafen.servicepersonal.base.CommonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortDialogFragment extends DialogFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Used in onStart to cap the list at half the screen height.
     */
    private Display display;
    private static final String DIALOG_TITLE = "dialog_title";
    private static final String DIALOG_LIST_ARR = "dialog_list_arr";
    private static final String DIALOG_TIPS = "dialog_tips";
    private static final String DIALOG_CHOICE_TEXT = "dialog_choice_text";//已选择的排序项
    private static final String DIALOG_TYPE = "dialog_type";//需要选择的数量
    private TextView tvTitle, tvTips;
    private ListView listView;
    private MutliListViewAdapter adapter;
    /**
     * Rows shown by the adapter. A sort of 0 means unranked, and a positive sort is the rank, kept
     * without gaps by onItemClick.
     */
    private ArrayList<MutliItem> list = new ArrayList<>();
    private String mTitle, mTips;
    /**
     * How many options must be ranked before confirming; it is also the highest rank a tap can
     * assign.
     */
    private int choiceNums;

    public void setmListener(OnDialogChoiceListener mListener) {
        this.mListener = mListener;
    }

    private OnDialogChoiceListener mListener;

    /**
     * Both arrays must be non-null, since initListData iterates them without checks. choiceNums is
     * stored under the DIALOG_TYPE key.
     */
    public static SortDialogFragment newInstance(String title, String tips, String[] resArr, String[] choiceText, int choiceNums) {
        SortDialogFragment sortDialogFragment = new SortDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(DIALOG_TITLE, title);
        bundle.putString(DIALOG_TIPS, tips);
        bundle.putStringArray(DIALOG_LIST_ARR, resArr);
        bundle.putStringArray(DIALOG_CHOICE_TEXT, choiceText);
        bundle.putInt(DIALOG_TYPE, choiceNums);
        sortDialogFragment.setArguments(bundle);
        return sortDialogFragment;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_sort_list_fragment, container);
        tvTitle = view.findViewById(R.id.tv_title);
        tvTips = view.findViewById(R.id.tv_tips);
        listView = view.findViewById(R.id.listView);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        tv_close.setOnClickListener(this);
        tv_sure.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        setTitle(mTitle);
        setTips(mTips);
        tv_sure.setText("确定");
        tv_close.setText("重置");
        initListView();
        // Back presses and outside taps don't dismiss; only iv_close or a complete confirmation
        // does.
        setCancelable(false);
        return view;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager wm = (WindowManager) this.getActivity().getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        Bundle bundle = getArguments();
        // Arguments come from newInstance, so a fragment created without them fails here rather
        // than later on null fields.
        if (bundle == null) {
            throw new IllegalStateException("No arguments set, use the newInstance method to construct this fragment");
        }
        mTitle = bundle.getString(DIALOG_TITLE);
        mTips = bundle.getString(DIALOG_TIPS);
        choiceNums = bundle.getInt(DIALOG_TYPE);
        String[] resArr = bundle.getStringArray(DIALOG_LIST_ARR);
        String[] choiceText = bundle.getStringArray(DIALOG_CHOICE_TEXT);
        initListData(resArr, choiceText);
    }

    @Override
    public void onStart() {
        super.onStart();
        //计算当前所有Item的总高度
        int currentItmeHeight = 0;
        // Each row is inflated and measured with no size limit to get its natural height, and the
        // heights are summed.
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            currentItmeHeight += listItem.getMeasuredHeight();
        }
        // Caps the list at half the display height when the rows would exceed it; a 1920px-high
        // display limits it to 960px. Shorter lists keep their layout height.
        if (currentItmeHeight > display.getHeight() * 0.5) {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = (int) (display.getHeight() * 0.5);
            params.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            listView.setLayoutParams(params);
        }

    }

    /**
     * 初始化list列表的数据
     *
     * @param resArr     传递过来的
     * @param choiceText 已选择的
     */
    private void initListData(String[] resArr, String[] choiceText) {
        list.clear();
        ArrayList<MutliItem> temp = new ArrayList<>();
        // Preselected titles get ranks in array order, so choiceText {C, A} gives C rank 1 and A
        // rank 2.
        for (int i = 0; i < choiceText.length; i++) {
            MutliItem mutliItem = new MutliItem();
            mutliItem.setTitle(choiceText[i]);
            mutliItem.setSort(i + 1);
            temp.add(mutliItem);
        }

        for (String aResArr : resArr) {
            MutliItem mutliItem = new MutliItem();
            mutliItem.setTitle(aResArr);
            // Each option takes the rank of a matching preselected title, or stays at 0. With
            // options {A, B, C} the example above gives A 2, B 0 and C 1. If a title repeats in
            // choiceText, the later rank wins.
            for (MutliItem aItem : temp) {
                if (aResArr.equals(aItem.getTitle()))
                    mutliItem.setSort(aItem.getSort());
            }
            list.add(mutliItem);
        }

    }


    private void setTitle(String title) {
        if (TextUtils.isEmpty(title))
            tvTitle.setText("标题");
        else {
            tvTitle.setText(title);
        }
    }

    private void setTips(String tips) {
        tvTips.setText(tips);
    }

    private void initListView() {
        adapter = new MutliListViewAdapter(getActivity(), list, R.layout.item_alert_sort_dialog);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highest current rank is the last element of the ascending sort. An unranked tap gets
        // that rank plus one, unless it already equals choiceNums. For example, with choiceNums 3
        // and ranks A 2, B 0, C 1, tapping B gives it 3, and any further unranked tap is ignored.
        if (list.get(position).getSort() <= 0) {
            if (sort().get(sort().size() - 1).getSort() == choiceNums)//如果已是last sort了，不能选择了
                return;
            else
                list.get(position).setSort(sort().get(sort().size() - 1).getSort() + 1);
        } else {
            // Clearing a rank shifts every higher rank down by one, so ranks stay 1..k with no
            // gap. Ranks A 2, B 3, C 1 become A 1, B 2, C 0 when C is tapped.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(position).getSort() < list.get(i).getSort())
                    list.get(i).setSort(list.get(i).getSort() - 1);
            }
            list.get(position).setSort(0);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * 获取sort排序的list
     */
    private ArrayList<MutliItem> sort() {
        // Sorts a copy, so the list order the adapter shows, and the row positions that clicks
        // refer to, stay unchanged.
        ArrayList<MutliItem> temp = new ArrayList<>();
        temp.addAll(list);
        Collections.sort(temp, new Comparator<MutliItem>() {
            @Override
            public int compare(MutliItem o1, MutliItem o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        return temp;
    }


    /**
     * 获取排好序的顺序的字符串，用逗号分隔
     */
    private String getSortResult() {
        ArrayList<MutliItem> temp = new ArrayList<>();
        temp.addAll(list);
        Collections.sort(temp, new Comparator<MutliItem>() {
            @Override
            public int compare(MutliItem o1, MutliItem o2) {
                return o1.getSort() - o2.getSort();
            }
        });
        // Unranked items sort first and are skipped, and the trailing comma is dropped at the end,
        // so ranks C 1, A 2, B 3 give "C,A,B".
        String result = "";
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getSort() > 0)
                result += temp.get(i).getTitle() + ",";
        }
        return result.substring(0, result.length() - 1);
    }

    public interface OnDialogChoiceListener {
        void onMultChoose(String value, int type);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //关闭
            case R.id.iv_close:
                dismiss();
                break;
            //重置
            case R.id.tv_close:
                // Reset only clears ranks and keeps the dialog open.
                for (MutliItem item : list) {
                    item.setSort(0);
                }
                adapter.notifyDataSetChanged();
                break;
            //确定
            case R.id.tv_sure:
                // Requires setmListener to have been called; nothing happens until the ranked
                // count matches choiceNums.
                if (isSure()) {
                    mListener.onMultChoose(getSortResult(), choiceNums);
                    dismiss();
                }
        }
    }


    /**
     * 判断当前是否已经排序选择好
     */
    private boolean isSure() {
        // Counts ranked rows; confirming needs exactly choiceNums of them.
        int nums = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSort() > 0)
                nums++;
        }
        return choiceNums == nums;
    }

    class MutliListViewAdapter extends CommonAdapter<MutliItem> {

        MutliListViewAdapter(Context mContext, List<MutliItem> mDatas, int layoutId) {
            super(mContext, mDatas, layoutId);

        }

        @Override
        public void convert(ViewHolder helper, MutliItem item, int position) {
            helper.setText(R.id.tv_title, item.getTitle());
            TextView sort = helper.getView(R.id.tv_sort);
            // Unranked rows show an empty checkbox image; ranked ones show their number on the
            // primary color.
            if (item.getSort() <= 0) {
                sort.setText("");
                sort.setBackgroundResource(R.mipmap.checkbox_popup_n);
            } else {
                sort.setText(String.valueOf(item.getSort()));
                sort.setBackgroundResource(R.color.colorPrimary);
            }
        }
    }

    /**
     * One option row, holding its title text and its rank, with 0 meaning unranked.
     */
    class MutliItem {
        private String title;
        private int sort;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }


}
