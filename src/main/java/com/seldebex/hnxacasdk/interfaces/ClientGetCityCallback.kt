package com.seldebex.hnxacasdk.interfaces

import org.json.JSONArray

/** 客户端-获取省市地区回调方法 */
interface ClientGetCityCallback {
    /**
     * 获取省市区回调
     * @param flag 客户端定义 success:pdf制作成功 fail:客户端失败
     * @param businessNo 业务流水号
     * @param resultCode 客户端业务响应代码，参考statusCode小结
     * @param resultDesc 客户端业务响应描述
     */
    fun resultCallback(flag: String, businessNo: String, resultCode: String, resultDesc: String, results: JSONArray?)
}
