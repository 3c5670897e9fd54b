package billing

/**
 * Used to notify about operation status.
 */
fun interface StatusListener {

    /**
     * @param success `true` for successful result
     * @param responseCode the response code
     */
    fun onResult(success: Boolean, responseCode: Int)
}
