/*
 * Closed set of three API version singletons; each overrides toString to print its short label,
 * such as "V2".
 */
package app.payment.option

sealed interface ApiVersion {
    data object ApiVersionV1 : ApiVersion {
        override fun toString(): String {
            return "V1"
        }
    }

    data object ApiVersionV2 : ApiVersion {
        override fun toString(): String {
            return "V2"
        }
    }

    data object ApiVersionV3 : ApiVersion {
        override fun toString(): String {
            return "V3"
        }
    }
}
