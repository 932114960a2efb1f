/*
 * Chooses which ClientSDKBase implementation to build and passes the context, app key, user name
 * and supplier straight to its constructor. Nothing is cached, so each call returns a new
 * instance.
 */
package com.seldebex.hnxacasdk

import android.content.Context
import com.seldebex.hnxacasdk.enums.SoftKeySuppliers
import com.seldebex.hnxacasdk.impls.ClientSDKImplDefault
import com.seldebex.hnxacasdk.impls.ClientSDKImplZY

object ClientSDKFactory {

    /**
     * 创建客户端SDK实例
     * @param context Context
     * @param thirdAppKey String
     * @param thirdAppUserName String
     * @param keySupplier SoftKeySuppliers
     * @return ClientSDKBase
     */
    fun createClientSDKInstance(
        context: Context,
        thirdAppKey: String,
        thirdAppUserName: String,
        keySupplier: SoftKeySuppliers
    ): ClientSDKBase {
        // Only SoftKeySuppliers.ZY selects the ZY implementation; every other enum value goes
        // through else to the default implementation.
        when (keySupplier) {
            SoftKeySuppliers.ZY -> {
                return ClientSDKImplZY(context, thirdAppKey, thirdAppUserName, keySupplier)
            }
            else -> {
                return ClientSDKImplDefault(context, thirdAppKey, thirdAppUserName, keySupplier)
            }
        }
    }

    /**
     * This overload never inspects keySupplier: it always builds the ZY implementation and hands
     * it the raw Int.
     */
    fun createClientSDKInstance(context: Context, thirdAppKey: String, thirdAppUserName: String, keySupplier: Int): ClientSDKBase {
        return ClientSDKImplZY(context, thirdAppKey, thirdAppUserName, keySupplier)
    }
}
