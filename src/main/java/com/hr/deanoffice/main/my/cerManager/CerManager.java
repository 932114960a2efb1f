package com.hr.deanoffice.main.my.cerManager;

import android.content.Context;

/**
 * The user's CA certificate session (seldebex "hnxaca" SDK), one per process while a screen
 * uses it.
 */
public class CerManager {

    private static CerManager instance;

    private final Context context;

    private CerManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized CerManager getInstance(Context context) {
        if (instance == null) {
            instance = new CerManager(context);
        }
        return instance.host(context);
    }

    // ---- session -------------------------------------------------------------------------------

    /** Ends the session; the next getInstance starts a new one. */
    public void release() {
        synchronized (CerManager.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    // ---- certificate operations --------------------------------------------------------------

    /** The app's key with the CA service. */
    private static final String THIRD_APP_KEY = "deanoffice";
    /** The soft key of the seldebex SDK (SoftKeySuppliers.ZY). */
    private static final int SOFT_KEY_ZY = 1;

    private com.seldebex.hnxacasdk.impls.ClientSDKImplZY certOperator;
    private boolean hasCert;

    /**
     * The SDK instance for the logged-in user; its pages (PIN input) show on the last screen that
     * asked for the manager.
     */
    public synchronized com.seldebex.hnxacasdk.ClientSDKBase getCertOperator() {
        return certOperator();
    }

    private synchronized com.seldebex.hnxacasdk.impls.ClientSDKImplZY certOperator() {
        String account = com.hr.deanoffice.utils.UserUtils.getAccount();
        if (certOperator == null || !account.equals(certAccount)) {
            certOperator = (com.seldebex.hnxacasdk.impls.ClientSDKImplZY) com.seldebex.hnxacasdk.ClientSDKFactory.INSTANCE
                    .createClientSDKInstance(context, THIRD_APP_KEY, account, SOFT_KEY_ZY);
            certAccount = account;
        }
        if (pageHost != null && pageHost.get() != null) {
            certOperator.setPageHost(pageHost.get());
        }
        return certOperator;
    }

    private String certAccount;
    private java.lang.ref.WeakReference<android.app.Activity> pageHost;

    /** Remembers the screen the SDK's pages show on. */
    public CerManager host(Context context) {
        if (context instanceof android.app.Activity) {
            pageHost = new java.lang.ref.WeakReference<>((android.app.Activity) context);
        }
        return this;
    }

    /** Whether the app may use the CA service: a user must be logged in. */
    public void checkAuth(ApplyCallback callback) {
        if (com.hr.deanoffice.utils.UserUtils.getAccount().isEmpty()) {
            com.hr.deanoffice.common.util.ToastUtils.show("请先登录");
            callback.onFail();
            return;
        }
        callback.onSuccess();
    }

    /** Looks up the user's certificate; {@link #hasCert()} then tells whether one can be used. */
    public void checkCert(ApplyCallback callback) {
        hasCert = certOperator().hasUsableCert();
        callback.onSuccess();
    }

    /** Whether the last {@link #checkCert} found a usable (issued, not frozen) certificate. */
    public boolean hasCert() {
        return hasCert;
    }

    /**
     * Applies for the user's certificate through the SDK's guided pages: the photo page, then the
     * apply page with the applicant's details and the PIN set twice.
     */
    public void applyCert(com.seldebex.hnxacasdk.interfaces.ClientCertApplyCallback callback) {
        getCertOperator().applyCertWithPage(callback);
    }
}
