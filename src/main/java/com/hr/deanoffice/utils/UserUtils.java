/*
 * Reads and writes the logged-in user's details and many small per-screen values in one
 * SharedPreferences file, all through the private helpers prefs, get, put, flag and optionalFlag.
 * Text reads default to "" and boolean reads to false, and optionalFlag returns null for a key
 * never written. saveLogin writes the whole login answer in one batch, while each setter writes
 * its single key on its own. A few helpers do not touch the preferences: the network check asks
 * the ConnectivityManager, and the clock helpers format the current moment.
 */
package com.hr.deanoffice.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.hr.deanoffice.parent.base.APPApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The logged-in user's stored details and the small per-user settings the screens keep, in the
 * "user_info" SharedPreferences. {@link #saveLogin} stores what the login answer gives; the other
 * values are written by the screens that own them. An unset text reads as "".
 */
public class UserUtils {

    /**
     * Every accessor opens this file through prefs(), so a new name would leave the values stored
     * under the old one unread.
     */
    private static final String PREFS = "user_info";

    /**
     * The keys from USER_ID to EMPL_SOURCE are also the field names saveLogin reads from the login
     * JSON, so each constant must match both the stored key and the answer's field. ACCOUNT and
     * PASSWORD come from saveLogin's arguments instead.
     */
    private static final String ACCOUNT = "account";
    private static final String PASSWORD = "password";
    private static final String USER_ID = "userId";
    private static final String EMP_ID = "empId";
    private static final String EMPL_CODE = "emplCode";
    private static final String JOB_NO = "jobNo";
    private static final String USER_NAME = "userName";
    private static final String USER_TYPE = "userType";
    private static final String TOKEN = "token";
    private static final String OPEN_FIRE_NAME = "openFireName";
    private static final String DEPT_ID = "deptId";
    private static final String DEPT_CODE = "deptCode";
    private static final String DEPT_NAME = "deptName";
    private static final String JOB_TITLE = "jobTitle";
    private static final String EMAIL = "email";
    private static final String PHOTO = "photo";
    private static final String ID_CARD = "idCard";
    private static final String HOSPITAL_CODE = "hospitalCode";
    private static final String HOSPITAL_NAME = "hospitalName";
    private static final String ORG_CODE = "orgCode";
    private static final String REG_LEVEL_CODE = "regLevelCode";
    private static final String REG_LEVEL_NAME = "regLevelName";
    private static final String EMPL_SOURCE = "emplSource";
    /**
     * Stored as a boolean, so it is read through flag and never through get.
     */
    private static final String LOGGED_IN = "loggedIn";

    private UserUtils() {
    }

    /**
     * The preferences are looked up through the application instance on every call, so this class
     * holds no state of its own and gives the same values to every screen.
     */
    private static SharedPreferences prefs() {
        return APPApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * An unset key reads as "", so callers can show or compare the result without a null check. A
     * key stored with another type, such as an int or boolean, makes getString throw a
     * ClassCastException instead.
     */
    private static String get(String key) {
        return prefs().getString(key, "");
    }

    /**
     * apply() updates the in-memory values at once and saves to disk in the background, so a read
     * right after put already sees the new value.
     */
    private static void put(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    /**
     * An unset flag and a flag stored as false both read as false; optionalFlag is the way to tell
     * them apart.
     */
    private static boolean flag(String key) {
        return prefs().getBoolean(key, false);
    }

    private static void flag(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /** A stored flag, or null when it was never stored. */
    private static Boolean optionalFlag(String key) {
        // contains is checked before reading, so for example getFriendsSynced gives null after
        // saveLogin removed that key and gives false only once false was stored.
        SharedPreferences p = prefs();
        return p.contains(key) ? p.getBoolean(key, false) : null;
    }

    // ---- login -------------------------------------------------------------------------------

    /**
     * Stores the user that just logged in and marks the session as logged in. Each value is a
     * field of the login answer's data; a missing one is stored as "". The friend and group syncs
     * of an earlier user are forgotten, so that the main screen syncs this user's.
     */
    public static void saveLogin(String account, String password, org.json.JSONObject user) {
        // All login values go through one editor and one apply, so the other getters never see a
        // mix of this user's values and the earlier user's.
        SharedPreferences.Editor e = prefs().edit();
        e.putString(ACCOUNT, account);
        e.putString(PASSWORD, password);
        String[] keys = {USER_ID, EMP_ID, EMPL_CODE, JOB_NO, USER_NAME, USER_TYPE, TOKEN, OPEN_FIRE_NAME,
                DEPT_ID, DEPT_CODE, DEPT_NAME, JOB_TITLE, EMAIL, PHOTO, ID_CARD, HOSPITAL_CODE,
                HOSPITAL_NAME, ORG_CODE, REG_LEVEL_CODE, REG_LEVEL_NAME, EMPL_SOURCE};
        for (String key : keys) {
            // A field missing from the answer is stored as "", and a number in the answer is
            // stored as its text, for example 12 becomes "12", so every getter for these keys can
            // use getString.
            e.putString(key, user.optString(key, ""));
        }
        e.putBoolean(LOGGED_IN, true);
        // Only the friend and group sync flags are removed here, which brings getFriendsSynced and
        // getGroupsSynced back to null for the new user; contactsSynced keeps its value.
        e.remove("friendsSynced").remove("groupsSynced");
        e.apply();
    }

    public static boolean isLoggedIn() {
        // False before any login has been stored, and after setLoggedIn(false).
        return flag(LOGGED_IN);
    }

    public static void setLoggedIn(boolean loggedIn) {
        flag(LOGGED_IN, loggedIn);
    }

    /** "1" for hospital staff; any other type is a visitor. */
    public static String getUserType() {
        return get(USER_TYPE);
    }

    public static String getPassword() {
        return get(PASSWORD);
    }

    public static String getToken() {
        return get(TOKEN);
    }

    public static void setToken(String token) {
        put(TOKEN, token);
    }

    /** The user's name on the chat (XMPP) server. */
    public static String getOpenFireName() {
        return get(OPEN_FIRE_NAME);
    }

    // ---- account -----------------------------------------------------------------------------

    public static String getAccount() {
        return get(ACCOUNT);
    }

    // ---- user id (also the chat identity) ----------------------------------------------------

    public static String getUserId() {
        return get(USER_ID);
    }

    public static String getEmpId() {
        return get(EMP_ID);
    }

    // ---- display name ------------------------------------------------------------------------

    public static String getUserName() {
        return get(USER_NAME);
    }

    public static void setEmployeeName(String name) {
        put(USER_NAME, name);
    }

    // ---- employee code and job number --------------------------------------------------------

    public static String getUserCode() {
        return get(EMPL_CODE);
    }

    /** The ward (nursing unit) picked on the resident workstation, see setSelectedDeptCode. */
    public static String getNurseCode() {
        // Reads the key that setSelectedDeptCode writes, so the ward code is whatever the resident
        // workstation last picked, or "" before any pick.
        return get("selectedDeptCode");
    }

    public static String getEmpJobNo() {
        return get(JOB_NO);
    }

    // ---- department --------------------------------------------------------------------------

    public static String getDeptId() {
        return get(DEPT_ID);
    }

    public static String getDeptCode() {
        return get(DEPT_CODE);
    }

    public static void setDeptCode(String deptCode) {
        put(DEPT_CODE, deptCode);
    }

    public static String getDeptName() {
        return get(DEPT_NAME);
    }

    public static void setDeptName(String deptName) {
        put(DEPT_NAME, deptName);
    }

    public static void setDeptType(String deptType) {
        put("deptType", deptType);
    }

    /** The department picked on the consultation screens (name, value, type). */
    public static String getDepartmentName() {
        return get("departmentName");
    }

    public static void setDepartmentName(String name) {
        put("departmentName", name);
    }

    public static String getDepartmentValue() {
        return get("departmentValue");
    }

    public static void setDepartmentValue(String value) {
        put("departmentValue", value);
    }

    public static void setDepartmentType(String type) {
        put("departmentType", type);
    }

    /** The department picked on the resident workstation. */
    public static String getSelectedDept() {
        return get("selectedDept");
    }

    public static void setSelectedDept(String deptName) {
        put("selectedDept", deptName);
    }

    public static void setSelectedDeptCode(String deptCode) {
        put("selectedDeptCode", deptCode);
    }

    public static boolean isVirtualDeptEnabled() {
        // False unless a true value is stored under "virtualDept".
        return flag("virtualDept");
    }

    // ---- personal details --------------------------------------------------------------------

    public static String getJobTitle() {
        return get(JOB_TITLE);
    }

    public static void setJobTitle(String jobTitle) {
        put(JOB_TITLE, jobTitle);
    }

    public static String getEmail() {
        return get(EMAIL);
    }

    public static void setEmail(String email) {
        put(EMAIL, email);
    }

    public static String getUserPhoto() {
        return get(PHOTO);
    }

    public static void setUserPhoto(String url) {
        put(PHOTO, url);
    }

    public static String getSavedIdCard() {
        return get(ID_CARD);
    }

    public static void saveIdCard(String idCard) {
        put(ID_CARD, idCard);
    }

    public static void setEmplSource(String emplSource) {
        put(EMPL_SOURCE, emplSource);
    }

    public static String getHospitalCode() {
        return get(HOSPITAL_CODE);
    }

    public static String getHospitalName() {
        return get(HOSPITAL_NAME);
    }

    public static String getOrgCode() {
        return get(ORG_CODE);
    }

    public static String getRegLevelCode() {
        return get(REG_LEVEL_CODE);
    }

    public static String getRegLevelName() {
        return get(REG_LEVEL_NAME);
    }

    public static String getManagerFlag() {
        return get("managerFlag");
    }

    public static void setManagerFlag(String flag) {
        put("managerFlag", flag);
    }

    public static String getRoleType() {
        return get("roleType");
    }

    public static void setRoleType(String roleType) {
        put("roleType", roleType);
    }

    // ---- sync and session state --------------------------------------------------------------

    /** Null until a friend sync has been recorded. */
    public static Boolean getFriendsSynced() {
        return optionalFlag("friendsSynced");
    }

    public static void setFriendsSynced(boolean synced) {
        flag("friendsSynced", synced);
    }

    /** Null until a group sync has been recorded. */
    public static Boolean getGroupsSynced() {
        return optionalFlag("groupsSynced");
    }

    public static void setGroupsSynced(boolean synced) {
        flag("groupsSynced", synced);
    }

    /** Null until a contacts sync has been recorded. */
    public static Boolean getContactsSynced() {
        return optionalFlag("contactsSynced");
    }

    public static void setContactsSynced(boolean synced) {
        flag("contactsSynced", synced);
    }

    public static boolean hasContactsData() {
        // Reads the same key as getContactsSynced but through flag, so where getContactsSynced
        // returns null this returns false.
        return flag("contactsSynced");
    }

    public static boolean hasNewVersion() {
        return flag("hasNewVersion");
    }

    public static void setHasNewVersion(boolean hasNewVersion) {
        flag("hasNewVersion", hasNewVersion);
    }

    public static boolean isReadReceiptEnabled() {
        return flag("readReceipt");
    }

    /** 0 until a time has been stored. */
    public static Long getLastOfflineTime() {
        // The stored value is a long, and the default 0 keeps the boxed result from ever being
        // null.
        return prefs().getLong("lastOfflineTime", 0L);
    }

    public static void setLastOfflineTime(long time) {
        prefs().edit().putLong("lastOfflineTime", time).apply();
    }

    /** The chat session that is open. */
    public static String getSessionId() {
        return get("sessionId");
    }

    public static void setCurrentSession(String sessionId) {
        put("sessionId", sessionId);
    }

    public static void setSessionState(int state) {
        // Stored as an int under its own key, so it must not be read through get, which would
        // throw on a non-text value.
        prefs().edit().putInt("sessionState", state).apply();
    }

    public static String getMessageFlag() {
        return get("messageFlag");
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkAvailable() {
        // Both a missing ConnectivityManager and the lack of an active network lead to false, so
        // the method never throws for a device without connectivity.
        ConnectivityManager cm = (ConnectivityManager) APPApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // isConnected adds a check that the active network can carry data now, not only that one
        // exists.
        return info != null && info.isConnected();
    }

    // ---- meeting being edited ----------------------------------------------------------------

    public static String getMeetId() {
        return get("meetId");
    }

    public static void setMeetId(String meetId) {
        put("meetId", meetId);
    }

    public static void setMeetName(String meetName) {
        put("meetName", meetName);
    }

    public static String getMeetingAdminCode() {
        return get("meetingAdminCode");
    }

    public static void setMeetingAdminCode(String code) {
        put("meetingAdminCode", code);
    }

    public static boolean isMeetingNotice() {
        // The meeting flags below all read false until a screen stores them, so a meeting with
        // nothing stored shows no notice, schedule or attendance.
        return flag("meetingNotice");
    }

    public static void setMeetingNotice(boolean notice) {
        flag("meetingNotice", notice);
    }

    public static boolean isMeetingSchedule() {
        return flag("meetingSchedule");
    }

    public static void setMeetingSchedule(boolean schedule) {
        flag("meetingSchedule", schedule);
    }

    public static boolean isMeetingAttendance() {
        return flag("meetingAttendance");
    }

    public static void setMeetingAttendance(boolean attendance) {
        flag("meetingAttendance", attendance);
    }

    public static String getMeetingReminder() {
        return get("meetingReminder");
    }

    public static void setMeetingReminder(String reminder) {
        put("meetingReminder", reminder);
    }

    public static String getMeetingSignInTime() {
        return get("meetingSignInTime");
    }

    public static void setMeetingSignInTime(String time) {
        put("meetingSignInTime", time);
    }

    public static String getNoticeTime() {
        return get("noticeTime");
    }

    public static void setNoticeTime(String time) {
        put("noticeTime", time);
    }

    public static String getSignBeforeTime() {
        return get("signBeforeTime");
    }

    public static void setSignBeforeTime(String time) {
        put("signBeforeTime", time);
    }

    // ---- search boxes and patient lists ------------------------------------------------------

    public static String getSearchKeyword() {
        // Each search box has its own key (searchKeyword, keyword, searchKey, searchText,
        // searchCode), so text typed on one screen is never shown in another's box.
        return get("searchKeyword");
    }

    public static void setSearchKeyword(String keyword) {
        put("searchKeyword", keyword);
    }

    public static String getKeyword() {
        return get("keyword");
    }

    public static void saveKeyword(String keyword) {
        put("keyword", keyword);
    }

    public static String getSearchKey() {
        return get("searchKey");
    }

    public static void saveSearchKey(String key) {
        put("searchKey", key);
    }

    public static String getSearchText() {
        return get("searchText");
    }

    public static void setSearchText(String text) {
        put("searchText", text);
    }

    public static String getSearchCode() {
        return get("searchCode");
    }

    public static void setSearchCode(String code) {
        put("searchCode", code);
    }

    public static String getPatientType() {
        return get("patientType");
    }

    public static void setPatientType(String type) {
        put("patientType", type);
    }

    /** The consultation list shown last ("1" applications, "2" to confirm). */
    public static void saveType(String type) {
        // The key is "consultType", not the method's name.
        put("consultType", type);
    }

    public static int getDiagnoseState() {
        // Reads 0 when no state has been stored.
        return prefs().getInt("diagnoseState", 0);
    }

    public static void setDiagnoseState(int state) {
        prefs().edit().putInt("diagnoseState", state).apply();
    }

    public static int getDiagnoseTimesType() {
        // Reads the key "diagnoseType" that setDiagnoseType writes; -1 means no type has been
        // stored yet.
        return prefs().getInt("diagnoseType", -1);
    }

    public static void setDiagnoseType(int type) {
        prefs().edit().putInt("diagnoseType", type).apply();
    }

    public static String getDiagnoseDate() {
        return get("diagnoseDate");
    }

    public static void setDiagnoseDate(String date) {
        put("diagnoseDate", date);
    }

    /** Records now as the time the consultation records were last refreshed. */
    public static void markRefreshed(String listType) {
        // The time comes from getCurrentTime, so getDataFreshTime returns text such as "yyyy-MM-dd
        // HH:mm:ss" filled in, or "" before the first refresh. The list type is stored with it
        // under "dataFreshType".
        put("dataFreshTime", getCurrentTime());
        put("dataFreshType", listType);
    }

    public static String getDataFreshTime() {
        return get("dataFreshTime");
    }

    // ---- clock -------------------------------------------------------------------------------

    /** Now, as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurrentTime() {
        // A new SimpleDateFormat is built on each call because that class is not thread-safe, so
        // no instance is shared between threads. The fixed locale keeps the output format from
        // depending on the device's language, while the time zone is still the device's default.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Today, as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        // Uses the same pattern as getCurrentTime without the time part, so the two strings
        // compare correctly by their date prefix.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }
}
