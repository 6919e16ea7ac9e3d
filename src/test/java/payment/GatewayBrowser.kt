package payment

import backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * What the payment screens' web views do with the stand-in's gateway pages, which Robolectric's
 * web view does not load: a page's form (its action and named inputs), and posting a form on.
 */
object GatewayBrowser {

    class Page(val action: String?, val fields: Map<String, String>)

    fun page(html: String): Page {
        val action = Regex("action='([^']*)'").find(html)?.groupValues?.get(1)
        val fields = Regex("<input ([^>]*)/?>").findAll(html).mapNotNull { input ->
            val attributes = Regex("(\\w+)='([^']*)'").findAll(input.groupValues[1]).associate { it.groupValues[1] to it.groupValues[2] }
            attributes["name"]?.let { it to (attributes["value"] ?: "").replace("&#39;", "'") }
        }.toMap()
        return Page(action, fields)
    }

    /** Posts the fields to url (a path is taken on the stand-in) and returns the page it answers. */
    fun post(url: String, fields: Map<String, String>): Page {
        val absolute = if (url.startsWith("/")) BackendServer.url().trimEnd('/') + url else url
        val connection = URL(absolute).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.outputStream.use { out ->
            out.write(fields.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }.toByteArray())
        }
        return page(connection.inputStream.bufferedReader().readText())
    }
}
