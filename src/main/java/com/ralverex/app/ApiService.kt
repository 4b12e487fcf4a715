/*
 * Declares the server's REST routes as Retrofit methods, each returning an unexecuted Call that
 * the caller must enqueue or execute. Registration takes two steps: registerOtp requests a code,
 * then verifyRegister completes it and yields an AuthResponse. Every route after login takes the
 * session as a Cookie header, so callers must keep the cookie from login and pass it on each call.
 * Retrofit leaves the header out when the value is null.
 */
package com.ralverex.app

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface ApiService {

    // ============================================
    // AUTH ROUTES
    // ============================================
    @POST("auth/register-otp")
    fun registerOtp(@Body request: RegisterOtpRequest): Call<MessageResponse>

    @POST("auth/register-verify")
    fun verifyRegister(@Body request: RegisterVerifyRequest): Call<AuthResponse>

    @POST("auth/login-pass")
    fun login(@Body request: LoginRequest): Call<AuthResponse>

    /**
     * Looks up the user for the given cookie, reusing the AuthResponse shape that login returns.
     */
    @GET("auth/user")
    fun getCurrentUser(
        @Header("Cookie") sessionCookie: String?
    ): Call<AuthResponse>

    // ============================================
    // APP DATA LOAD
    // ============================================
    @GET("load")
    fun loadPlatformData(
        @Header("Cookie") sessionCookie: String?
    ): Call<PlatformDataResponse>

    // ============================================
    // TOURNAMENT ROUTES
    // ============================================
    @POST("tournaments/{id}/join")
    fun joinTournament(
        @Header("Cookie") sessionCookie: String?,
        @Path("id") tournamentId: Long,
        @Body request: JoinTournamentRequest
    ): Call<MessageResponse>

    /**
     * Sits among the tournament routes but posts to a wallet path; the body names the tournament
     * and the reported result.
     */
    @POST("wallet/claim")
    fun claimWinnings(
        @Header("Cookie") sessionCookie: String?,
        @Body request: ClaimWinningsRequest
    ): Call<MessageResponse>

    // ============================================
    // WALLET ROUTES
    // ============================================
    @POST("wallet/deposit")
    fun depositMoney(
        @Header("Cookie") sessionCookie: String?,
        @Body request: DepositRequest
    ): Call<MessageResponse>

    @POST("wallet/withdraw")
    fun withdrawMoney(
        @Header("Cookie") sessionCookie: String?,
        @Body request: WithdrawRequest
    ): Call<MessageResponse>

    // ============================================
    // EARN ROUTES
    // ============================================
    @GET("earn/links")
    fun getEarnLinks(
        @Header("Cookie") sessionCookie: String?
    ): Call<EarnLinksResponse>

    /**
     * The earn flow calls this with a link id from getEarnLinks, then claimEarnCoins for the same
     * link.
     */
    @POST("earn/start")
    fun startEarnVisit(
        @Header("Cookie") sessionCookie: String?,
        @Body request: StartEarnRequest
    ): Call<MessageResponse>

    @POST("earn/claim")
    fun claimEarnCoins(
        @Header("Cookie") sessionCookie: String?,
        @Body request: ClaimEarnRequest
    ): Call<MessageResponse>

    /**
     * Takes no body, so only the session cookie tells the server whose coins to convert.
     */
    @POST("earn/convert")
    fun convertCoins(
        @Header("Cookie") sessionCookie: String?
    ): Call<MessageResponse>
}
