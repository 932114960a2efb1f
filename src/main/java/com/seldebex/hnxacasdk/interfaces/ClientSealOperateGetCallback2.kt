package com.seldebex.hnxacasdk.interfaces

import com.seldebex.hnxacasdk.bean.SealInfo

/** 客户端-电子印章业务操作（获取印章） */
interface ClientSealOperateGetCallback2 {

    /**
     * @param flag 客户端定义 success:pdf制作成功 fail:客户端失败
     * @param businessNo 业务流水号
     * @param resultCode 客户端业务响应代码，参考statusCode小结
     * @param resultDesc 客户端业务响应描述
     * @param result 业务返回数据 {"电子印章ID":"{\"seal_engine\":\"电子印章引擎\",\"GzInfo\":\"印章信息\"}"}
     */
    fun resultCallback(flag: String, businessNo: String, resultCode: String, resultDesc: String, result: SealInfo)
}
