/*
 * Holds one message record as a flat mutable bean: chat and relation identifiers, fields under
 * from and to prefixes, content and attachment data, status flags, and fourteen numbered content
 * strings. It can be created empty and filled through setters, or filled in one call through the
 * 44-argument constructor, whose parameter order follows the field declaration order. No method
 * validates, derives or links values; each getter returns exactly what was last stored. Wrapper
 * types (Long, Integer, Boolean) and primitive int fields are mixed, and that choice decides
 * whether a value can be absent.
 */
package com.hr.deanoffice.bean.dbmodel;

public class DBMsgTextDoInfo {

    /**
     * Wrapper Long, so a record not yet given an id reads back null rather than 0.
     */
    private Long id;
    /**
     * Primitive int: it starts at 0 and cannot hold null, so an unset chat type looks the same as
     * an explicit 0.
     */
    private int msgtext_chat_type; //是否是群聊
    private String msgtext_relation_uuid; //聊天群id 或 订单id
    private String msgtext_relation_account; //聊天群id 或 订单id
    private String msgtext_current_account; //当前用户名
    private String msgtext_relation_orderno; //预约订单号
    /**
     * Stored as a Long with no unit or format enforced here; it is null until set, and unboxing it
     * into a long while null throws NullPointerException.
     */
    private Long msgtext_create_time;//创建时间
    private String msgtext_from;//发信人
    private String msgtext_from_patientid;//发信人病人ID
    private String msgtext_from_name;//发信人姓名
    private String msgtext_from_roster_photo;//发信人头像
    private String msgtext_from_domain_name;//发信人类型
    private String msgtext_to;//收信人
    private String msgtext_to_patientid;//收信人病人ID
    private String msgtext_to_name;//收信人姓名
    private String msgtext_to_roster_photo;;//收信人头像
    private String msgtext_to_domain_name;//收信人类型
    /**
     * Primitive int like msgtext_chat_type, so it defaults to 0 and can never hold null.
     */
    private int msgtext_audio_time; //语音时长
    /**
     * Integer wrapper, unlike the int fields, so null marks a type that was never set; comparing
     * two such values with == tests object identity, which matches value equality only within the
     * small cached Integer range.
     */
    private Integer msgtext_content_type;//消息类型
    private String msgtext_content;//消息内容
    private String msgtext_file_path;//附件路径
    private String msgtext_file_name;//附件名称
    /**
     * Held as a String, so no size arithmetic happens here and any text, including an empty
     * string, is accepted.
     */
    private String msgtext_file_size;//附件大小
    /**
     * An Integer code rather than a Boolean, so more than two states can be stored, and null means
     * no value was stored.
     */
    private Integer msgtext_is_succeed;//消息状态 是否成功
    /**
     * Boolean wrapper with three states: null, true and false; code such as if
     * (info.getMsgtext_is_read()) throws NullPointerException while it is null, and the same holds
     * for the other Boolean fields.
     */
    private Boolean msgtext_is_read;//是否已读
    private Boolean msgtext_withdraw_message; //是否撤回消息
    private Boolean msgtext_withdraw_message_save;//是否撤回消息成功
    /**
     * A String, while msgtext_create_time is a Long, so the two times cannot be compared without
     * parsing this one first.
     */
    private String msgtext_withdraw_message_time;//撤回消息时间
    private Boolean msgtext_is_login;//是否登录过
    private String msgtext_relation_hospital_id;//机构ID
    /**
     * The fourteen numbered content fields are plain Strings with no shared logic; each is reached
     * only through its own accessor pair and is filled by the last fourteen constructor arguments
     * in numeric order.
     */
    private String msgtext_content1;
    private String msgtext_content2;
    private String msgtext_content3;
    private String msgtext_content4;
    private String msgtext_content5;
    private String msgtext_content6;
    private String msgtext_content7;
    private String msgtext_content8;
    private String msgtext_content9;
    private String msgtext_content10;
    private String msgtext_content11;
    private String msgtext_content12;
    private String msgtext_content13;
    private String msgtext_content14;

    /**
     * Getters return the stored value unchanged and none applies a default, so callers must handle
     * null for every wrapper and String field.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the primitive, so it never yields null; an unset field reads as 0.
     */
    public int getMsgtext_audio_time() {
        return msgtext_audio_time;
    }

    public int getMsgtext_chat_type() {
        return msgtext_chat_type;
    }

    public String getMsgtext_content() {
        return msgtext_content;
    }

    public String getMsgtext_content1() {
        return msgtext_content1;
    }

    /**
     * Accessors are sorted by name as text, so content10 through content14 come before content2;
     * find a getter by name, not by position.
     */
    public String getMsgtext_content10() {
        return msgtext_content10;
    }

    public String getMsgtext_content11() {
        return msgtext_content11;
    }

    public String getMsgtext_content12() {
        return msgtext_content12;
    }

    public String getMsgtext_content13() {
        return msgtext_content13;
    }

    public String getMsgtext_content14() {
        return msgtext_content14;
    }

    public String getMsgtext_content2() {
        return msgtext_content2;
    }

    public String getMsgtext_content3() {
        return msgtext_content3;
    }

    public String getMsgtext_content4() {
        return msgtext_content4;
    }

    public String getMsgtext_content5() {
        return msgtext_content5;
    }

    public String getMsgtext_content6() {
        return msgtext_content6;
    }

    public String getMsgtext_content7() {
        return msgtext_content7;
    }

    public String getMsgtext_content8() {
        return msgtext_content8;
    }

    public String getMsgtext_content9() {
        return msgtext_content9;
    }

    /**
     * May return null, so unboxing the result into an int throws NullPointerException until a type
     * has been set.
     */
    public Integer getMsgtext_content_type() {
        return msgtext_content_type;
    }

    public Long getMsgtext_create_time() {
        return msgtext_create_time;
    }

    public String getMsgtext_current_account() {
        return msgtext_current_account;
    }

    public String getMsgtext_file_name() {
        return msgtext_file_name;
    }

    public String getMsgtext_file_path() {
        return msgtext_file_path;
    }

    public String getMsgtext_file_size() {
        return msgtext_file_size;
    }

    public String getMsgtext_from() {
        return msgtext_from;
    }

    public String getMsgtext_from_domain_name() {
        return msgtext_from_domain_name;
    }

    public String getMsgtext_from_name() {
        return msgtext_from_name;
    }

    public String getMsgtext_from_patientid() {
        return msgtext_from_patientid;
    }

    public String getMsgtext_from_roster_photo() {
        return msgtext_from_roster_photo;
    }

    /**
     * Returns the wrapper as stored, so null and false stay distinct to callers.
     */
    public Boolean getMsgtext_is_login() {
        return msgtext_is_login;
    }

    public Boolean getMsgtext_is_read() {
        return msgtext_is_read;
    }

    public Integer getMsgtext_is_succeed() {
        return msgtext_is_succeed;
    }

    public String getMsgtext_relation_account() {
        return msgtext_relation_account;
    }

    public String getMsgtext_relation_hospital_id() {
        return msgtext_relation_hospital_id;
    }

    public String getMsgtext_relation_orderno() {
        return msgtext_relation_orderno;
    }

    public String getMsgtext_relation_uuid() {
        return msgtext_relation_uuid;
    }

    public String getMsgtext_to() {
        return msgtext_to;
    }

    public String getMsgtext_to_domain_name() {
        return msgtext_to_domain_name;
    }

    public String getMsgtext_to_name() {
        return msgtext_to_name;
    }

    public String getMsgtext_to_patientid() {
        return msgtext_to_patientid;
    }

    public String getMsgtext_to_roster_photo() {
        return msgtext_to_roster_photo;
    }

    public Boolean getMsgtext_withdraw_message() {
        return msgtext_withdraw_message;
    }

    public Boolean getMsgtext_withdraw_message_save() {
        return msgtext_withdraw_message_save;
    }

    public String getMsgtext_withdraw_message_time() {
        return msgtext_withdraw_message_time;
    }

    /**
     * Setters assign the argument directly with no checks, so passing null to a wrapper or String
     * setter clears that field.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Takes a primitive int, so calling it with a null Integer fails with NullPointerException
     * during unboxing, before the assignment runs.
     */
    public void setMsgtext_audio_time(int msgtext_audio_time) {
        this.msgtext_audio_time = msgtext_audio_time;
    }

    public void setMsgtext_chat_type(int msgtext_chat_type) {
        this.msgtext_chat_type = msgtext_chat_type;
    }

    public void setMsgtext_content(String msgtext_content) {
        this.msgtext_content = msgtext_content;
    }

    public void setMsgtext_content1(String msgtext_content1) {
        this.msgtext_content1 = msgtext_content1;
    }

    public void setMsgtext_content10(String msgtext_content10) {
        this.msgtext_content10 = msgtext_content10;
    }

    public void setMsgtext_content11(String msgtext_content11) {
        this.msgtext_content11 = msgtext_content11;
    }

    public void setMsgtext_content12(String msgtext_content12) {
        this.msgtext_content12 = msgtext_content12;
    }

    public void setMsgtext_content13(String msgtext_content13) {
        this.msgtext_content13 = msgtext_content13;
    }

    public void setMsgtext_content14(String msgtext_content14) {
        this.msgtext_content14 = msgtext_content14;
    }

    public void setMsgtext_content2(String msgtext_content2) {
        this.msgtext_content2 = msgtext_content2;
    }

    public void setMsgtext_content3(String msgtext_content3) {
        this.msgtext_content3 = msgtext_content3;
    }

    public void setMsgtext_content4(String msgtext_content4) {
        this.msgtext_content4 = msgtext_content4;
    }

    public void setMsgtext_content5(String msgtext_content5) {
        this.msgtext_content5 = msgtext_content5;
    }

    public void setMsgtext_content6(String msgtext_content6) {
        this.msgtext_content6 = msgtext_content6;
    }

    public void setMsgtext_content7(String msgtext_content7) {
        this.msgtext_content7 = msgtext_content7;
    }

    public void setMsgtext_content8(String msgtext_content8) {
        this.msgtext_content8 = msgtext_content8;
    }

    public void setMsgtext_content9(String msgtext_content9) {
        this.msgtext_content9 = msgtext_content9;
    }

    /**
     * Accepts null, unlike setMsgtext_chat_type, because the field is an Integer.
     */
    public void setMsgtext_content_type(Integer msgtext_content_type) {
        this.msgtext_content_type = msgtext_content_type;
    }

    /**
     * Accepts any Long, including negative values and null; no range check is made.
     */
    public void setMsgtext_create_time(Long msgtext_create_time) {
        this.msgtext_create_time = msgtext_create_time;
    }

    public void setMsgtext_current_account(String msgtext_current_account) {
        this.msgtext_current_account = msgtext_current_account;
    }

    public void setMsgtext_file_name(String msgtext_file_name) {
        this.msgtext_file_name = msgtext_file_name;
    }

    public void setMsgtext_file_path(String msgtext_file_path) {
        this.msgtext_file_path = msgtext_file_path;
    }

    public void setMsgtext_file_size(String msgtext_file_size) {
        this.msgtext_file_size = msgtext_file_size;
    }

    public void setMsgtext_from(String msgtext_from) {
        this.msgtext_from = msgtext_from;
    }

    public void setMsgtext_from_domain_name(String msgtext_from_domain_name) {
        this.msgtext_from_domain_name = msgtext_from_domain_name;
    }

    public void setMsgtext_from_name(String msgtext_from_name) {
        this.msgtext_from_name = msgtext_from_name;
    }

    public void setMsgtext_from_patientid(String msgtext_from_patientid) {
        this.msgtext_from_patientid = msgtext_from_patientid;
    }

    public void setMsgtext_from_roster_photo(String msgtext_from_roster_photo) {
        this.msgtext_from_roster_photo = msgtext_from_roster_photo;
    }

    public void setMsgtext_is_login(Boolean msgtext_is_login) {
        this.msgtext_is_login = msgtext_is_login;
    }

    /**
     * Boolean parameter, so null is accepted and puts the flag in its third state, neither true
     * nor false.
     */
    public void setMsgtext_is_read(Boolean msgtext_is_read) {
        this.msgtext_is_read = msgtext_is_read;
    }

    public void setMsgtext_is_succeed(Integer msgtext_is_succeed) {
        this.msgtext_is_succeed = msgtext_is_succeed;
    }

    public void setMsgtext_relation_account(String msgtext_relation_account) {
        this.msgtext_relation_account = msgtext_relation_account;
    }

    public void setMsgtext_relation_hospital_id(String msgtext_relation_hospital_id) {
        this.msgtext_relation_hospital_id = msgtext_relation_hospital_id;
    }

    public void setMsgtext_relation_orderno(String msgtext_relation_orderno) {
        this.msgtext_relation_orderno = msgtext_relation_orderno;
    }

    public void setMsgtext_relation_uuid(String msgtext_relation_uuid) {
        this.msgtext_relation_uuid = msgtext_relation_uuid;
    }

    public void setMsgtext_to(String msgtext_to) {
        this.msgtext_to = msgtext_to;
    }

    public void setMsgtext_to_domain_name(String msgtext_to_domain_name) {
        this.msgtext_to_domain_name = msgtext_to_domain_name;
    }

    public void setMsgtext_to_name(String msgtext_to_name) {
        this.msgtext_to_name = msgtext_to_name;
    }

    public void setMsgtext_to_patientid(String msgtext_to_patientid) {
        this.msgtext_to_patientid = msgtext_to_patientid;
    }

    public void setMsgtext_to_roster_photo(String msgtext_to_roster_photo) {
        this.msgtext_to_roster_photo = msgtext_to_roster_photo;
    }

    public void setMsgtext_withdraw_message(Boolean msgtext_withdraw_message) {
        this.msgtext_withdraw_message = msgtext_withdraw_message;
    }

    public void setMsgtext_withdraw_message_save(Boolean msgtext_withdraw_message_save) {
        this.msgtext_withdraw_message_save = msgtext_withdraw_message_save;
    }

    public void setMsgtext_withdraw_message_time(String msgtext_withdraw_message_time) {
        this.msgtext_withdraw_message_time = msgtext_withdraw_message_time;
    }

    /**
     * Sets all 44 fields in one call. Parameters follow field declaration order, not accessor
     * order, and many adjacent ones are Strings, so two swapped String arguments compile and land
     * in the wrong fields. For example, a value meant for msgtext_to_name passed in the
     * msgtext_from_name position is stored as the from name with no error. The two int parameters,
     * msgtext_chat_type and msgtext_audio_time, throw NullPointerException if given a null
     * Integer.
     */
    public DBMsgTextDoInfo(Long id, int msgtext_chat_type, String msgtext_relation_uuid, String msgtext_relation_account,
            String msgtext_current_account, String msgtext_relation_orderno, Long msgtext_create_time,
            String msgtext_from, String msgtext_from_patientid, String msgtext_from_name, String msgtext_from_roster_photo,
            String msgtext_from_domain_name, String msgtext_to, String msgtext_to_patientid, String msgtext_to_name,
            String msgtext_to_roster_photo, String msgtext_to_domain_name, int msgtext_audio_time, Integer msgtext_content_type,
            String msgtext_content, String msgtext_file_path, String msgtext_file_name, String msgtext_file_size,
            Integer msgtext_is_succeed, Boolean msgtext_is_read, Boolean msgtext_withdraw_message, Boolean msgtext_withdraw_message_save,
            String msgtext_withdraw_message_time, Boolean msgtext_is_login, String msgtext_relation_hospital_id,
            String msgtext_content1, String msgtext_content2, String msgtext_content3, String msgtext_content4,
            String msgtext_content5, String msgtext_content6, String msgtext_content7, String msgtext_content8,
            String msgtext_content9, String msgtext_content10, String msgtext_content11, String msgtext_content12,
            String msgtext_content13, String msgtext_content14) {
        // Assignments run in declaration order and store each argument directly; no argument is
        // checked for null.
        this.id = id;
        this.msgtext_chat_type = msgtext_chat_type;
        this.msgtext_relation_uuid = msgtext_relation_uuid;
        this.msgtext_relation_account = msgtext_relation_account;
        this.msgtext_current_account = msgtext_current_account;
        this.msgtext_relation_orderno = msgtext_relation_orderno;
        this.msgtext_create_time = msgtext_create_time;
        this.msgtext_from = msgtext_from;
        this.msgtext_from_patientid = msgtext_from_patientid;
        this.msgtext_from_name = msgtext_from_name;
        this.msgtext_from_roster_photo = msgtext_from_roster_photo;
        this.msgtext_from_domain_name = msgtext_from_domain_name;
        this.msgtext_to = msgtext_to;
        this.msgtext_to_patientid = msgtext_to_patientid;
        this.msgtext_to_name = msgtext_to_name;
        this.msgtext_to_roster_photo = msgtext_to_roster_photo;
        this.msgtext_to_domain_name = msgtext_to_domain_name;
        this.msgtext_audio_time = msgtext_audio_time;
        this.msgtext_content_type = msgtext_content_type;
        this.msgtext_content = msgtext_content;
        this.msgtext_file_path = msgtext_file_path;
        this.msgtext_file_name = msgtext_file_name;
        this.msgtext_file_size = msgtext_file_size;
        this.msgtext_is_succeed = msgtext_is_succeed;
        this.msgtext_is_read = msgtext_is_read;
        this.msgtext_withdraw_message = msgtext_withdraw_message;
        this.msgtext_withdraw_message_save = msgtext_withdraw_message_save;
        this.msgtext_withdraw_message_time = msgtext_withdraw_message_time;
        this.msgtext_is_login = msgtext_is_login;
        this.msgtext_relation_hospital_id = msgtext_relation_hospital_id;
        this.msgtext_content1 = msgtext_content1;
        this.msgtext_content2 = msgtext_content2;
        this.msgtext_content3 = msgtext_content3;
        this.msgtext_content4 = msgtext_content4;
        this.msgtext_content5 = msgtext_content5;
        this.msgtext_content6 = msgtext_content6;
        this.msgtext_content7 = msgtext_content7;
        this.msgtext_content8 = msgtext_content8;
        this.msgtext_content9 = msgtext_content9;
        this.msgtext_content10 = msgtext_content10;
        this.msgtext_content11 = msgtext_content11;
        this.msgtext_content12 = msgtext_content12;
        this.msgtext_content13 = msgtext_content13;
        this.msgtext_content14 = msgtext_content14;
    }

    /**
     * Declaring the 44-argument constructor removes the implicit no-argument one, so this
     * constructor is the only way to create an empty instance to fill through setters. Every
     * reference field then starts null and both int fields start at 0.
     */
    public DBMsgTextDoInfo() {
    }
}
