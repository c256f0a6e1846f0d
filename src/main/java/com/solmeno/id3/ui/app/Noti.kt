package com.solmeno.id3.ui.app

/**
 * Result callback handed between screens: the screen that started a request keeps it, and the
 * code doing the work calls ok when it succeeded or fail with the error message.
 */
interface Noti {
    var ok: (() -> Unit)?
    var fail: ((String?) -> Unit)?
}
