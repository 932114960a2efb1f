// Stand-in for the seldebex "hnxaca" CA SDK's ClientSDKImplZY (the SDK's jar and its native soft-key
// store are not here): a local soft key store. Applying makes an RSA key pair and a certificate
// record for the user, kept with a PIN in the app's private preferences; signing, hashing, random
// values, PIN change and freezing work on that store (symmetric keys and envelopes are not kept:
// those calls answer NOT_SUPPORTED). No CA server is contacted. The "WithPage" calls open the SDK's
// page host (ActivityServerPage) on the screen set with setPageHost: applications with its photo and
// apply pages, or its set-PIN page, signing with its PIN page, the PIN change with its change-PIN page; the host hands
// the PINs back to this store through PageBridge (applyCert, request, sign, changePin) and reports
// on the caller's broadcast action.
package com.seldebex.hnxacasdk.impls;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.seldebex.commonlibsinterface.bean.CertRequestInfo;
import com.seldebex.commonlibsinterface.bridge.PageBridge;
import com.seldebex.commonpageinfo.constants.IntentKeys;
import com.seldebex.commonpageinfo.page.ActivityServerPage;
import com.seldebex.hnxacasdk.ClientSDKBase;
import com.seldebex.hnxacasdk.bean.UserCertInfo;
import com.seldebex.hnxacasdk.enums.SoftKeySuppliers;
import com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback;
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallback;
import com.seldebex.hnxacasdk.interfaces.ClientCertOperateCallbackByte;
import com.seldebex.hnxacasdk.interfaces.ClientCertSignCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function5;

public class ClientSDKImplZY implements ClientSDKBase, PageBridge {

    /** Result codes. */
    public static final String OK = "0";
    public static final String NO_CERT = "1";
    public static final String WRONG_PIN = "2";
    public static final String FROZEN = "3";
    public static final String CANCELLED = "4";
    public static final String BAD_INPUT = "5";
    public static final String NOT_SUPPORTED = "6";

    /** Items of getCertInfo (the SDK's CertAttrType numbers the app uses). */
    public static final int SERIAL = 2;
    public static final int ISSUER_ORG = 5;
    public static final int NOT_BEFORE = 11;
    public static final int NOT_AFTER = 12;
    public static final int SUBJECT_NAME = 13;
    public static final int SUBJECT_ORG = 14;
    public static final int SUBJECT_DEPT = 15;
    public static final int ID_CARD = 17;

    private static final String ISSUER = "示例CA中心";

    private final Context context;
    private final SharedPreferences store;
    private final String userName;
    private WeakReference<Activity> pageHost = new WeakReference<>(null);
    /** The data the page host's sign step signs. */
    private byte[] pendingData = new byte[0];

    public ClientSDKImplZY(Context context, String thirdAppKey, String thirdAppUserName, int keySupplier) {
        this.context = context.getApplicationContext();
        this.userName = thirdAppUserName;
        this.store = context.getApplicationContext()
                .getSharedPreferences("seldebex_softkey_" + thirdAppUserName, Context.MODE_PRIVATE);
    }

    public ClientSDKImplZY(Context context, String thirdAppKey, String thirdAppUserName, SoftKeySuppliers keySupplier) {
        this(context, thirdAppKey, thirdAppUserName, keySupplier.ordinal());
    }

    /** The screen the PIN pages show on. */
    public void setPageHost(Activity activity) {
        pageHost = new WeakReference<>(activity);
    }

    @Override
    public void isShowLoadingPage(boolean isShowLoading) {
    }

    @Override
    public String getVersion() {
        return "softkey-standin-1.0";
    }

    /** Whether a certificate is in the store and not frozen. */
    public boolean hasUsableCert() {
        return store.contains("cert") && !store.getBoolean("frozen", false);
    }

    // ---------------------------------------------------------------------------- apply ----

    /**
     * Issues a certificate for the user with the PIN (at least 6 digits): userName and cardNum (the
     * id card number) are required; extend1 is the unit, extend2 the department.
     */
    @Override
    public void applyCertNoPage(String pin, UserCertInfo userCertInfo, ClientCertApplyCallback callback) {
        String name = userCertInfo.getUserName();
        String idCard = userCertInfo.getCardNum();
        String org = userCertInfo.getExtend1();
        String dept = userCertInfo.getExtend2();
        if (pin == null || !pin.matches("\\d{6,}")) {
            callback.onResult(BAD_INPUT, "PIN码须为至少6位数字", "", "");
            return;
        }
        if (name == null || name.isEmpty() || idCard == null || idCard.isEmpty()) {
            callback.onResult(BAD_INPUT, "姓名和身份证号不能为空", "", "");
            return;
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            byte[] serial = new byte[8];
            new SecureRandom().nextBytes(serial);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            long now = System.currentTimeMillis();
            JSONObject cert = new JSONObject();
            cert.put("serial", hex(serial));
            cert.put("issuerOrg", ISSUER);
            cert.put("subjectName", name);
            cert.put("subjectOrg", org == null ? "" : org);
            cert.put("subjectDept", dept == null ? "" : dept);
            cert.put("idCard", idCard);
            cert.put("notBefore", format.format(new Date(now)));
            cert.put("notAfter", format.format(new Date(now + 365L * 24 * 3600 * 1000)));
            cert.put("publicKey", b64(pair.getPublic().getEncoded()));
            String certBase64 = b64(cert.toString().getBytes(StandardCharsets.UTF_8));
            store.edit().putString("cert", certBase64)
                    .putString("key", b64(pair.getPrivate().getEncoded()))
                    .putString("pin", pinHash(pin))
                    .putBoolean("frozen", false).apply();
            callback.onResult(OK, "证书申请成功", hex(serial), certBase64);
        } catch (Exception e) {
            callback.onResult(BAD_INPUT, "证书申请失败：" + e.getMessage(), "", "");
        }
    }

    /**
     * The guided application: the page host's photo page (take, preview, recognise), then its apply
     * page (applicant details and the PIN set twice).
     */
    @Override
    public void applyCertWithPage(ClientCertApplyCallback callback) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.bundleTextKey(), "");
        extras.putInt(IntentKeys.keyPageCount(), TAKE_PHOTO);
        startPage(IntentKeys.actionScanIdentity(), extras, result -> {
            // The photo step reports the photo page's own result code: RESULT_OK once it was taken.
            if (result == null || result.length < 3 || !String.valueOf(Activity.RESULT_OK).equals(result[2])) {
                callback.onResult(CANCELLED, "已取消", "", "");
                return;
            }
            startApplyPage(true, new UserCertInfo(), callback);
        });
    }

    /** The page host's scan-identity step that takes a photo. */
    private static final int TAKE_PHOTO = 5;

    /** Opens the SDK's set-PIN page for the given applicant. */
    @Override
    public void applyCertWithSetPinPage(UserCertInfo userCertInfo, ClientCertApplyCallback callback) {
        startApplyPage(false, userCertInfo, callback);
    }

    /** The page host's apply step: the PIN entered on its page, for the applicant. */
    @Override
    public void applyCert(CertRequestInfo paramsBean, UserCertInfo userCertInfo,
                          Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback) {
        applyCertNoPage(paramsBean.getPin() == null ? "" : paramsBean.getPin(), userCertInfo, new ClientCertApplyCallback() {
            @Override
            public void onResult(String code, String message, String certNo, String cert) {
                callback.invoke(PageBridge.RequestTypeCode.applyCertType(), certNo, code, message, cert);
            }
        });
    }

    private void startApplyPage(boolean hasPin, UserCertInfo userCertInfo, final ClientCertApplyCallback callback) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.bundleTextKey(), "");
        extras.putBoolean(IntentKeys.keyHasPin(), hasPin);
        extras.putString(IntentKeys.keyServerInfo(), userCertInfo.toString());
        startPage(IntentKeys.actionApplyCert(), extras, result -> {
            if (result == null || result.length < 3) {
                callback.onResult(CANCELLED, "已取消", "", "");
                return;
            }
            boolean ok = OK.equals(result[1]);
            callback.onResult(result[1], result[2], ok && result.length > 3 ? result[3] : "", ok && result.length > 4 ? result[4] : "");
        });
    }

    /** The page host's answer on the caller's action: its result array, or null. */
    private interface PageAnswer {
        void onResult(String[] result);
    }

    /** Opens the page host for the operation (the end of its action) and waits for its broadcast. */
    private void startPage(String operation, Bundle extras, final PageAnswer answer) {
        final String action = context.getPackageName() + operation;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiver, Intent intent) {
                context.unregisterReceiver(this);
                answer.onResult(intent.getStringArrayExtra(IntentKeys.resultArrayKey()));
            }
        }, new IntentFilter(action), Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Context.RECEIVER_NOT_EXPORTED : 0);
        PageBridge.setInstance(this);
        Activity host = pageHost.get();
        Intent page = new Intent(host != null ? host : context, ActivityServerPage.class)
                .putExtra(IntentKeys.actionKey(), action)
                .putExtra(IntentKeys.extraUserIdKey(), userName)
                .putExtra(IntentKeys.extrasKey(), extras);
        if (host == null) {
            page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(page);
        } else {
            host.startActivity(page);
        }
    }

    /** A (process, businessNo, code, message, data) array from the page host; a missing one is a cancel. */
    private static String[] pageResult(String[] result) {
        return result != null && result.length > 4 ? result : new String[]{"", "", CANCELLED, "已取消", ""};
    }

    // ------------------------------------------------------------------------------ read ----

    /** The user's certificate (base64) as data; type is the key device (2: this soft key). */
    @Override
    public void getCertNoPage(String businessNo, int type, ClientCertOperateCallback callback) {
        String cert = store.getString("cert", null);
        if (cert == null) {
            callback.onResult(NO_CERT, "当前没有证书", businessNo, "", "");
            return;
        }
        callback.onResult(OK, "成功", businessNo, getCertInfo(cert, SERIAL), cert);
    }

    /** One item of a certificate from getCertNoPage; null when the text is not a certificate. */
    @Override
    public String getCertInfo(String certBase64, int item) {
        try {
            JSONObject cert = new JSONObject(new String(Base64.decode(certBase64, Base64.NO_WRAP), StandardCharsets.UTF_8));
            switch (item) {
                case SERIAL:
                    return cert.optString("serial");
                case ISSUER_ORG:
                    return cert.optString("issuerOrg");
                case NOT_BEFORE:
                    return cert.optString("notBefore");
                case NOT_AFTER:
                    return cert.optString("notAfter");
                case SUBJECT_NAME:
                    return cert.optString("subjectName");
                case SUBJECT_ORG:
                    return cert.optString("subjectOrg");
                case SUBJECT_DEPT:
                    return cert.optString("subjectDept");
                case ID_CARD:
                    return cert.optString("idCard");
                default:
                    return "";
            }
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }

    /** A random value of randomLen bytes, as hex. */
    @Override
    public void genRealRandom(String businessNo, int randomLen, ClientCertOperateCallback callback) {
        if (randomLen <= 0) {
            callback.onResult(BAD_INPUT, "随机数长度无效", businessNo, "", "");
            return;
        }
        byte[] random = new byte[randomLen];
        new SecureRandom().nextBytes(random);
        callback.onResult(OK, "成功", businessNo, "", hex(random));
    }

    // ------------------------------------------------------------------------------ sign ----

    /** The serial number of the user's certificate. */
    @Override
    public void getLastCertSN(String businessNo, UserCertInfo userCertInfo, ClientCertOperateCallback callback) {
        String cert = store.getString("cert", null);
        if (cert == null) {
            callback.onResult(NO_CERT, message(NO_CERT), businessNo, "", "");
            return;
        }
        String serial = getCertInfo(cert, SERIAL);
        callback.onResult(OK, "成功", businessNo, serial, serial);
    }

    /** Hash of the data (algorithm as MessageDigest names it, "SM3" is not kept), base64. */
    @Override
    public void hashDataNoPageByte(String pin, String businessNo, String algorithm, byte[] data, ClientCertOperateCallback callback) {
        try {
            callback.onResult(OK, "成功", businessNo, "", b64(MessageDigest.getInstance(algorithm).digest(data)));
        } catch (java.security.NoSuchAlgorithmException e) {
            callback.onResult(NOT_SUPPORTED, "不支持的摘要算法：" + algorithm, businessNo, "", "");
        }
    }

    @Override
    public void hashDataNoPage(String pin, String businessNo, String algorithm, String data, ClientCertOperateCallback callback) {
        hashDataNoPageByte(pin, businessNo, algorithm, data.getBytes(StandardCharsets.UTF_8), callback);
    }

    @Override
    public void hashDataWithPage(String businessNo, String algorithm, String data, ClientCertOperateCallback callback) {
        hashDataNoPage(null, businessNo, algorithm, data, callback);
    }

    @Override
    public void hashDataWithPageByte(String businessNo, String algorithm, byte[] data, ClientCertOperateCallback callback) {
        hashDataNoPageByte(null, businessNo, algorithm, data, callback);
    }

    /** Signs data (SHA256withRSA, base64) with the PIN entered on the SDK's PIN page. */
    @Override
    public void signDataP7WithPage(String businessNo, String data, ClientCertOperateCallback callback) {
        signDataP7WithPageByte(businessNo, data.getBytes(StandardCharsets.UTF_8), callback);
    }

    @Override
    public void signDataP7NoPage(String pin, String businessNo, String data, ClientCertOperateCallback callback) {
        signDataP7NoPageByte(pin, businessNo, data.getBytes(StandardCharsets.UTF_8), callback);
    }

    @Override
    public void signDataP7WithPageByte(final String businessNo, byte[] data, final ClientCertOperateCallback callback) {
        startSignPage(businessNo, data, result -> {
            String[] r = pageResult(result);
            callback.onResult(r[2], r[3], businessNo, signedCertNo(r), OK.equals(r[2]) ? p7(data, r[4]) : "");
        });
    }

    /** Opens the page host's sign steps (PIN page, then PageBridge.sign) for the data. */
    private void startSignPage(String businessNo, byte[] data, PageAnswer answer) {
        pendingData = data;
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.bundleTextKey(), businessNo);
        startPage(IntentKeys.actionRequestInfo(), extras, answer);
    }

    private String signedCertNo(String[] result) {
        return OK.equals(result[2]) ? getCertInfo(store.getString("cert", ""), SERIAL) : "";
    }

    /** The page host's first step: whether there is a usable certificate to ask the PIN for. */
    @Override
    public void request(CertRequestInfo paramsBean,
                        Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback) {
        String refusal = !store.contains("cert") ? NO_CERT : store.getBoolean("frozen", false) ? FROZEN : null;
        callback.invoke(PageBridge.RequestTypeCode.certInfoType(), paramsBean.getBusinessNo(), refusal == null ? OK : refusal,
                refusal == null ? "成功" : message(refusal), "");
    }

    /** The page host's sign step: the pending data, with the PIN entered on its page. */
    @Override
    public void sign(CertRequestInfo paramsBean, int certIndex,
                     Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback) {
        signPkcs1(paramsBean.getPin(), paramsBean.getBusinessNo(), pendingData, (ClientCertOperateCallback) (code, message, businessNo, certNo, data) ->
                callback.invoke(PageBridge.RequestTypeCode.signType(), businessNo, code, message, data));
    }

    /**
     * The P7 signature carries, as PKCS#7 attached signatures do, the signer's certificate and the
     * signed data with the signature: base64 of {"cert", "data" (base64), "signature" (base64)}.
     */
    @Override
    public void signDataP7NoPageByte(String pin, String businessNo, final byte[] data, final ClientCertOperateCallback callback) {
        signPkcs1(pin, businessNo, data, (ClientCertOperateCallback) (code, message, no, certNo, signature) ->
                callback.onResult(code, message, no, certNo, OK.equals(code) ? p7(data, signature) : signature));
    }

    private String p7(byte[] data, String signature) {
        try {
            return b64(new JSONObject().put("cert", store.getString("cert", "")).put("data", b64(data))
                    .put("signature", signature).toString().getBytes(StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private void signPkcs1(String pin, String businessNo, byte[] data, ClientCertOperateCallback callback) {
        String refusal = check(pin);
        if (refusal != null) {
            callback.onResult(refusal, message(refusal), businessNo, "", "");
            return;
        }
        try {
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.decode(store.getString("key", ""), Base64.NO_WRAP)));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(key);
            signature.update(data);
            String cert = store.getString("cert", "");
            callback.onResult(OK, "签名成功", businessNo, getCertInfo(cert, SERIAL), b64(signature.sign()));
        } catch (Exception e) {
            callback.onResult(BAD_INPUT, "签名失败：" + e.getMessage(), businessNo, "", "");
        }
    }

    /** The PKCS#1 signature (base64) as signPkcs1 and signAB64, with the certificate's serial. */
    @Override
    public void signDataNoPageByte(String pin, final String businessNo, byte[] data, final ClientCertSignCallback callback) {
        signPkcs1(pin, businessNo, data, new ClientCertOperateCallback() {
            @Override
            public void onResult(String code, String message, String no, String certNo, String signature) {
                callback.onResult(code, businessNo, certNo, message, signature, signature, "");
            }
        });
    }

    @Override
    public void signDataNoPage(String pin, String businessNo, String data, ClientCertSignCallback callback) {
        signDataNoPageByte(pin, businessNo, data.getBytes(StandardCharsets.UTF_8), callback);
    }

    @Override
    public void signDataWithPageByte(final String businessNo, byte[] data, final ClientCertSignCallback callback) {
        startSignPage(businessNo, data, result -> {
            String[] r = pageResult(result);
            String signature = OK.equals(r[2]) ? r[4] : "";
            callback.onResult(r[2], businessNo, signedCertNo(r), r[3], signature, signature, "");
        });
    }

    @Override
    public void signDataWithPage(String businessNo, String data, ClientCertSignCallback callback) {
        signDataWithPageByte(businessNo, data.getBytes(StandardCharsets.UTF_8), callback);
    }

    // ------------------------------------------------ symmetric keys and envelopes: not kept ----

    private static final String NOT_KEPT = "本机密钥库不支持该操作";

    @Override
    public void symmDecryptNoPageByte(String businessNo, String algorithm, byte[] encryptData, String symkey, String pcIV, ClientCertOperateCallbackByte callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", new byte[0]);
    }

    @Override
    public void symmDecryptNoPage(String businessNo, String algorithm, String encryptData, String symkey, ClientCertOperateCallback callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", "");
    }

    @Override
    public void symmEncryptNoPageByte(String businessNo, String algorithm, byte[] data, String symkey, String pcIV, ClientCertOperateCallbackByte callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", new byte[0]);
    }

    @Override
    public void symmEncryptNoPage(String businessNo, String algorithm, String data, String symkey, ClientCertOperateCallback callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", "");
    }

    @Override
    public void makeEnvelopeNoPageByte(String pin, String businessNo, byte[] inputData, String cert, ClientCertOperateCallbackByte callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", new byte[0]);
    }

    @Override
    public void makeEnvelopeNoPage(String pin, String businessNo, String inputData, String cert, ClientCertOperateCallback callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", "");
    }

    @Override
    public void makeEnvelopeWithPageByte(String businessNo, byte[] inputData, String cert, ClientCertOperateCallbackByte callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", new byte[0]);
    }

    @Override
    public void makeEnvelopeWithPage(String businessNo, String inputData, String cert, ClientCertOperateCallback callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", "");
    }

    @Override
    public void openEnvelopeNoPage(String pin, String businessNo, String envelopedData, ClientCertOperateCallback callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", "");
    }

    @Override
    public void openEnvelopeNoPageByte(String pin, String businessNo, byte[] envelopedData, ClientCertOperateCallbackByte callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", new byte[0]);
    }

    @Override
    public void openEnvelopeWithPage(String businessNo, String envelopedData, ClientCertOperateCallback callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", "");
    }

    @Override
    public void openEnvelopeWithPageByte(String businessNo, byte[] envelopedData, ClientCertOperateCallbackByte callback) {
        callback.onResult(NOT_SUPPORTED, NOT_KEPT, businessNo, "", new byte[0]);
    }

    // ------------------------------------------------------------------------ PIN, freeze ----

    /** Changes the PIN: the old and the new one are entered on the SDK's change-PIN page. */
    @Override
    public void motifyPinWithPage(final ClientCertOperateCallback callback) {
        Bundle extras = new Bundle();
        extras.putString(IntentKeys.bundleTextKey(), "");
        startPage(IntentKeys.actionRequestStatus(), extras, result -> {
            String[] r = pageResult(result);
            callback.onResult(r[2], r[3], "", "", r[4]);
        });
    }

    /** The page host's change-PIN step: its PIN is the old one. */
    @Override
    public void changePin(CertRequestInfo paramsBean, String newPin,
                          Function5<? super String, ? super String, ? super String, ? super String, ? super String, Unit> callback) {
        motifyPinNoPage(paramsBean.getPin(), newPin, (ClientCertOperateCallback) (code, message, businessNo, certNo, data) ->
                callback.invoke(PageBridge.RequestTypeCode.changePinType(), paramsBean.getBusinessNo(), code, message, data));
    }

    @Override
    public void motifyPinNoPage(String oldPin, String newPin, ClientCertOperateCallback callback) {
        String refusal = check(oldPin);
        if (refusal == null && (newPin == null || !newPin.matches("\\d{6,}"))) {
            refusal = BAD_INPUT;
        }
        if (refusal != null) {
            callback.onResult(refusal, message(refusal), "", "", "");
            return;
        }
        store.edit().putString("pin", pinHash(newPin)).apply();
        callback.onResult(OK, "PIN码修改成功", "", "", "PIN码修改成功");
    }

    /** Freezes the user's keys: nothing can be signed until a new certificate is applied for. */
    @Override
    public void frozenInAllCertKey(String businessNo, UserCertInfo userCertInfo, ClientCertOperateCallback callback) {
        if (!store.contains("cert")) {
            callback.onResult(NO_CERT, message(NO_CERT), businessNo, "", message(NO_CERT));
            return;
        }
        store.edit().putBoolean("frozen", true).apply();
        callback.onResult(OK, "证书已冻结", businessNo, "", "证书已冻结");
    }

    @Override
    public void release() {
        pageHost.clear();
    }

    // --------------------------------------------------------------------------- helpers ----

    private String check(String pin) {
        if (!store.contains("cert")) {
            return NO_CERT;
        }
        if (store.getBoolean("frozen", false)) {
            return FROZEN;
        }
        if (pin == null || !pinHash(pin).equals(store.getString("pin", null))) {
            return WRONG_PIN;
        }
        return null;
    }

    private static String message(String code) {
        switch (code) {
            case NO_CERT:
                return "当前没有证书";
            case FROZEN:
                return "证书已冻结";
            case WRONG_PIN:
                return "PIN码错误";
            case BAD_INPUT:
                return "PIN码须为至少6位数字";
            default:
                return "失败";
        }
    }

    private String pinHash(String pin) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((userName + ":" + pin).getBytes(StandardCharsets.UTF_8));
            return hex(digest);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xFF));
        }
        return text.toString();
    }
}
