package unnamed

/**
 * userId is tagged "id"; status alone is non-null.
 */
class SubscriptionRequest(
    @i05("broadcaster_id") var broadcasterId : String?,
    @i05("id") var userId : String?,
    @i05("status") var status : String
)
