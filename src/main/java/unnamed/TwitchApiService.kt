package unnamed

import dev.brasano.twtracker.net.response.ChatSettingResponse
import dev.brasano.twtracker.net.response.CheckFollowResponse
import dev.brasano.twtracker.net.response.ListBannedResponse
import dev.brasano.twtracker.net.response.ListBlockUserResponse
import dev.brasano.twtracker.net.response.ListClipResponse
import dev.brasano.twtracker.net.response.ListDataResponse
import dev.brasano.twtracker.net.response.ListFollowResponse
import dev.brasano.twtracker.net.response.ListGameResponse
import dev.brasano.twtracker.net.response.ListPollResponse
import dev.brasano.twtracker.net.response.ListUserBannedResponse
import dev.brasano.twtracker.net.response.ListVideoResponse
import dev.brasano.twtracker.net.response.TwBaseResponse
import dev.brasano.twtracker.net.response.UserResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Represents a twitch.tv HTTP API.
 */
interface TwitchApiService {
    /**
     * Gets the current authenticated user.
     */
    @GET("users")
    fun getCurrentUser(@Header("Authorization") authorization: String): Call<ListDataResponse<UserResponse>>

    /**
     * Updates the description of current authenticated user.
     */
    @PUT("users")
    fun updateUserDescription(@Header("Authorization") authorization: String, @Query("description") desc: String): Call<ListDataResponse<UserResponse>>

    /**
     * Gets the top games.
     * @param first The page size.
     * @param after The end cursor.
     */
    @GET("games/top")
    fun getTopGames(@Header("Authorization") auth: String, @Query("first") first: Int, @Query("after") after: String): Call<ListGameResponse>

    /**
     * Gets a page of following list of user.
     * @param broadcasterId The ID of the user we want the following list of.
     * @param first The page size.
     * @param after The end cursor.
     */
    @GET("users/follows")
    fun getFollowing(@Header("Authorization") auth: String, @Query("from_id") broadcasterId: String, @Query("first") first: Int, @Query("after") after: String): Call<ListFollowResponse>

    /**
     * Gets a page of followers of a user.
     * @param broadcasterId The ID of the user we want the followers of.
     * @param first The page size.
     * @param after The end cursor.
     */
    @GET("users/follows")
    fun getFollowers(@Header("Authorization") auth: String, @Query("to_id") broadcasterId: String, @Query("first") first: Int, @Query("after") after: String): Call<ListFollowResponse>

    /**
     * Checks whether the user [broadcasterId] follows the user [userId].
     */
    @GET("users/follows")
    fun checkFollow(@Header("Authorization") auth: String, @Query("from_id") broadcasterId: String, @Query("to_id") userId: String): Call<CheckFollowResponse>

    /**
     * Gets the poll of given broadcaster.
     */
    @GET("polls")
    fun getPolls(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("first") first: Int, @Query("after") after: String): Call<ListPollResponse>

    /**
     * Ends a poll of a broadcaster.
     */
    @PATCH("polls")
    fun endPoll(@Header("Authorization") auth: String, @Body data: EndPollRequest): Call<ListPollResponse>

    /**
     * Same users endpoint as getCurrentUser, but the id query asks for that one user instead. The
     * result is still a list wrapper, so any match arrives as a list element.
     */
    @GET("users")
    fun getUserById(@Header("Authorization") auth: String, @Query("id") userId: String): Call<ListDataResponse<UserResponse>>

    /**
     * Gets a page of blocked users of a user.
     * @param authorization The current user's access token.
     * @param broadcasterId Should be set to the user who made the call.
     * @param first The page size.
     * @param after The end cursor.
     */
    @GET("users/blocks")
    fun getBlockedUsers(@Header("Authorization") authorization: String, @Query("broadcaster_id") broadcasterId: String, @Query("first") first: Int, @Query("after") after: String): Call<ListBlockUserResponse>

    /**
     * Adds the user to the source user's block list.
     */
    @PUT("users/blocks")
    fun blockUser(@Header("Authorization") authorization: String, @Query("target_user_id") userId: String, @Query("source_context") context: String, @Query("reason") reason: String): Call<TwBaseResponse>

    /**
     * Removes a user from another (source) user's block list.
     *
     * @param userId        The ID of the user to remove from the source users block list.
     */
    @DELETE("users/blocks")
    fun unblockUser(@Header("Authorization") authorization: String, @Query("target_user_id") userId: String): Call<TwBaseResponse>

    /**
     * Gets a page of user's stored videos.
     * @param first The page size.
     * @param after The end cursor.
     */
    @GET("videos")
    fun getVideos(@Header("Authorization") auth: String, @Query("user_id") userId: String, @Query("first") first: Int, @Query("after") after: String?): Call<ListVideoResponse>

    /**
     * Gets a page of clips of the broadcaster.
     * @param first The page size.
     * @param after The end cursor.
     */
    @GET("clips")
    fun getClips(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcasterId: String, @Query("first") first: Int, @Query("after") after: String?): Call<ListClipResponse>

    /**
     * Gets the list of banned users of the broadcaster.
     */
    @GET("moderation/banned")
    fun getBannedUsers(@Header("Authorization") authorization: String, @Query("broadcaster_id") broadcasterId: String, @Query("first") first: Int, @Query("after") after: String): Call<ListBannedResponse>

    /**
     * Bans the user.
     */
    @POST("moderation/bans")
    fun banUser(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String, @Body body: UserBody): Call<ListUserBannedResponse>

    /**
     * Unbans user.
     */
    @DELETE("moderation/bans")
    fun unbanUser(@Header("Authorization") auth: String,@Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String, @Query("user_id") userId: String): Call<TwBaseResponse>

    /**
     * Updates chat settings of a channel.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: EmoteModeBody): Call<ChatSettingResponse>

    /**
     * Each updateChatSettings overload differs only in the body type. Kotlin picks the overload
     * from the static type of the body at compile time. Retrofit then serializes that class as the
     * JSON body.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: FollowerModeSetting): Call<ChatSettingResponse>

    /**
     * Same PATCH as the other overloads. The JSON sent is whatever SlowModeSetting's fields
     * serialize to. Both broadcaster_id and moderator_id are always sent as query parameters.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: SlowModeSetting): Call<ChatSettingResponse>

    /**
     * Overload for SubscriberModeBody bodies. Passing a supertype or Any reference would fail
     * to compile, so callers must hold the concrete body type.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: SubscriberModeBody): Call<ChatSettingResponse>

    /**
     * ChatFollowerModeSetting gets its own overload, separate from FollowerModeSetting. Which one
     * is called depends only on the declared type of the argument.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: ChatFollowerModeSetting): Call<ChatSettingResponse>

    /**
     * Overload for UniqueChatModeBody. Endpoint, path and query parameters match every other
     * updateChatSettings. Only the serialized body differs.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: UniqueChatModeBody): Call<ChatSettingResponse>

    /**
     * Overload for ChatSlowModeSetting. The response is parsed as ChatSettingResponse, the same
     * as the other overloads and getChatSettings.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: ChatSlowModeSetting): Call<ChatSettingResponse>

    /**
     * Overload for NonModeratorChatSetting. The moderator_id query is still required here, just as
     * in every sibling overload.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: NonModeratorChatSetting): Call<ChatSettingResponse>

    /**
     * Overload for NonModeratorChatDelaySetting. A new body type needs another overload like this
     * one, because Retrofit interfaces cannot be generic methods.
     */
    @PATCH("chat/settings")
    fun updateChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String, @Query("moderator_id") moderator_id: String,
                           @Body body: NonModeratorChatDelaySetting): Call<ChatSettingResponse>

    /**
     * Gets the chat settings of a channel.
     */
    @GET("chat/settings")
    fun getChatSettings(@Header("Authorization") auth: String, @Query("broadcaster_id") broadcaster_id: String): Call<ChatSettingResponse>

    /**
     * Deletes a video.
     */
    @DELETE("videos")
    fun deleteVideo(@Header("Authorization") authorization: String, @Query("id") videoId: String): Call<TwBaseResponse>
}
