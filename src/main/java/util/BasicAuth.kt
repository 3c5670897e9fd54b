package util

import android.util.Base64

object BasicAuth {
    /**
     * The TV takes the PIN as the password of an empty user name, so the credential is ":" + pin.
     */
    fun encode(pin: String): String {
        // NO_WRAP keeps the output on one line, as a header value needs.
        return Base64.encodeToString(":$pin".toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
