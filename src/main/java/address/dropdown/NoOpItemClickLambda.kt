package address.dropdown

/**
 * Named no-op lambda used as the default `onItemClick` callback of [MafCountryDropDown].
 */
internal val NoOpItemClickLambda: (String) -> Unit = {}
