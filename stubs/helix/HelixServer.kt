// Local replacement of the Helix web API server that the app talks to (the real one can't be reached here).
package helix

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import okhttp3.HttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64

/**
 * The Helix endpoints the app calls, answered from in-memory state seeded from the class-path
 * resource `/helix/seed.json`. [start] gives the base URL (`http://127.0.0.1:<port>/helix/`); every
 * request needs `Authorization: Bearer <token>` with a seeded token ([TOKEN] signs in as [USER_ID]).
 *
 * State, as the JSON objects the server answers with: [users] by id, [follows] (from_id, to_id,
 * followed_at, names), [games], [polls] (with choices), [blocks] (blocking user id → blocked users),
 * [bans] (broadcaster_id, user_id, user_name, expires_at "" when permanent, reason), [videos],
 * [clips], [chatSettings] of a broadcaster and [description] of a user. [reset] reloads the seed;
 * [failNext] answers the next authorised request with an error status.
 */
class HelixServer {
    val tokens = HashMap<String, String>()
    val users = LinkedHashMap<String, JsonObject>()
    val follows = ArrayList<JsonObject>()
    val games = ArrayList<JsonObject>()
    val polls = ArrayList<JsonObject>()
    val blocks = HashMap<String, MutableList<JsonObject>>()
    val bans = ArrayList<JsonObject>()
    val videos = ArrayList<JsonObject>()
    val clips = ArrayList<JsonObject>()
    private val chat = HashMap<String, JsonObject>()
    private val server = MockWebServer()
    @Volatile private var failStatus = 0

    init { reset() }

    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = answer(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return "http://127.0.0.1:${server.port}/helix/"
    }

    fun shutdown() = server.shutdown()

    fun failNext(status: Int) { failStatus = status }

    @Synchronized fun chatSettings(broadcasterId: String): JsonObject? = chat[broadcasterId]

    @Synchronized fun description(userId: String): String? = users[userId]?.str("description")

    @Synchronized fun reset() {
        val seed = Gson().fromJson(SEED, JsonObject::class.java)
        listOf(tokens, users, chat, blocks).forEach { it.clear() }
        listOf(follows, games, polls, bans, videos, clips).forEach { it.clear() }
        seed.getAsJsonObject("tokens").entrySet().forEach { tokens[it.key] = it.value.asString }
        for (u in seed.objects("users")) {
            USER_DEFAULTS.forEach { (k, v) -> if (!u.has(k)) u.add(k, v) }
            if (!u.has("display_name")) u.add("display_name", u["login"])
            users[u.str("id")!!] = u
        }
        for (f in seed.getAsJsonArray("follows").map { it.asJsonArray }) {
            follows += follow(f[0].asString, f[1].asString, f[2].asString)
        }
        for (g in seed.getAsJsonArray("games").map { it.asJsonArray }) {
            val id = g[0].asString
            games += obj("id" to id, "name" to g[1].asString, "box_art_url" to seed.str("box_art_url")!!.format(id))
        }
        seed.getAsJsonObject("blocks").entrySet().forEach { (owner, ids) ->
            blocks[owner] = ids.asJsonArray.map { blocked(it.asString) }.toMutableList()
        }
        for (b in seed.objects("bans")) {
            val u = users[b.str("user_id")]!!
            bans += b.apply { add("user_login", u["login"]); add("user_name", u["display_name"]); addProperty("moderator_id", b.str("broadcaster_id")) }
        }
        for (p in seed.objects("polls")) {
            p.addProperty("broadcaster_name", users[p.str("broadcaster_id")]?.str("display_name"))
            POLL_DEFAULTS.forEach { (k, v) -> if (!p.has(k)) p.add(k, v) }
            p.getAsJsonArray("choices").forEach { c -> CHOICE_DEFAULTS.forEach { if (!c.asJsonObject.has(it)) c.asJsonObject.addProperty(it, 0) } }
            polls += p
        }
        seed.getAsJsonObject("chat_settings").entrySet().forEach { (id, s) -> chat[id] = s.asJsonObject.apply { addProperty("broadcaster_id", id) } }
        videos += seed.objects("videos")
        clips += seed.objects("clips")
    }

    @Synchronized private fun answer(r: RecordedRequest): MockResponse = try {
        val auth = r.getHeader("Authorization")
        val me = auth?.takeIf { it.startsWith("Bearer ") }?.let { tokens[it.substring(7)] }
            ?: fail(401, "Invalid OAuth token")
        val failing = failStatus
        if (failing != 0) { failStatus = 0; fail(failing, "Request failed") }
        val url = r.requestUrl!!
        bans.removeIf { it.str("expires_at")!!.isNotEmpty() && Instant.parse(it.str("expires_at")!!) < Instant.now() }
        route(r.method!!, url.encodedPath.removePrefix("/helix/"), url, r.body.readUtf8(), me)
    } catch (e: Fail) {
        respond(e.status, obj("error" to reason(e.status), "status" to e.status, "message" to e.message))
    }

    private fun route(method: String, path: String, url: HttpUrl, text: String, me: String): MockResponse {
        fun q(name: String) = url.queryParameter(name)
        fun need(name: String) = q(name)?.takeIf { it.isNotEmpty() } ?: fail(400, "Missing required parameter \"$name\"")
        fun body() = runCatching { Gson().fromJson(text, JsonObject::class.java) }.getOrNull() ?: fail(400, "The request body is not a JSON object")
        fun asModerator() {
            // The Helix API lets any moderator of the channel act, with moderator_id as the
            // token's user; this stub accepts only the broadcaster moderating their own channel.
            if (need("broadcaster_id") != me || need("moderator_id") != me) fail(403, "The token's user may not moderate this channel")
        }
        return when ("$method $path") {
            "GET users" -> {
                // Only id parameters are read, with no cap; the Helix API also looks users up by
                // login and rejects more than 100 ids and logins together.
                val ids = url.queryParameterValues("id").filterNotNull()
                ok(data(if (ids.isEmpty()) listOf(users[me]!!) else ids.mapNotNull { users[it] }))
            }
            "PUT users" -> {
                users[me]!!.addProperty("description", q("description").orEmpty())
                ok(data(listOf(users[me]!!)))
            }
            "GET games/top" -> ok(page(games, url))
            "GET users/follows" -> {
                val from = q("from_id")
                val to = q("to_id")
                if (from == null && to == null) fail(400, "Either from_id or to_id is required")
                val list = follows.filter { (from == null || it.str("from_id") == from) && (to == null || it.str("to_id") == to) }
                ok(page(list, url).apply { addProperty("total", list.size) })
            }
            "GET polls" -> ok(page(polls.filter { it.str("broadcaster_id") == need("broadcaster_id") }, url))
            "PATCH polls" -> {
                val b = body()
                if (b.str("broadcaster_id") != me) fail(403, "broadcaster_id must be the token's user")
                val status = b.str("status")
                if (status != "TERMINATED" && status != "ARCHIVED") fail(400, "status must be TERMINATED or ARCHIVED")
                val poll = polls.find { it.str("id") == b.str("id") && it.str("broadcaster_id") == me } ?: fail(404, "Poll not found")
                poll.addProperty("status", status)
                poll.addProperty("ended_at", now())
                ok(data(listOf(poll)))
            }
            "GET users/blocks" -> ok(page(blocks[need("broadcaster_id")].orEmpty(), url))
            "PUT users/blocks" -> {
                val target = need("target_user_id")
                // Both source_context and reason are optional in the Helix API; here a request
                // that leaves either out fails with 400.
                if (q("source_context") !in setOf("chat", "whisper")) fail(400, "source_context must be chat or whisper")
                if (q("reason") !in setOf("spam", "harassment", "other")) fail(400, "reason must be spam, harassment or other")
                val list = blocks.getOrPut(me) { ArrayList() }
                list.removeIf { it.str("user_id") == target }
                list += blocked(target)
                respond(204, null)
            }
            "DELETE users/blocks" -> {
                val target = need("target_user_id")
                blocks[me]?.removeIf { it.str("user_id") == target }
                respond(204, null)
            }
            "GET videos" -> ok(page(videos.filter { it.str("user_id") == need("user_id") }, url))
            "DELETE videos" -> {
                // Only the first id is read; the Helix API deletes up to five ids in one call.
                val id = need("id")
                if (!videos.removeIf { it.str("id") == id }) fail(404, "Video $id not found")
                ok(obj("data" to JsonArray().apply { add(id) }))
            }
            "GET clips" -> ok(page(clips.filter { it.str("broadcaster_id") == need("broadcaster_id") }, url))
            "GET moderation/banned" -> ok(page(bans.filter { it.str("broadcaster_id") == need("broadcaster_id") }, url))
            "POST moderation/bans" -> {
                asModerator()
                val d = body().get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: fail(400, "Missing data object")
                val user = d.str("user_id")?.takeIf { it.isNotEmpty() } ?: fail(400, "Missing user_id")
                val reason = d.str("reason").orEmpty()
                if (reason.length > 500) fail(400, "The reason may not be longer than 500 characters")
                val duration = d["duration"]?.let { int(it) ?: 0 }
                if (duration != null && duration !in 1..1209600) fail(400, "The duration must be 1 to 1209600 seconds")
                val old = bans.find { it.str("broadcaster_id") == me && it.str("user_id") == user }
                if (old != null && old.str("expires_at") == "") fail(400, "The user is already banned")
                old?.let { bans.remove(it) }
                val created = Instant.now().truncatedTo(ChronoUnit.SECONDS)
                val end = duration?.let { created.plusSeconds(it.toLong()).toString() }
                val u = users[user]
                bans += obj("broadcaster_id" to me, "user_id" to user, "user_login" to (u?.str("login") ?: user),
                    "user_name" to (u?.str("display_name") ?: user), "expires_at" to end.orEmpty(), "reason" to reason,
                    "moderator_id" to me, "created_at" to created.toString())
                ok(data(listOf(obj("broadcaster_id" to me, "moderator_id" to me, "user_id" to user, "created_at" to created.toString(), "end_time" to end))))
            }
            "DELETE moderation/bans" -> {
                asModerator()
                val user = need("user_id")
                if (!bans.removeIf { it.str("broadcaster_id") == me && it.str("user_id") == user }) fail(400, "The user is not banned")
                respond(204, null)
            }
            "GET chat/settings" -> ok(data(listOf(settings(need("broadcaster_id")))))
            "PATCH chat/settings" -> {
                asModerator()
                val b = body()
                for ((key, v) in b.entrySet()) when (key) {
                    in FLAGS -> if (!(v.isJsonPrimitive && v.asJsonPrimitive.isBoolean)) fail(400, "$key must be true or false")
                    in LIMITS -> if (int(v)?.let(LIMITS.getValue(key)) != true) fail(400, "$key is out of range")
                }
                val s = settings(me)
                b.entrySet().filter { it.key in FLAGS || it.key in LIMITS }.forEach { s.add(it.key, it.value) }
                ok(data(listOf(s)))
            }
            else -> fail(404, "No such endpoint: $method /helix/$path")
        }
    }

    private fun settings(broadcasterId: String): JsonObject {
        if (broadcasterId !in users) fail(400, "Unknown broadcaster_id")
        return chat.getOrPut(broadcasterId) {
            obj("broadcaster_id" to broadcasterId).apply {
                FLAGS.forEach { addProperty(it, false) }
                // The Helix API reports a duration as null while its mode is off; here it starts
                // at 0 and keeps whatever PATCH set.
                LIMITS.keys.forEach { addProperty(it, 0) }
            }
        }
    }

    /** A page of [list] from the `after` cursor, `first` items long (default 20, at most 100). */
    private fun page(list: List<JsonObject>, url: HttpUrl): JsonObject {
        val first = url.queryParameter("first")?.let { it.toIntOrNull()?.takeIf { n -> n in 1..100 } ?: fail(400, "first must be 1 to 100") } ?: 20
        val after = url.queryParameter("after").orEmpty()
        val from = if (after.isEmpty()) 0 else runCatching { String(Base64.getDecoder().decode(after)).removePrefix("o:").toInt() }.getOrNull() ?: fail(400, "Invalid cursor")
        val end = minOf(list.size, from + first)
        val pagination = JsonObject()
        if (end < list.size) pagination.addProperty("cursor", Base64.getEncoder().encodeToString("o:$end".toByteArray()))
        return data(list.subList(minOf(from, end), end)).apply { add("pagination", pagination) }
    }

    private fun follow(from: String, to: String, at: String) = obj(
        "from_id" to from, "from_login" to users[from]?.str("login"), "from_name" to users[from]?.str("display_name"),
        "to_id" to to, "to_login" to users[to]?.str("login"), "to_name" to users[to]?.str("display_name"), "followed_at" to at)

    private fun blocked(id: String) = obj("user_id" to id, "user_login" to users[id]?.str("login"), "display_name" to users[id]?.str("display_name"))

    private fun data(items: List<JsonElement>) = obj("data" to JsonArray().apply { items.forEach { add(it) } })

    private fun ok(body: JsonObject) = respond(200, body)

    private fun respond(status: Int, body: JsonObject?) = MockResponse().setStatus("HTTP/1.1 $status ${reason(status)}").apply {
        if (body != null) setHeader("Content-Type", "application/json").setBody(body.toString())
    }

    private class Fail(val status: Int, message: String) : Exception(message)

    companion object {
        private val SEED = HelixServer::class.java.getResourceAsStream("/helix/seed.json")!!.reader().use { it.readText() }
        private val SEED_TOKENS = Gson().fromJson(SEED, JsonObject::class.java).getAsJsonObject("tokens").entrySet().first()

        /** The seeded streamer's access token, and the id of that signed-in user. */
        val TOKEN: String = SEED_TOKENS.key
        val USER_ID: String = SEED_TOKENS.value.asString

        private val FLAGS = setOf("slow_mode", "follower_mode", "subscriber_mode", "emote_mode", "unique_chat_mode", "non_moderator_chat_delay")
        private val LIMITS = mapOf<String, (Int) -> Boolean>(
            "slow_mode_wait_time" to { it in 3..120 },
            "follower_mode_duration" to { it in 0..129600 },
            "non_moderator_chat_delay_duration" to { it in setOf(2, 4, 6) })
        private val USER_DEFAULTS = mapOf("type" to JsonPrimitive(""), "broadcaster_type" to JsonPrimitive(""), "description" to JsonPrimitive(""), "view_count" to JsonPrimitive(0))
        private val POLL_DEFAULTS = mapOf("channel_points_voting_enabled" to JsonPrimitive(false), "channel_points_per_vote" to JsonPrimitive(0), "bits_voting_enabled" to JsonPrimitive(false), "bits_per_vote" to JsonPrimitive(0))
        private val CHOICE_DEFAULTS = listOf("votes", "channel_points_votes", "bits_votes")

        private fun fail(status: Int, message: String): Nothing = throw Fail(status, message)

        private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

        private fun reason(status: Int) = when (status) {
            200 -> "OK"; 204 -> "No Content"; 400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"
            404 -> "Not Found"; 409 -> "Conflict"; 422 -> "Unprocessable Entity"; 429 -> "Too Many Requests"
            500 -> "Internal Server Error"; 503 -> "Service Unavailable"; else -> if (status < 500) "Client Error" else "Server Error"
        }

        private fun int(e: JsonElement) = e.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asDouble
            ?.takeIf { it % 1 == 0.0 && it in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble() }?.toInt()

        private fun JsonObject.str(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asString

        private fun JsonObject.objects(key: String) = getAsJsonArray(key).map { it.asJsonObject }

        private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
            for ((k, v) in pairs) when (v) {
                null -> add(k, JsonNull.INSTANCE)
                is JsonElement -> add(k, v)
                is Number -> addProperty(k, v)
                is Boolean -> addProperty(k, v)
                else -> addProperty(k, v.toString())
            }
        }
    }
}
