package network

/**
 * The backend API generation a network task calls (CardLinkTask, PrivacyPolicyTask): the gateway's
 * v1 or v2 paths.
 */
enum class ApiVersion(val path: String) {
    APIGEE_V1("v1"),
    APIGEE_V2("v2"),
}
