package text

/** The point-of-service code the analytics user property "pos_code" carries: the delivery's stored service types. */
object PosCodes {

    @JvmStatic
    fun fromServiceTypes(serviceTypes: String?): String = serviceTypes.orEmpty()
}
