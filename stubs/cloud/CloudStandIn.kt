/*
 * Stand-in for the AQI cloud service, for running the app here (JVM, Robolectric, no network).
 * It serves, over HTTPS on this machine only, the endpoints the app calls on api.service.example,
 * backend.service.example, data.example and downloads.example, computing each reply from a JSON
 * data file (default stubs/cloud/data.json) and from what the app posts. Not part of the app.
 */
package stubs.cloud

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * One display as posted to AddTvToCloud, keyed by serial number in [CloudStandIn.displays].
 */
data class Display(
    val name: String,
    val brand: String,
    val serialNo: String,
    val modelNo: String,
    val androidVersion: String
)

class CloudStandIn private constructor(private val dataFile: File, private val data: JsonObject) {

    companion object {
        const val TAG = "CloudStandIn"
        const val KEYSTORE_PASSWORD = "changeit"

        private const val API_HOST = "api.service.example"
        private const val BACKEND_HOST = "backend.service.example"
        private const val DATA_HOST = "data.example"
        private const val TV_PATH = "/api/v1/aqi-cloud-tv/"
        private const val SENSORS_META_PATH = "/public/sensors-meta-json-v2/sensors-meta.json"

        /**
         * Loads [dataFile], binds 0.0.0.0:[port] and starts serving. The keystore is the PKCS12
         * file named by the system property standin.keystore (default target/stubs/keystore.p12).
         */
        @JvmStatic
        @JvmOverloads
        fun start(dataFile: File, port: Int = 443): CloudStandIn {
            val data = dataFile.reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
            val standIn = CloudStandIn(dataFile, data)
            standIn.bind(port)
            return standIn
        }

        private fun sslContext(): SSLContext {
            val keystoreFile = File(System.getProperty("standin.keystore", "target/stubs/keystore.p12"))
            val keyStore = KeyStore.getInstance("PKCS12")
            FileInputStream(keystoreFile).use { keyStore.load(it, KEYSTORE_PASSWORD.toCharArray()) }
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore, KEYSTORE_PASSWORD.toCharArray())
            val context = SSLContext.getInstance("TLS")
            context.init(keyManagerFactory.keyManagers, null, null)
            return context
        }
    }

    /**
     * Every display posted to AddTvToCloud since start, keyed by serial number.
     */
    val displays: MutableMap<String, Display> = ConcurrentHashMap()

    private val gson = GsonBuilder().serializeNulls().create()
    private lateinit var server: HttpsServer
    private lateinit var executor: ExecutorService

    val port: Int
        get() = server.address.port

    private fun bind(port: Int) {
        // The JDK's server socket channel is opened with SO_REUSEADDR on Linux, so a test can
        // bind the same port again right after stop().
        server = HttpsServer.create()
        server.httpsConfigurator = HttpsConfigurator(sslContext())
        server.bind(InetSocketAddress("0.0.0.0", port), 0)
        server.createContext("/") { exchange -> handle(exchange) }
        executor = Executors.newCachedThreadPool()
        server.executor = executor
        server.start()
        println("[$TAG] serving ${dataFile.path} on https://0.0.0.0:${this.port}")
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    //region dispatch

    private class Reply(val status: Int, val body: ByteArray, val contentType: String)

    private fun handle(exchange: HttpExchange) {
        val host = (exchange.requestHeaders.getFirst("Host") ?: "").substringBefore(':').lowercase()
        val path = exchange.requestURI.path
        val reply = try {
            route(exchange, host, path)
        } catch (e: Exception) {
            e.printStackTrace()
            json(500, errorBody(e.toString()))
        }
        println("[$TAG] ${exchange.requestMethod} $host $path ${reply.status}")
        exchange.responseHeaders.set("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        exchange.responseBody.use { it.write(reply.body) }
    }

    private fun route(exchange: HttpExchange, host: String, path: String): Reply {
        val method = exchange.requestMethod
        val headers = exchange.requestHeaders
        val query = parseForm(exchange.requestURI.rawQuery ?: "")

        if (method == "POST" && host == API_HOST && path == TV_PATH + "AddTvToCloud") {
            val form = parseForm(exchange.requestBody.readBytes().toString(Charsets.UTF_8))
            return addTvToCloud(form)
        }
        if (method != "GET") return notFound()

        return when {
            host == API_HOST && path == TV_PATH + "CheckTvScreenAttachedWithAccount" ->
                checkScreenAttached(headers.getFirst("serialno") ?: "")
            host == API_HOST && path == TV_PATH + "GetAssignTvPlaylistBySerialNo" ->
                assignedPlaylist(headers.getFirst("serialno") ?: "")
            host == API_HOST && path == TV_PATH + "CheckAqiTvAppVersion" ->
                checkAppVersion(headers.getFirst("version") ?: "")
            host == API_HOST && path == "/api/v1/NoTokenGetSingleDevicesDetails" ->
                singleDevice(headers.getFirst("serialno") ?: "")
            host == API_HOST && path == "/api/v1/NoTokenGetNearestLocation" ->
                nearestLocation(headers.getFirst("lat") ?: "", headers.getFirst("long") ?: "", headers.getFirst("type") ?: "")
            host == API_HOST && path == "/api/v1/NoTokenGetLocationDetails" ->
                locationDetails(headers.getFirst("locationid") ?: "", headers.getFirst("searchtype") ?: "")
            host == BACKEND_HOST && path == "/NoToken/getLocationDetailsBySlug" ->
                locationBySlug(query["slug"] ?: "", query["type"] ?: "")
            host == BACKEND_HOST && path == "/NoToken/getWeatherDetailsWithForecast" ->
                weatherForecast(query["locationid"] ?: "", query["searchtype"] ?: "")
            host == DATA_HOST && path == SENSORS_META_PATH ->
                json(200, array("parameterRanges"))
            else -> servedFile(host, path)
        }
    }

    //endregion

    //region endpoints

    private fun addTvToCloud(form: Map<String, String>): Reply {
        val fields = listOf("name", "brand", "serialno", "modelno", "androidversion")
        val missing = fields.filter { form[it].isNullOrEmpty() }
        if (missing.isNotEmpty()) {
            val errors = JsonArray()
            missing.forEach { errors.add("$it is required") }
            val data = JsonObject()
            data.add("error", errors)
            val body = JsonObject()
            body.add("data", data)
            return json(400, body)
        }

        val display = Display(
            form.getValue("name"),
            form.getValue("brand"),
            form.getValue("serialno"),
            form.getValue("modelno"),
            form.getValue("androidversion")
        )
        val previous = displays.put(display.serialNo, display)
        val body = JsonObject()
        body.addProperty("status", 1)
        body.addProperty("message", if (previous == null) "Display added" else "Display updated")
        body.add("data", gson.toJsonTree(display))
        return json(200, body)
    }

    private fun checkScreenAttached(serialNo: String): Reply {
        val screen = findScreen(serialNo)
        val attached = screen != null && screen.get("attached")?.asBoolean == true
        val body = JsonObject()
        body.addProperty("status", if (attached) 1 else 0)
        body.addProperty("message", if (attached) "Screen is attached" else "Screen is not attached")
        return json(200, body)
    }

    private fun assignedPlaylist(serialNo: String): Reply {
        val screen = findScreen(serialNo)
        val playlistId = screen?.get("playlistId")
        val playlist = if (screen != null && screen.get("attached")?.asBoolean == true &&
            playlistId != null && !playlistId.isJsonNull
        ) {
            array("playlists").map { it.asJsonObject }.firstOrNull { it.get("id")?.asLong == playlistId.asLong }
        } else null
        return listReply(playlist)
    }

    private fun checkAppVersion(version: String): Reply {
        val latest = data.get("latestVersion")?.asString ?: "0"
        val upToDate = compareVersions(version, latest) >= 0
        val versionData = JsonObject()
        versionData.addProperty("version", latest)
        val body = JsonObject()
        body.addProperty("status", if (upToDate) 1 else 0)
        body.addProperty("message", if (upToDate) "App is up to date" else "New version $latest available")
        body.add("data", versionData)
        return json(200, body)
    }

    private fun singleDevice(serialNo: String): Reply {
        val device = array("devices").map { it.asJsonObject }
            .firstOrNull { it.get("serialNo")?.asString == serialNo }
        return listReply(device)
    }

    /**
     * The location of the given type nearest to lat/long, with its distance in km filled in.
     */
    private fun nearestLocation(lat: String, lon: String, type: String): Reply {
        val latitude = lat.toDoubleOrNull()
        val longitude = lon.toDoubleOrNull()
        var nearest: JsonObject? = null
        if (latitude != null && longitude != null) {
            nearest = locationsOfType(type)
                .mapNotNull { location ->
                    val locationLat = location.get("city_lat")?.asString?.toDoubleOrNull()
                    val locationLon = location.get("city_lon")?.asString?.toDoubleOrNull()
                    if (locationLat == null || locationLon == null) null
                    else Pair(location, distanceKm(latitude, longitude, locationLat, locationLon))
                }
                .minByOrNull { it.second }
                ?.let { (location, distance) ->
                    val copy = location.deepCopy()
                    copy.addProperty("distance", distance)
                    copy
                }
        }
        return listReply(nearest, "Locations")
    }

    private fun locationDetails(locationId: String, searchType: String): Reply {
        val location = array("locations").map { it.asJsonObject }.firstOrNull {
            it.get("locationId")?.asString == locationId &&
                it.get("searchType")?.asString.equals(searchType, ignoreCase = true)
        }
        return listReply(location, "Locations")
    }

    private fun locationBySlug(slug: String, type: String): Reply {
        val location = locationsOfType(type).firstOrNull { it.get("slug")?.asString == slug }
        return listReply(location)
    }

    private fun weatherForecast(locationId: String, searchType: String): Reply {
        val forecast = array("forecasts").map { it.asJsonObject }.firstOrNull {
            it.get("locationId")?.asString == locationId &&
                it.get("searchType")?.asString.equals(searchType, ignoreCase = true)
        }
        // The app reads "data" as an object here, so an unknown location gets an empty object.
        val forecastData = JsonObject()
        if (forecast != null) {
            forecastData.add("forecastday", forecast.get("forecastday") ?: JsonArray())
        }
        val body = JsonObject()
        body.addProperty("status", if (forecast != null) 1 else 0)
        body.add("data", forecastData)
        return json(200, body)
    }

    /**
     * Files named by URL in the data's "files" map, read from paths relative to the data file.
     */
    private fun servedFile(host: String, path: String): Reply {
        val files = data.getAsJsonObject("files") ?: return notFound()
        for ((url, relativePath) in files.entrySet()) {
            val uri = URI(url)
            if (uri.host.equals(host, ignoreCase = true) && uri.path == path) {
                val file = File(dataFile.absoluteFile.parentFile, relativePath.asString)
                if (!file.isFile) return notFound()
                return Reply(200, file.readBytes(), contentTypeOf(file.name))
            }
        }
        return notFound()
    }

    //endregion

    //region helpers

    private fun findScreen(serialNo: String): JsonObject? =
        array("screens").map { it.asJsonObject }.firstOrNull { it.get("serialNo")?.asString == serialNo }

    private fun locationsOfType(type: String): List<JsonObject> =
        array("locations").map { it.asJsonObject }.filter { it.get("locationType")?.asString == type }

    private fun array(key: String): JsonArray = data.getAsJsonArray(key) ?: JsonArray()

    /**
     * {"status":1,"<key>":[item]} when found, {"status":0,"<key>":[]} otherwise.
     */
    private fun listReply(item: JsonObject?, key: String = "data"): Reply {
        val items = JsonArray()
        if (item != null) items.add(item)
        val body = JsonObject()
        body.addProperty("status", if (item != null) 1 else 0)
        body.add(key, items)
        return json(200, body)
    }

    private fun errorBody(message: String): JsonObject {
        val data = JsonObject()
        data.addProperty("error", message)
        val body = JsonObject()
        body.add("data", data)
        return body
    }

    private fun json(status: Int, body: JsonElement): Reply =
        Reply(status, gson.toJson(body).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun notFound(): Reply = json(404, errorBody("Not found"))

    private fun parseForm(encoded: String): Map<String, String> =
        encoded.split('&').filter { it.isNotEmpty() }.associate {
            val name = URLDecoder.decode(it.substringBefore('='), "UTF-8")
            val value = URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            name to value
        }

    /**
     * Compares dotted versions part by part as numbers, e.g. "1.10" > "1.9" and "1.0" == "1".
     */
    private fun compareVersions(a: String, b: String): Int {
        val partsA = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val partsB = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(partsA.size, partsB.size)) {
            val diff = partsA.getOrElse(i) { 0 }.compareTo(partsB.getOrElse(i) { 0 })
            if (diff != 0) return diff
        }
        return 0
    }

    /**
     * Great-circle distance in km (haversine).
     */
    private fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val h = sin(dLat / 2).pow(2) +
            cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371.0 * asin(sqrt(h))
    }

    private fun contentTypeOf(name: String): String = when (name.substringAfterLast('.').lowercase()) {
        "json" -> "application/json"
        "svg" -> "image/svg+xml"
        "png" -> "image/png"
        "jpg", "jpeg" -> "image/jpeg"
        "apk" -> "application/vnd.android.package-archive"
        else -> "application/octet-stream"
    }

    //endregion
}

/**
 * Runs the stand-in alone: args are the data file (default stubs/cloud/data.json) and the port
 * (default 443).
 */
fun main(args: Array<String>) {
    val dataFile = File(args.getOrElse(0) { "stubs/cloud/data.json" })
    val port = args.getOrNull(1)?.toInt() ?: 443
    CloudStandIn.start(dataFile, port)
}
