package com.seldebex.hnxacasdk.interfaces

/** 客户端-电子印章申请 */
interface ClientSealApplyCallback {

    /**
     * 申请回调<br/>
     * 样例：{"applyTxSn":"","businessNo":"","payFee":"","payPrice":"","payStatus":"","resultCode":"1","resultDesc":"客户端业务响应描述","ssoId":""}
     * @param flag 客户端定义 success:pdf制作成功 fail:客户端失败
     * @param resultCode 客户端业务响应代码 1:成功。2:失败
     * @param resultDesc 客户端业务响应描述
     * @param result "{"resultCode":"","resultDesc":"","businessNo":"","ssoId":"","applyTxSn":"","payStatus":"","payPrice":"","payFee":""}"
     */
    fun resultCallback(flag: String, resultCode: String, resultDesc: String, result: String)
}
