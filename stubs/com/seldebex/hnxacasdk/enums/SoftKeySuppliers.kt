// Stand-in for the seldebex CA SDK's SoftKeySuppliers (the SDK's own jar is not here): the soft-key
// supplier an SDK instance is made for.
package com.seldebex.hnxacasdk.enums

enum class SoftKeySuppliers {
    ZY
}
