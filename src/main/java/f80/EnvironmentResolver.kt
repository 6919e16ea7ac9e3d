/*
 * Parses stored strings into environment enum constants by exact, case-sensitive comparison with
 * each constant's value; the first matching branch wins.
 */
package f80

// Unknown keys fall back to production.
fun fromEnvKey(envKey: String): Environment2 =
    when (envKey) {
        Environment2.DEVELOPMENT.value  -> Environment2.DEVELOPMENT
        Environment2.TESTING.value      -> Environment2.TESTING
        Environment2.PRE_PROD.value     -> Environment2.PRE_PROD
        Environment2.PRODUCTION.value   -> Environment2.PRODUCTION
        else                            -> Environment2.PRODUCTION
    }

// Unknown values fall back to production.
fun fromValue(value: String): ServerEnvironment =
    when (value) {
        // Example: "beta" returns TEST, while "Beta" or "staging" match no branch.
        ServerEnvironment.DEV.value     -> ServerEnvironment.DEV
        ServerEnvironment.TEST.value    -> ServerEnvironment.TEST
        ServerEnvironment.PREPROD.value -> ServerEnvironment.PREPROD
        ServerEnvironment.PROD.value    -> ServerEnvironment.PROD
        else                            -> ServerEnvironment.PROD
    }
