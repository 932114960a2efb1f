package com.seldebex.hnxacasdk.interfaces

/** 客户端-电子印章业务操作（签署+用印） */
interface ClientSealOperateCallback {

    /**
     * @param flag 客户端定义 success:pdf制作成功 fail:客户端失败
     * @param businessNo 业务流水号
     * @param resultCode 客户端业务响应代码，参考statusCode小结
     * @param resultDesc 客户端业务响应描述
     * @param result 业务返回数据 {"fileName":"源文件：/mnt/sdcard/pdf/证书样本.pdf<br/>签署后的文件：/mnt/sdcard/pdf/证书样本_签署.pdf","fileBase64":"签署后的文件的BASE64编码"}
     */
    fun resultCallback(flag: String, businessNo: String, resultCode: String, resultDesc: String, result: String)
}
