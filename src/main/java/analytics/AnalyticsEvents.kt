/*
 * Wraps each analytics situation (CMS errors, empty category or search results, network failures,
 * crash return reasons and generic analytics events) in a static method. Each method turns its
 * arguments into a string-keyed attribute map and passes it to NewRelicHelper.recordEvent with a
 * fixed event type and an event name. No state is kept between calls and the methods don't call
 * each other, so they can be used in any order.
 */
package analytics

class AnalyticsEvents {

    companion object {

        fun trackCmsError(
            moduleName: String?, errorMessage: String?,
            componentId: String?, widgetName: String?, commonData: Map<String, String>
        ) {
            // Keys are filled first and commonData is merged after, so a key in commonData such as
            // "reason" replaces errorMessage. widgetName is stored under "image_url", and null
            // arguments stay as null values.
            val cmsErrorAttribute = HashMap<String, String?>().apply {
                put("component_id", componentId)
                put("reason", errorMessage)
                put("image_url", widgetName)
            }
            cmsErrorAttribute.putAll(commonData)

            // moduleName is passed as the event name, so every module's errors share the
            // "cms_error_track" event type.
            NewRelicHelper.recordEvent("cms_error_track",
                moduleName,
                cmsErrorAttribute)

        }


        /**
         * @param area_code Area code of the category page
         * @param country Selected country
         * @param laitude Customer Latitude
         * @param longitude Customer Longitude
         * @param filtersString appied filterslist
         * @param sort Applied sorting option
         * @param categoryId Selected category Id
         * @param language selected Language
         * @param pageNumber Category PageNumber
         */
        fun trackEmptyCategoryPage(
            area_code: String?,
            country: String?,
            laitude: String?,
            longitude: String?,
            filtersString: String?,
            sort: String?,
            categoryId: String?,
            language: String?,
            pageNumber: Int?
        ) {
            // Values are passed through unchanged, nulls included, except the page number.
            val emptyPageAttributes = HashMap<String, String?>().apply {
                put("area_code", area_code)
                put("country", country)
                put("latitude", laitude)
                put("longitude", longitude)
                put("filtersString", filtersString)
                put("sort", sort)
                put("category_id", categoryId)
                put("language", language)
                // A null page number is reported as "0", while 3 becomes "3".
                put("pageNumber", pageNumber?.toString() ?: "0")
            }
            // This shares the "empty_page" event type with trackEmptySearchPage, and the event
            // name "category" tells the two apart.
            NewRelicHelper.recordEvent("empty_page",
                "category",
                emptyPageAttributes)
        }

        /**
         * @param area_code Area code of the category page
         * @param country Selected country
         * @param laitude Customer Latitude
         * @param longitude Customer Longitude
         * @param filtersString appied filterslist
         * @param sort Applied sorting option
         * @param categoryId Selected category Id
         * @param language selected Language
         * @param pageNumber Category PageNumber
         * @param searchKeyword user search keyword
         * @param categoryName selected category name
         */
        fun trackEmptySearchPage(
            area_code: String?,
            country: String?,
            laitude: String?,
            longitude: String?,
            filtersString: String?,
            sort: String?,
            categoryId: String?,
            language: String?,
            searchKeyword: String?,
            categoryName: String?,
            pageNumber: Int?
        ) {
            // The attributes match the category version plus searchKeyword and categoryName, and
            // pageNumber again defaults to "0" when null.
            val emptyPageAttributes = HashMap<String, String?>().apply {
                put("area_code", area_code)
                put("country", country)
                put("latitude", laitude)
                put("longitude", longitude)

                put("filtersString", filtersString)
                put("sort", sort)
                put("category_id", categoryId)
                put("language", language)
                put("searchKeyword", searchKeyword)
                put("categoryName", categoryName)
                put("pageNumber", pageNumber?.toString() ?: "0")
            }
            NewRelicHelper.recordEvent("empty_page",
                "search",
                emptyPageAttributes)
        }

        /**
         * @param tag  Screen tag 
         */

        fun trackNetworkFailure(
            tag: String?,
            apiUrl: String?,
            memberUUID: String?,
            deviceUUID: String?,
            country: String?,
            language: String?
        ) {
            // The map is read-only because it is built with mapOf, and null values are kept.
            // deviceUUID goes under "description", while memberUUID is not an attribute but is
            // passed as the event name.
            val data = mapOf("tag" to tag,
                "api_url" to apiUrl,
                "country" to country,
                "language" to language,
                "description" to deviceUUID)
            NewRelicHelper.recordEvent("network_failure_tracker",
                memberUUID,
                data)

        }

        fun trackCrashReturnReason(
            areaCode: String?,
            country: String?,
            language: String?,
            td1Code: String?,
            orderCode: String?,
        ) {
            // td1Code is stored under the "consignment_code" key, and null arguments are kept as
            // null values.
            val attribute = HashMap<String, String?>().apply {
                put("area_code", areaCode)
                put("country", country)
                put("language", language)
                put("order_code", orderCode)
                put("consignment_code", td1Code)


            }
            NewRelicHelper.recordEvent("crash_track",
                "app_crash_return_reason",
                attribute)
        }

        fun trackAnalyticsEvent(
            event: String?,
            country: String?,
            language: String?,
            screenType: String?,
            orderNumber: String?,
            transactionValue: String?,
            cartId: String?,
            paymentType: String?,
            shipmentsCount: String?,
            hashedEmail: String?,
        ) {
            // Every null argument is replaced by an empty string (the ?: "" and orEmpty forms act
            // alike), so all nine keys are always sent with non-null values. event becomes the
            // event name under the "analytics_event_tracker" type.
            NewRelicHelper.recordEvent(
                "analytics_event_tracker", event,
                mapOf(
                    "country" to (country ?: ""),
                    "language" to (language ?: ""),
                    "screen_type" to (screenType ?: ""),
                    "order_number" to (orderNumber ?: ""),
                    "transaction_value" to (transactionValue ?: ""),
                    "cart_id" to (cartId.orEmpty()),
                    "payment_type" to (paymentType.orEmpty()),
                    "shipments_count" to (shipmentsCount.orEmpty()),
                    "hashed_email" to (hashedEmail.orEmpty())
                )
            )
        }
    }


}
