/*
 * Four stages in declared order, UAT1 with ordinal 0 through PROD with 3.
 */
package f80

enum class Stage {
    UAT1, UAT2, TEST, PROD
}
