package com.tencent.qshareanchor.base

import org.robolectric.RuntimeEnvironment
import com.tencent.qshareanchor.base.storage.MmkvStorage
import com.tencent.qshareanchor.login.data.LoginManager
import com.tencent.qshareanchor.login.model.LoginModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login lives in MMKV: it survives a restart of the store and ends with loginOut. */
@RunWith(RobolectricTestRunner::class)
class MmkvLoginStoreTest {

    @Test
    fun loginSurvivesARestartAndLogoutEndsIt() {
        assertFalse(LoginManager.isLogin())
        LoginManager.setLoginData(LoginModel().apply { token = "token-1"; nickName = "Anchor" })

        // What the next start of the app does: a fresh store over the same files.
        MmkvStorage.init(RuntimeEnvironment.getApplication())

        assertTrue(LoginManager.isLogin())
        assertEquals("token-1", LoginManager.loginData.token)
        assertEquals("Anchor", LoginManager.userNickName)
        LoginManager.loginOut()
        assertFalse(LoginManager.isLogin())
    }
}
