package network

/**
 * Result of a call to the TV: the HTTP status, or the TV's own error code when the JSON body
 * carries {"error":[code,"message"]}; body is null in that case.
 */
class ApiResponse<T>(val code: Int, val body: T?)
