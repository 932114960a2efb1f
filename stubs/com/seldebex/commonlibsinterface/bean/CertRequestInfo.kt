// Stand-in for the seldebex CA SDK's CertRequestInfo (the SDK's own jar is not here): what the page
// host hands the key store with each operation: the user, the device key, the business number
// and the PIN entered on a page.
package com.seldebex.commonlibsinterface.bean

class CertRequestInfo(
    val userId: String,
    val deviceName: String,
    val thirdAppSupperPackageName: String,
    val ownerIdentityHash: String,
    val identityHash: String,
    val businessNo: String,
    val loadMode: String
) {
    var pin: String? = null
}
