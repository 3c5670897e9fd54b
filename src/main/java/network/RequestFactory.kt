/*
 * Builds the accessControl actRegister body for the TV as a JSON string, the client's address and
 * nickname being the only inputs.
 */
package network

import com.google.gson.JsonArray
import com.google.gson.JsonObject

object RequestFactory {
    /**
     * JSON-RPC body of accessControl actRegister: the client asks for the private level and for
     * wake-on-LAN.
     */
    fun createRegisterBody(clientIp: String, nickname: String?): String {
        val client = JsonObject()
        // clientid is the client IP the caller passes in.
        client.addProperty("clientid", clientIp)
        client.addProperty("nickname", nickname)
        client.addProperty("level", "private")
        val wol = JsonObject()
        wol.addProperty("value", "yes")
        wol.addProperty("function", "WOL")
        val functions = JsonArray()
        functions.add(wol)
        // params holds two elements in this order: the client object, then the array of requested
        // functions.
        val params = JsonArray()
        params.add(client)
        params.add(functions)
        val body = JsonObject()
        body.addProperty("method", "actRegister")
        body.add("params", params)
        body.addProperty("id", 8)
        body.addProperty("version", "1.0")
        return body.toString()
    }
}
