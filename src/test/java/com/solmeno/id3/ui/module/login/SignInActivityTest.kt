package com.solmeno.id3.ui.module.login

import com.solmeno.id3.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInActivityTest : AppTest() {

    @Test
    fun signInReachesHomeWithTheAccountsData() {
        val home = seedAccount()
        val room = store.addRoom(home, "Kitchen")
        store.addDevice(home, null, "hub-1", "02000001", true)
        store.addDevice(home, "hub-1", "motor-1", "1", false)
        store.addToRoom(room, "motor-1")

        val main = signIn()

        waitUntil { texts(main).contains("Kitchen") }
        assertTrue(texts(main).toString(), texts(main).contains("1 device"))
    }
}
