/*
 * Holds the server endpoint addresses the app calls, each built by appending a relative path to
 * AppConfig.HTTP_URL. Every field is a public, non-final instance field, so its value is computed
 * when a Method object is constructed, from whatever AppConfig.HTTP_URL holds at that moment, and
 * a caller can overwrite it on that instance without affecting others. No path begins with a
 * slash, so any separator between the base and the path has to come from HTTP_URL itself. The
 * endpoints are grouped by area: member account, service orders, calendar, messages, customer
 * records, rescue tasks, equipment cards and saturation tasks.
 */
package com.telvafen.servicepersonal.common;

/**
 * Has no constructor or methods; callers create an instance and read the URL strings they need
 * from it.
 */
public class Method {
    /**
     * The member endpoints below cover sign-in, sign-out and the signed-in member's own profile,
     * phone number and password.
     */
    public String SIGN_IN = AppConfig.HTTP_URL + "member/login";//登录
    public String SIGN_OUT = AppConfig.HTTP_URL + "member/logout";//退出
    public String INFORMATION = AppConfig.HTTP_URL + "member/info";//个人信息
    public String MODIFY_MOBILE_PHONE = AppConfig.HTTP_URL + "member/modifyMobilephone";//修改手机号
    public String MODIFY_PASSWORD = AppConfig.HTTP_URL + "member/modifyPassword";//修改密码
    /**
     * The serveOrder endpoints from here cover the life of a service order: grabbing from the send
     * list, accepting or refusing, listing finished and unfinished orders, and starting and
     * finishing the service.
     */
    public String SEND_LIST = AppConfig.HTTP_URL + "serveOrder/sendList";//抢单列表
    public String ACCEPT_SERVE_ORDER = AppConfig.HTTP_URL + "serveOrder/accept";//接单
    public String REFUSE_SERVE_ORDER = AppConfig.HTTP_URL + "serveOrder/refuse";//拒单
    public String GET_COMPLETED_ORDER = AppConfig.HTTP_URL + "serveOrder/finishList";// 已完成订单
    public String GET_NOT_COMPLETED_ORDER = AppConfig.HTTP_URL + "serveOrder/unfinishList";// 未完成
    public String GET_ORDER_DETAILS = AppConfig.HTTP_URL + "serveOrder/detail";// 获取订单详情
    public String GET_START_SERVICE = AppConfig.HTTP_URL + "serveOrder/startOrder";// 开始服务
    public String GET_FINISH_SERVICE = AppConfig.HTTP_URL + "serveOrder/finshOrder";// 完成服务
    public String EDIT_SERVER_NO = AppConfig.HTTP_URL + "edit/serveNo";// 编辑服务协议号
    /**
     * The two calendar endpoints are separate: one returns the day markers, the other the orders
     * listed for a chosen day.
     */
    public String GET_CALENDAR_POINT = AppConfig.HTTP_URL + "serveOrder/calendarPoint";// 日历获取小点列表数据
    public String GET_CALENDAR_LIST = AppConfig.HTTP_URL + "serveOrder/calendarList";// 日历获取列表数据
    public String IS_READ_MESSAGE = AppConfig.HTTP_URL + "member/isReadMessage";// 消息是否已读
    public String GET_CALCULATE_MONEY = AppConfig.HTTP_URL + "finishServe/confirm";// 计算费用
    /**
     * The three message lists each have a matching detail or read endpoint further down, so a list
     * call and its detail call target different paths.
     */
    public String GET_MESSAGE_LIST = AppConfig.HTTP_URL + "serveOrderMessage/list";// 获取消息列表
    public String GET_TASK_LIST = AppConfig.HTTP_URL + "saturationTaskMessage/list";// 饱和任务消息
    public String GET_EMERGENCY_LIST = AppConfig.HTTP_URL + "emergencyMessage/list";// 救援消息
    public String READ_MESSAGE = AppConfig.HTTP_URL + "message/detail";// 查看消息详情
    public String READ_EMERGENCY_MESSAGE = AppConfig.HTTP_URL + "emergencyMessage/detail";// 查看救援消息详情
    public String READ_TASK_MESSAGE = AppConfig.HTTP_URL + "saturationTaskMessage/read";// 查看任务消息详情
    /**
     * From here the customer endpoints use verb-first paths such as modify, get, search, delete
     * and add, paired as read and save calls for the same record.
     */
    public String ORDER_UNEXECUTE = AppConfig.HTTP_URL + "serveOrder/unexecute";// 服务订单执行不了
    public String MODIFY_CUSTOMER_BASIC_INFO = AppConfig.HTTP_URL + "modify/customerBasicInfo";// 保存修改老人信息
    public String SEARCH_CUSTOMER = AppConfig.HTTP_URL + "search/customerList";// 关键字查询老人列表
    public String SEARCH_CUSTOMER_HISTORY = AppConfig.HTTP_URL + "query/customerHistory";// 老人历史记录
    public String INTERFACE_ACTION = AppConfig.HTTP_URL + "interface/action";// 查询老人熟知度分组
    public String CUSTOMER_LIST = AppConfig.HTTP_URL + "customer/list";// 老人列表
    public String CUSTOMER_COLLECTION_LIST = AppConfig.HTTP_URL + "customer/collectList";// 我关注的老人列表
    public String GET_VISIT_RECORD = AppConfig.HTTP_URL + "visitRecord/list";// 获取回访记录
    public String GET_HEALTH_INFO = AppConfig.HTTP_URL + "get/customerHealthInfo";// 获取健康档案
    public String MODIFY_HEALTH_INFO = AppConfig.HTTP_URL + "modify/customerHealthInfo";// 修改健康档案
    public String CUSTOMER_DETAIL = AppConfig.HTTP_URL + "customer/detail";// 老人详情
    public String CUSTOMER_COLLECTION = AppConfig.HTTP_URL + "customer/collection";// 关注老人
    public String CUSTOMER_CANCEL_COLLECTION = AppConfig.HTTP_URL + "customer/cancelCollection";// 取消关注老人
    public String EDIT_FAMILY_MEMBER_LIST = AppConfig.HTTP_URL + "get/familyList";// 家庭成员列表
    public String EDIT_FAMILY_MEMBER_DELETE = AppConfig.HTTP_URL + "delete/familyMember";// 删除单个成员
    public String EDIT_FAMILY_ALLMEMBER_DELETE = AppConfig.HTTP_URL + "delete/allFamilyMember";// 删除全部成员
    public String EDIT_FAMILY_MEMBER_INFO = AppConfig.HTTP_URL + "add/familyMemberInfo";// 编辑家庭成员详细
    public String EDIT_FAMILY_MEMBER_DETAILS = AppConfig.HTTP_URL + "get/familyMemberInfo";// 成员详情
    public String GET_CUSTOMER_BASICINFO = AppConfig.HTTP_URL + "get/customerBasicInfo";// 获取老人基本信息
    public String GET_REGION = AppConfig.HTTP_URL + "visitRecord/region";// 区域选择器联动数据
    public String MODIFY_CUSTOMER_REQUIRE_INFO = AppConfig.HTTP_URL + "modify/customerRequireInfo";// 保存修改老人必填信息
    public String GET_CUSTOMER_REQUIRE_INFO = AppConfig.HTTP_URL + "get/customerRequireInfo";// 获取老人必填信息
    public String MODIFY_CUSTOMER_EXTEND_INFO = AppConfig.HTTP_URL + "modify/customerOtherInfo";// 保存修改老人扩展信息
    public String GET_CUSTOMER_EXTEND_INFO = AppConfig.HTTP_URL + "get/customerOtherInfo";// 获取老人扩展信息
    /**
     * The path segment is spelled booldPressure exactly as written; the string has to match the
     * server path character for character.
     */
    public String INPUT_HEALTH_DATA = AppConfig.HTTP_URL + "booldPressure/input";// 输入血压血糖
    public String ADD_VISIT_RECORD = AppConfig.HTTP_URL + "visitRecord/add";// 添加回访记录
    public String DELETE_VISIT_RECORD = AppConfig.HTTP_URL + "visitRecord/delete";// 删除回访记录

    /**
     * The scan endpoints form a pair: scan/list queries by code and commit/QRinfo submits the
     * second scan for checking.
     */
    public String COMMIT_QRINFO = AppConfig.HTTP_URL + "commit/QRinfo";// 二次扫码校验
    public String SCAN_LIST = AppConfig.HTTP_URL + "scan/list";//扫码查询列表

    /**
     * The rescue endpoints split details by state, with separate paths for not executed, not
     * finished and finished tasks, plus the two actions that move a task on.
     */
    public String RESCUE_LIST = AppConfig.HTTP_URL + "emergencyTask/list";//救援任务列表
    public String RESCUE_UNABLE_EXECUTE_DETAILS = AppConfig.HTTP_URL + "noExecute/detail";//未执行救援详情
    public String RESCUE_UNCOMPLETED_DETAILS = AppConfig.HTTP_URL + "noFinish/detail";//未完成救援详情
    public String RESCUE_COMPLETED_DETAILS = AppConfig.HTTP_URL + "finish/detail";//已完成救援详情
    public String RESCUE_UNABLE_EXECUTE = AppConfig.HTTP_URL + "cannot/execute";//无法执行
    public String RESCUE_EXECUTE = AppConfig.HTTP_URL + "goto/execute";//前往执行

    public String MESSAGE_TYPE = AppConfig.HTTP_URL + "messageType/list";//消息列表

    /**
     * These four endpoints carry no inline description; only their paths identify them.
     */
    public String GET_ORG_INFO = AppConfig.HTTP_URL + "org/info";

    public String GET_SERVICE_INFO = AppConfig.HTTP_URL + "serve/info";

    public String GET_BASIC_INFO = AppConfig.HTTP_URL + "basic/info";

    public String GET_CARLENDAR_SEARCH = AppConfig.HTTP_URL + "calendar/searchList";

    public String POST_LOCATION = AppConfig.HTTP_URL + "upActivity/location";//上传活动轨迹

    public String HEALTH_DATA_WEEK = AppConfig.HTTP_URL + "customer/weeklyData";//周健康数据

    public String HEALTH_DATA_MONTH = AppConfig.HTTP_URL + "customer/monthlyData";//月健康数据

    public String HEALTH_DATA_ALL = AppConfig.HTTP_URL + "customer/monthlyHistory";//历史健康数据

    public String VISIT_SEARCH = AppConfig.HTTP_URL + "visitRecord/searchList";//回访历史记录

    public String GET_DATA_DICTINARY = AppConfig.HTTP_URL + "comeFrom/dictionary";//获取数据字段值

    /**
     * The answer from this endpoint concerns whether the current role may create customers and
     * refuse orders, per the existing note.
     */
    public String LOOK_MODEL = AppConfig.HTTP_URL + "can/lookModel";//查询该角色是否可以工建老人和拒单

    /**
     * Unlike the others this path is a single segment with an underscore and no slash, so it sits
     * directly under HTTP_URL.
     */
    public String WHETHER_ACCEPT_ORDER = AppConfig.HTTP_URL + "whether_acceptOrder";//未拜访老人是否可以抢单

    public String WAIT_VISIT_SEARCH = AppConfig.HTTP_URL + "haveVisitedOldPeopleList/search";//待拜访搜索

    public String OLD_PEOPLE_TYPE_LIST = AppConfig.HTTP_URL + "oldPeopleType/list";//老人类型列表

    public String GET_WAIT_VISIT_LIST = AppConfig.HTTP_URL + "haveVisitedOldPeople/list";//未拜访老人订单列表

    public String VISITDETAIL = AppConfig.HTTP_URL + "visitDetail/evaluate";//回访评价

    public String SERVEODRDER = AppConfig.HTTP_URL + "serveOrder/evaluate";//服务订单评价

    public String GET_CONTACTS = AppConfig.HTTP_URL + "communication/info";// 获取通讯录成员

    public String SEARCH_MAIL = AppConfig.HTTP_URL + "search/operator";// 关键字搜索通讯录

    public String GET_DOCUMENTINFO = AppConfig.HTTP_URL + "customer/documentInfo";// 获取档案信息数据

    public String GET_EDITSTATUS = AppConfig.HTTP_URL + "change/editStatus";// 获取修改信息状态

    public String GET_FAMLIY = AppConfig.HTTP_URL + "have/family";//获取家庭成员代替户籍状态

    public String GET_CUSTOMERCURRENTADDRESS = AppConfig.HTTP_URL + "get/customerCurrentAddress";// 获取家庭成员现居地址

    /**
     * Checks the contact list for duplicate phone numbers on the server side.
     */
    public String GET_REPEATPHONE = AppConfig.HTTP_URL + "repeat/phone";//判断通讯录有没有重复的电话

    public String POST_FILTER = AppConfig.HTTP_URL + "some/filter";//过滤

    public String POST_UPDATE_VERSION = AppConfig.HTTP_URL + "version/update";//检测版本更新

    public String GET_SERVE_TIME = AppConfig.HTTP_URL + "get/serverTime";//获取服务器时间

    public String GET_VISI_RECORD_TOTAL = AppConfig.HTTP_URL + "visitRecord/total";//获取回访记录统计条数

    public String GET_VISI_COMPUTE_WEEK = AppConfig.HTTP_URL + "visitRecord/weekCompute";//计算本周回访次数

    public String GET_VISI_COMPUTE_MONTH = AppConfig.HTTP_URL + "visitRecord/monthCompute";//计算本月回访次数

    public String GET_VISI_COMPUTE_YEAR = AppConfig.HTTP_URL + "visitRecord/yearCompute";//计算今年回访次数

    public String GET_VISIT_RANKING = AppConfig.HTTP_URL + "visit/Ranking";//回访排行数据

    public String EDIT_HOSPITALHISTORY = AppConfig.HTTP_URL + "hospitalHistory/edit";//编辑就行医院史

    /**
     * Per the existing note, the client calls this when the answer is set to none, so the related
     * visit time, reason, hospital and review frequency are cleared on the server.
     */
    public String GET_DELETE_RECENTHISTOR = AppConfig.HTTP_URL + "delete/recentHistory";//如果确定为无，需清空该温馨提示的就诊时间、就诊原因、就诊医院以及复查频率清除

    public String EDIT_MEDICATION = AppConfig.HTTP_URL + "medication/edit";//用药信息

    /**
     * The existing note leaves it to the client to decide whether the emptied medication data
     * meets the condition for clearing before calling this.
     */
    public String GET_DELETE_MEDICATIONINFO = AppConfig.HTTP_URL + "delete/medicationInfo";//如果用药信息删除空数据,需要前端自启判断是否符合清空条件

    public String GET_PAYBEYOND_TYPE = AppConfig.HTTP_URL + "payBeyond/type";//超额费用类型

    public String SEARCH_EQUIPMENT_CARD = AppConfig.HTTP_URL + "search/equipmentCard";//查询对应的设备卡信息

    public String CHOOSE_EQUIPMENT_MODEL = AppConfig.HTTP_URL + "choose/equipmentModel";//选在设备卡信息

    /**
     * Uses the same path as CHOOSE_EQUIPMENT_MODEL, so requests through either field reach one
     * endpoint.
     */
    public String GET_EQUIPMENT_MODEL = AppConfig.HTTP_URL + "choose/equipmentModel";//查询老人设备卡列表信息

    public String SAVE_EQUIPMENT_MODEL = AppConfig.HTTP_URL + "save/equipmentCard";//保存设备卡信息

    public String DELECT_EQUIPMENT_MODEL = AppConfig.HTTP_URL + "delete/equipmentCard";//删除设备

    public String DELETE_SERVEORDERVOICE = AppConfig.HTTP_URL + "delete/platOrderVoice";//删除语音录像

    public String GET_PRIVACY_AGREEMENT = AppConfig.HTTP_URL + "privacy/agreement";//获取隐私协议URL

    /**
     * The saturation-service endpoints below cover saving the target, the running, not-started and
     * finished task lists, task detail, and covered and uncovered customers.
     */
    public String SAVE_DISABLEOBJECT = AppConfig.HTTP_URL + "save/disableObject";//饱和服务,保存对象信息

    public String PROCESSING_TASK = AppConfig.HTTP_URL + "processing/task";//饱和服务进行中的任务

    public String UNSTARTLIST_TASK = AppConfig.HTTP_URL + "unStartList/task";//饱和服务未开始的任务列表

    public String FINSHLIST_TASK = AppConfig.HTTP_URL + "finshList/task";//饱和服务已完成任务信息

    public String SATURATIONTASK_DETAIL = AppConfig.HTTP_URL + "saturationTask/detail";//饱和任务详情

    public String COVERGE_CUSTOMERLIST = AppConfig.HTTP_URL + "coverge/customerList";//获取已覆盖老人列表

    public String UNCOVERGE_CUSTOMERLIST = AppConfig.HTTP_URL + "uncoverge/customerList";//获取未覆盖老人列表

    public String STAFFORDER_DETAIL = AppConfig.HTTP_URL + "staffOrder/detail";//获取老人订单数据

    public String CAREINFO_LIST = AppConfig.HTTP_URL + "careInfo/list";//获取老人照护信息

    public String COVERGECUSTOMER_ORDERLIST = AppConfig.HTTP_URL + "covergeCustomer/orderList";//已覆盖老人订单列表

    /**
     * Per the existing note, this is called when a set of pictures is uploaded.
     */
    public String UPLOAD_PHOTO = AppConfig.HTTP_URL + "upload/photo";//上传图片集合的时候调用
}
