// Stand-in for the app's API server, which can't be had here. Plain HTTP with JSON in the app's own
// request and response shapes (ApiService and its data classes), with all state in memory. The
// catalogue (tournaments with their rooms, announcements, earn links, cashier settings and the
// daily coin limit) is read from a JSON file; users, sessions, joins, transactions and coins come
// from the calls it gets. Sign-up codes are printed to its output instead of being mailed.
package com.ralverex.apistub

import com.google.gson.Gson
import com.ralverex.app.Announcement
import com.ralverex.app.AuthResponse
import com.ralverex.app.CashierSettings
import com.ralverex.app.ClaimEarnRequest
import com.ralverex.app.ClaimWinningsRequest
import com.ralverex.app.DepositRequest
import com.ralverex.app.EarnLink
import com.ralverex.app.EarnLinksResponse
import com.ralverex.app.JoinTournamentRequest
import com.ralverex.app.LoginRequest
import com.ralverex.app.MessageResponse
import com.ralverex.app.Participant
import com.ralverex.app.PlatformDataResponse
import com.ralverex.app.RegisterOtpRequest
import com.ralverex.app.RegisterVerifyRequest
import com.ralverex.app.StartEarnRequest
import com.ralverex.app.Tournament
import com.ralverex.app.Transaction
import com.ralverex.app.User
import com.ralverex.app.WithdrawRequest
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayInputStream
import java.io.File
import java.io.PrintStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import javax.imageio.ImageIO

data class Catalog(
    val cashierSettings: CashierSettings,
    val dailyCoinLimit: Int,
    val tournaments: List<Tournament>,
    val announcements: List<Announcement>,
    val earnLinks: List<EarnLink>
)

private class Refusal(val status: Int, message: String) : Exception(message)

class ApiStandIn(catalogFile: File, private val out: PrintStream) {
    private val gson = Gson()
    private val catalog = gson.fromJson(catalogFile.readText(), Catalog::class.java)
    private val random = SecureRandom()
    private var server: HttpServer? = null

    private val tournaments = catalog.tournaments.associateBy { it.id }.toMutableMap()
    private val users = mutableMapOf<Long, User>()
    private val passwords = mutableMapOf<Long, String>()
    private val pendingSignUps = mutableMapOf<String, Pair<RegisterOtpRequest, String>>()
    private val sessions = mutableMapOf<String, Long>()
    private val transactions = mutableListOf<Transaction>()
    private val startedVisits = mutableSetOf<Pair<Long, Long>>()
    private val claimedLinks = mutableMapOf<Pair<Long, Long>, LocalDate>()

    /** Starts on 127.0.0.1 at the given port (0 for a free one) and returns the port. */
    fun start(port: Int): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        // No executor: requests are handled one at a time, so the state needs no locks.
        http.createContext("/api/") { exchange -> handle(exchange) }
        http.start()
        server = http
        return http.address.port
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        var cookie: String? = null
        val (status, answer) = try {
            val path = exchange.requestURI.path.removePrefix("/api/")
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            when (path) {
                "auth/register-otp" -> 200 to registerOtp(gson.fromJson(body, RegisterOtpRequest::class.java))
                "auth/register-verify" -> {
                    val user = verifyRegister(gson.fromJson(body, RegisterVerifyRequest::class.java))
                    cookie = newSession(user)
                    200 to AuthResponse(true, "Account created", user, null)
                }
                "auth/login-pass" -> {
                    val user = login(gson.fromJson(body, LoginRequest::class.java))
                    cookie = newSession(user)
                    200 to AuthResponse(true, "Welcome back", user, null)
                }
                else -> 200 to signedIn(path, body, currentUser(exchange))
            }
        } catch (refusal: Refusal) {
            refusal.status to MessageResponse(false, "error", refusal.message)
        } catch (e: RuntimeException) {
            // A body that is not the JSON the call takes.
            400 to MessageResponse(false, "error", "Bad request")
        }
        val bytes = gson.toJson(answer).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        cookie?.let { exchange.responseHeaders.add("Set-Cookie", "ralverex_session=$it; Path=/; HttpOnly") }
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun signedIn(path: String, body: String, user: User): Any {
        val join = Regex("tournaments/(\\d+)/join").matchEntire(path)
        return when {
            path == "auth/user" -> AuthResponse(true, "OK", user, null)
            path == "load" -> PlatformDataResponse(
                true, user, catalog.cashierSettings, tournaments.values.sortedBy { it.id },
                catalog.announcements, transactions.filter { it.userId == user.id }
            )
            join != null -> joinTournament(user, join.groupValues[1].toLong(), gson.fromJson(body, JoinTournamentRequest::class.java))
            path == "wallet/deposit" -> deposit(user, gson.fromJson(body, DepositRequest::class.java))
            path == "wallet/withdraw" -> withdraw(user, gson.fromJson(body, WithdrawRequest::class.java))
            path == "wallet/claim" -> claimWinnings(user, gson.fromJson(body, ClaimWinningsRequest::class.java))
            path == "earn/links" -> earnLinks(user)
            path == "earn/start" -> startVisit(user, gson.fromJson(body, StartEarnRequest::class.java).linkId)
            path == "earn/claim" -> claimCoins(user, gson.fromJson(body, ClaimEarnRequest::class.java).linkId)
            path == "earn/convert" -> convertCoins(user)
            else -> throw Refusal(404, "Not found")
        }
    }

    private fun ok(message: String) = MessageResponse(true, "success", message)

    private fun currentUser(exchange: HttpExchange): User {
        val token = exchange.requestHeaders["Cookie"].orEmpty()
            .flatMap { it.split(";") }
            .map { it.trim() }
            .firstOrNull { it.startsWith("ralverex_session=") }
            ?.substringAfter("=")
        val userId = sessions[token] ?: throw Refusal(401, "Please sign in")
        return users.getValue(userId)
    }

    private fun newSession(user: User): String {
        val token = (1..32).map { "0123456789abcdef"[random.nextInt(16)] }.joinToString("")
        sessions[token] = user.id
        return token
    }

    private fun registerOtp(request: RegisterOtpRequest): MessageResponse {
        if (users.values.any { it.email.equals(request.email, true) || it.mobile == request.mobile }) {
            throw Refusal(409, "This email or mobile number is already registered")
        }
        val code = "%06d".format(random.nextInt(1_000_000))
        pendingSignUps[request.email.lowercase()] = request to code
        out.println("Sign-up code for ${request.email}: $code")
        return ok("We sent a 6-digit code to ${request.email}")
    }

    private fun verifyRegister(request: RegisterVerifyRequest): User {
        val (signUp, code) = pendingSignUps[request.email.lowercase()]
            ?: throw Refusal(404, "No sign-up is waiting for this email")
        if (code != request.otp) throw Refusal(400, "Invalid code")
        pendingSignUps.remove(request.email.lowercase())
        val id = users.size + 1L
        val user = User(
            id, signUp.name, signUp.email, signUp.mobile, signUp.bgmiUid, signUp.bgmiName.ifBlank { null },
            0.0, 0, 0, 0, 0.0, signUp.state, 0, 0, "RX%04d".format(id), 1
        )
        users[id] = user
        passwords[id] = signUp.password
        return user
    }

    private fun login(request: LoginRequest): User {
        val user = users.values.firstOrNull {
            it.email.equals(request.identifier, true) || it.mobile == request.identifier
        }
        if (user == null || passwords[user.id] != request.password) {
            throw Refusal(401, "Invalid credentials")
        }
        return user
    }

    private fun record(user: User, type: String, title: String, amount: Double, utr: String?, status: String) {
        val date = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
        // Newest first.
        transactions.add(0, Transaction(transactions.size + 1L, user.id, type, title, date, amount, utr, status))
    }

    private fun joinTournament(user: User, id: Long, request: JoinTournamentRequest): MessageResponse {
        val tournament = tournaments[id] ?: throw Refusal(404, "Tournament not found")
        when {
            request.teamName.isBlank() -> throw Refusal(400, "Team name is required")
            tournament.status.uppercase() in setOf("COMPLETED", "ENDED", "CANCELLED") -> throw Refusal(400, "This match has ended")
            tournament.slotsLeft <= 0 -> throw Refusal(400, "This match is full")
            tournament.participants.any { it.player1Uid == user.bgmiUid } -> throw Refusal(400, "You have already joined this match")
            user.walletBalance < tournament.entryFee -> throw Refusal(400, "Insufficient wallet balance")
        }
        tournaments[id] = tournament.copy(
            slotsLeft = tournament.slotsLeft - 1,
            participants = tournament.participants + Participant(request.player1Uid)
        )
        users[user.id] = user.copy(walletBalance = user.walletBalance - tournament.entryFee)
        record(user, "debit", "Joined ${tournament.title} (${request.teamName})", tournament.entryFee, null, "SUCCESS")
        return ok("Joined ${tournament.title}")
    }

    private fun deposit(user: User, request: DepositRequest): MessageResponse {
        if (request.amount <= 0) throw Refusal(400, "Enter a valid amount")
        record(user, "credit", "Deposit", request.amount, request.utr, "PENDING")
        return ok("Deposit submitted for review")
    }

    private fun withdraw(user: User, request: WithdrawRequest): MessageResponse {
        if (request.amount <= 0) throw Refusal(400, "Enter a valid amount")
        if (request.amount > user.walletBalance) throw Refusal(400, "Insufficient wallet balance")
        record(user, "debit", "Withdrawal via ${request.method.uppercase()}", request.amount, null, "PENDING")
        return ok("Withdrawal requested")
    }

    private fun claimWinnings(user: User, request: ClaimWinningsRequest): MessageResponse {
        val tournament = tournaments[request.tournamentId] ?: throw Refusal(404, "Tournament not found")
        val image = Base64.getDecoder().decode(request.screenshot.substringAfter("base64,"))
        val stream = ImageIO.createImageInputStream(ByteArrayInputStream(image))
        val reader = ImageIO.getImageReaders(stream).asSequence().firstOrNull()
            ?: throw Refusal(400, "The screenshot is not an image")
        reader.input = stream
        // Kept for review by printing it, as the sign-up codes are.
        out.println(
            "Winnings claim from ${user.email} for ${tournament.title}: ${request.kills} kills, placement ${request.placement}, " +
                "screenshot ${reader.formatName} ${reader.getWidth(0)}x${reader.getHeight(0)}"
        )
        return ok("Claim submitted for review")
    }

    private fun coinsToday(user: User) = claimedLinks.filter { (key, day) -> key.first == user.id && day == LocalDate.now() }
        .keys.sumOf { key -> catalog.earnLinks.first { it.id == key.second }.coins }

    private fun completedToday(user: User, link: EarnLink) = claimedLinks[user.id to link.id] == LocalDate.now()

    private fun earnLinks(user: User) = EarnLinksResponse(
        "success", user.coinsBalance, coinsToday(user), catalog.dailyCoinLimit,
        catalog.earnLinks.map { it.copy(completedToday = completedToday(user, it)) }
    )

    private fun findLink(id: Long) = catalog.earnLinks.firstOrNull { it.id == id } ?: throw Refusal(404, "Task not found")

    private fun startVisit(user: User, linkId: Long): MessageResponse {
        val link = findLink(linkId)
        if (completedToday(user, link)) throw Refusal(400, "Already completed today")
        startedVisits.add(user.id to link.id)
        return ok("Task started")
    }

    private fun claimCoins(user: User, linkId: Long): MessageResponse {
        val link = findLink(linkId)
        when {
            completedToday(user, link) -> throw Refusal(400, "Already claimed today")
            (user.id to link.id) !in startedVisits -> throw Refusal(400, "Start the task first")
            coinsToday(user) + link.coins > catalog.dailyCoinLimit -> throw Refusal(400, "Daily coin limit reached")
        }
        startedVisits.remove(user.id to link.id)
        claimedLinks[user.id to link.id] = LocalDate.now()
        users[user.id] = user.copy(coinsBalance = user.coinsBalance + link.coins)
        return ok("${link.coins} coins added!")
    }

    private fun convertCoins(user: User): MessageResponse {
        val thousands = user.coinsBalance / 1000
        if (thousands == 0) throw Refusal(400, "At least 1000 coins are needed")
        val cash = thousands * 10.0
        users[user.id] = user.copy(coinsBalance = user.coinsBalance - thousands * 1000, walletBalance = user.walletBalance + cash)
        record(user, "credit", "Coins converted", cash, null, "SUCCESS")
        return ok("Converted ${thousands * 1000} coins to ₹%.2f".format(cash))
    }
}

/** Runs the stand-in: the catalogue file, then the port (8080 if left out). */
fun main(args: Array<String>) {
    val catalog = File(args.getOrElse(0) { "stubs/api-catalog.json" })
    val port = ApiStandIn(catalog, System.out).start(args.getOrElse(1) { "8080" }.toInt())
    println("API stand-in on http://127.0.0.1:$port/api/")
}
