/*
 * Fetches option lists from a data-dictionary endpoint and shows them in an AlertDialogFragment.
 * The chosen text is written back into a TextView, and an optional ImageView can be toggled. The
 * first two constructors only store state, so the caller must then call postCustomerDetail. That
 * method requests the options named by keyWord, turns the response into an array of keys, and
 * passes it to showDialog together with the values already in the TextView. The array constructor
 * skips the network and shows its dialog at once. The dialog reports back through onMultChoose and
 * onClear, which update the same TextView.
 */
package com.telvafen.servicepersonal.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.telvafen.servicepersonal.R;
import com.telvafen.servicepersonal.base.BaseActivity;
import com.telvafen.servicepersonal.base.BaseApplication;
import com.telvafen.servicepersonal.bean.OptionValueEntity;
import com.telvafen.servicepersonal.common.Method;
import com.telvafen.servicepersonal.dialogs.AlertDialogFragment;
import com.telvafen.servicepersonal.utils.MaStringUtil;
import com.telvafen.servicepersonal.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 *  自定义 Dialog 类型
 */
public class DataDictionary implements AlertDialogFragment.OnDialogChoiceListener, AlertDialogFragment.OnDialogClearListener {

    // Dialog 类型 -----------------------------------------------------------------
    public static final int DIALOG_MUTLI_NORMAL = 1;
    /**
     * onMultChoose handles DIALOG_SINGLE and DIALOG_CLEAR as one single-value case, and every
     * other value takes the multi-choice branch.
     */
    public static final int DIALOG_MUTLI_NOT = 2;
    public static final int DIALOG_SINGLE = 3;
    public static final int DIALOG_CLEAR = 4;

    // 字符串字典大类 -----------------------------------------------------------------
    public static final String NATION = "nation";// 民族
    /**
     * Each string below is sent unchanged as the keyWord query parameter, so the server must know
     * the value rather than the constant name; for example, HOME_FREQUENCY sends gohome_bend and
     * WORK_PROPERTY keeps its capital P.
     */
    public static final String TOILET = "toilet";// 卫生情况
    public static final String NATIONALITY = "nationality";// 国籍
    public static final String WORK_UNIT = "work_unit";// 工作单位
    public static final String WORK_PROPERTY = "work_Property";// 工作性质
    public static final String FUEL_TYPE = "fuel_type";// 燃料类型
    public static final String DRINK_WATER = "drinking_water";// 饮水
    public static final String EVERY_YEAR_CONSUMPTION = "every_year_consumption";// 户均年人均纯收入
    public static final String CURR_MAIN_CONSUMPTION = "curr_main_consumption";// 主要生活消耗品
    public static final String EXHAUST_FACILITIES = "exhaust_facilities";// 改厨，改厕设施
    public static final String MEMBER_LEVEL = "member_level";// 会员等级
    public static final String INCOME_MONTH = "income_month";// 月收入
    public static final String TOURISM_FREQUENCY = "tourism_frequency";// V 旅游频率
    public static final String FOND_TOURISM_TYPE = "fond_tourism_type";// V 喜好旅游类型
    public static final String FOND_TOURISM_DISTANCE = "fond_tourism_distance";// 喜好旅游距离
    public static final String HOME_FREQUENCY = "gohome_bend";// 回家频率
    public static final String MEMBER_SOURCE = "member_source";// 会员来源
    public static final String DOCUMENT_TYPE = "document_type";// 证件类型
    public static final String PENSION_MODE = "pension_mode";// 养老方式
    public static final String INTERNET_AIMS = "internet_aims";// 上网目的
    public static final String INTERNET_MODE = "internet_mode";// 上网方式
    public static final String PET = "pet";// V 宠物
    public static final String MEDICAL_DEMAND = "medical_demand";// 求医需求
    public static final String LIVING_DEMAND = "living_demand";// V 生活需求
    public static final String DOMESTIC_DEMAND = "domestic_demand";// 家政服务需求
    public static final String SECURITY_DEMAND = "security_demand";// 安全保障需求
    public static final String SPIRIT_DEMAND = "spirit_demand";// V 精神关怀需求
    public static final String FAMILY_ROLE = "family_role";// 家庭角色
    public static final String MARITAL_STATUS = "marital_status";// 婚姻状况
    public static final String CONTACT_ROLE = "contact_role";// 联系人角色
    public static final String INVOICE_TYPE = "invoice_type";// 开票类型
    public static final String SERVICE_TAG = "service_label";// 服务标签
    public static final String SERVICE_OBJECT = "service_obj_source";// 服务对象来源
    public static final String WISH_HEALTHY_OBJECT = "wish_healthy_object";// 祝福健康对象
    public static final String OCCUPATION = "occupation";// 职业
    public static final String INSURANCE = "insurance";// 保险
    public static final String MAIN_ECONOMIC_SOURCE = "main_economic_source";// 主要经济来源

    public static final String DISABILITY_LEVEL = "disableLevel_mince";// 残疾等级
    public static final String DISABILITY_CATEGORY = "disability_category"; // 残疾类别
    public static final String LIMB_LEVEL = "limb_level"; // 肢体分级
    public static final String HEARING_LEVEL = "hearing_level"; // 听力分级
    public static final String SIGHT_LEVEL = "sight_level"; // 视力分级
    public static final String PHYSICAL_CONDITION = "physical_condition"; // 身体状况
    public static final String FOOD_HABITS = "food_habits"; // 饮食习惯
    public static final String DRUG_ALLERGY_HISTORY = "drug_allergy_history"; // 药物过敏史
    public static final String RECOVERY_SITUATION = "recovery_situation"; // 复原情况
    public static final String FAMILY_HISTORY = "family_history"; // 家族病史
    public static final String SMOKE_SITUATION_DAY = "smoking_situation_day"; // 吸烟情况
    public static final String DRINK_SITUATION = "drink_situation"; // 饮酒情况
    public static final String SLEEP_SITUATION_DAY = "sleep_situation_day"; // 睡眠情况
    public static final String EXISTING_SYMPTOMS = "existing_symptoms"; // 存在症状
    public static final String LIVE_SITUATION = "live_situation"; // 居住情况
    public static final String PHYSICAL_EXERCISE = "physical_exercise"; // 锻炼频率
    public static final String SPEECH_LEVEL = "speech_level"; // 语言分级
    public static final String SPIRIT_LEVEL = "spirit_level"; // 精神分级
    public static final String INTELLIGENCE_LEVEL = "intelligence_level"; // 智力分级
    public static final String OCULAR_DISEASE = "ocular_disease"; // 眼科疾病
    public static final String ORAL_DISEASE = "cavity_disease"; // 口腔疾病
    public static final String ELDER_GROUP = "elder_group"; // 老人类别划分
    public static final String DEGREE_EDUCATION = "degree_education"; // 文化程度
    public static final String ELDER_TYPE = "elder_type"; // 服务对象类型
    public static final String COMPENSATION_TYPE = "compensation_type"; // 赔偿类型
    public static final String CHRONIC_DISEASE = "chronic_disease"; //慢性病
    public static final String IS_MEDICATION = "is_medication"; // 是否服药
    public static final String MEDICATION_COMPLIANCE = "medication_compliance"; //服药依从性
    public static final String DOSAGE_DAY = "dosage_day"; //日服药量
    public static final String SLEEP_QUALITY = "sleep_quality"; //睡眠质量
    public static final String HEALTH_SELF_RATING = "health_self_rating"; // 健康自评
    public static final String SELF_CARE_SELF_RATING = "self_care_self_rating"; //照护自评
    public static final String ELDER_CLASSIFY = "elder_classify"; // 老人分类
    public static final String ELDER_CHARACTER = "elder_character"; // 老人性格
    public static final String ELDER_HOBBY = "elder_hobby"; // 老人爱好
    public static final String DEMAND_IMPORTANT_LEVEL = "demand_important_level";//需求重要程度
    public static final String FOOD_PREFERENCE = "food_preference";// 饮食偏好
    public static final String HEART_DISEASE = "heart_disease";// 心脏疾病
    public static final String ELDER_STATUS = "elder_status";//老人状态
    public static final String GOV_GRANT_AMOUNT = "gov_grant_amount";//政府补贴金额
    public static final String BLOOD_SUGAR_SITUATION = "blood_sugar_situation";//血糖情况
    public static final String BLOOD_PRESSURE_SITUATION = "blood_pressure_situation";//血压情况
    public static final String FORM_FEATURE = "form_feature";//外观特征
    public static final String REPUTATION_EVALUATION = "reputation_evaluation";//风评评价
    public static final String KIDNEY_DISEASE = "kidney_disease";//肾病
    public static final String PSYCHOLOGICAL_FEATURE = "psychological_feature";//心理特征
    public static final String CARDIOVASCULAR_DISEASE = "cardiovascular_disease";//心脑血管
    public static final String DEMENTIA_PRECURSOR = "dementia_precursor";//老年痴呆前兆
    public static final String BONE_DISEASE = "skeleton_disease";//骨骼疾病
    public static final String CHINESE_MEDICINE_PHYSIQUE = "chinese_medicine_physique";//中医体质
    public static final String POLITICAL_STATUS = "political_status";// 政治面貌
    public static final String ELDER_RELATION = "elder_relation";// 老人与联系人关系
    public static final String SUBSIDY_STANDARD = "subsidy_standard";//补贴标准
    // 常用属性 -----------------------------------------------------
    private TextView textView;  // 点击后显示的TextView
    /**
     * Only touched in onMultChoose, and only when customerid is also non-empty.
     */
    private ImageView imageView; // 选择证件类型后显示或隐藏的ImageView
    private String title; // 自定义 Dialog 的标题
    private int type; // 自定义 Dialog 的类型
    private BaseActivity activity;// 页面
    private String keyWord;// 字符串字典大类 上面定义的 keyWord
    /**
     * Set only by the array constructor, which also passes it straight to showDialog.
     */
    private String[] arr;
    /**
     * Only its emptiness is checked, as a gate for toggling imageView.
     */
    private String customerid;

    /**
     * @param activity   点击页面
     * @param keyWord    字符串字典大类 上面定义的 keyWord
     * @param title      Dialog的标题
     * @param textView   设置Dialog点击内容值 (点击后显示的TextView)
     * @param imageView  选择证件类型后显示或隐藏的ImageView
     * @param customerid 客户id
     * @param type       Dialog的类型
     */
    public DataDictionary(BaseActivity activity, String keyWord, String title, TextView textView, ImageView imageView, String customerid, int type) {
        // Stores state only and shows nothing until postCustomerDetail is called.
        this.activity = activity;
        this.keyWord = keyWord;
        this.title = title;
        this.textView = textView;
        this.imageView = imageView;
        this.customerid = customerid;
        this.type = type;
    }

    /**
     * Leaves imageView and customerid null, so onMultChoose never changes any image visibility for
     * dialogs built this way.
     */
    public DataDictionary(BaseActivity activity, String keyWord, String title, TextView textView, int type) {
        this.activity = activity;
        this.keyWord = keyWord;
        this.title = title;
        this.textView = textView;
        this.type = type;
    }

    /**
     * Shows the dialog immediately from the given options with no request; keyWord stays null.
     */
    public DataDictionary(BaseActivity activity, String title, TextView textView, int type, String[] arr) {
        this.activity = activity;
        this.title = title;
        this.textView = textView;
        this.type = type;
        this.arr = arr;
        // Splits the TextView's current text on commas to preselect items, e.g. "A,B" gives
        // ["A","B"], and empty text gives a single empty string.
        String[] newarr = textView.getText().toString().split(",");
        showDialog(arr, newarr);
    }

    /**
     * 数据字典请求的网络请求
     */
    public void postCustomerDetail() {
        // A GET request carrying the app token and keyWord, tagged with this object so it can be
        // matched to this instance.
        OkHttpUtils
                .get()
                .url(new Method().GET_DATA_DICTINARY)
                .tag(this)
                .addParams("token", MaStringUtil.stringsIsEmpty(BaseApplication.token))
                .addParams("keyWord", keyWord)
                .build()
                .execute(new Callback<OptionValueEntity>() {
                    @Override
                    public OptionValueEntity parseNetworkResponse(Response response, int id) throws Exception {
                        // Reads the whole body as a string and maps it with Gson onto
                        // OptionValueEntity; a parse exception here goes to the failure path
                        // instead of onResponse.
                        String string = response.body().string();
                        return new Gson().fromJson(string, OptionValueEntity.class);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the user sees a short toast and no dialog opens.
                        Toast.makeText(activity, "数据加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(OptionValueEntity response, int id) {
                        // A response that parses but reports no success is dropped silently, with
                        // no dialog and no message.
                        if (response.isSuccess()) {
                            // Reads the current text only when the response arrives, so any edits
                            // made while the request was in flight count as preselected.
                            String[] newarr = textView.getText().toString().split(",");
                            // Only each entry's key is shown in the dialog; for example, three
                            // list entries become a three-element array in server order.
                            String[] arr = new String[response.getList().size()];
                            for (int i = 0; i < response.getList().size(); i++) {
                                arr[i] = response.getList().get(i).getKey();
                            }
                            showDialog(arr, newarr);
                        }
                    }
                });
    }

    /**
     * 显示 自定义 Dialog
     *
     * @param arr    选择内容
     * @param newarr 已选择内容
     */
    private void showDialog(String[] arr, String[] newarr) {
        // The dialog gets the stored type so it can pick its selection mode, and this object's
        // toString serves as the fragment tag.
        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(title, arr, newarr, type);
        dialogFragment.show(activity.getSupportFragmentManager(), this.toString());
        // Registers this object for both the choice and clear callbacks, so results come back to
        // onMultChoose and onClear.
        dialogFragment.setnListener(this);
        dialogFragment.setmListener(this);
    }

    @Override
    public void onMultChoose(String chooseStr, int type) {
        // Branches on the type reported by the dialog, not on the stored field.
        if (type == DIALOG_SINGLE || type == DIALOG_CLEAR) {
            // 仅在选择身份证时显示图片
            if (imageView != null && !StringUtils.isEmpty(customerid)) {
                // Shows the image only when the chosen text is exactly "身份证"; any other choice
                // hides it.
                if ("身份证".equals(chooseStr)) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE keeps the image's layout space, so the row does not shift when the
                    // choice changes.
                    imageView.setVisibility(View.INVISIBLE);
                }
            }
            // In the single-value branch an empty choice is still written as is, with the content
            // colour and no hint reset.
            textView.setText(chooseStr);
            textView.setTextColor(activity.getResources().getColor(R.color.color_content_515559));
        } else {
            // An empty multi-choice result clears the text and restores the "please choose" hint
            // in the accent colour instead of leaving blank content text.
            if (MaStringUtil.isEmpty(chooseStr)) {
                textView.setHint(R.string.please_choose_mult);
                textView.setText("");
                textView.setHintTextColor(activity.getResources().getColor(R.color.color_app_65acff));
            } else {
                textView.setText(chooseStr);
                textView.setTextColor(activity.getResources().getColor(R.color.color_content_515559));
            }
        }
    }

    @Override
    public void onClear() {
        // Clears only the text; the colour, the hint and any image visibility set earlier stay as
        // they were.
        textView.setText("");
    }
}
