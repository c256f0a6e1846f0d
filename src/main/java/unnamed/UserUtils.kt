package unnamed

import com.solmeno.id3.sdk.data.User

object UserUtils {

    @JvmStatic
    fun getUserDisplayName(user: User?): String? = DeviceUtils.getUserDisplayName(user)
}
