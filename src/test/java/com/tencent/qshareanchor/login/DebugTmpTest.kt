package com.tencent.qshareanchor.login

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.tencent.qshareanchor.R
import com.tencent.qshareanchor.login.viewmodel.LoginPhoneLoginViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DebugTmpTest {
    @Test
    fun debug() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val server = LoginServer.start()
        val phone = LoginServer.newPhone()
        println("DBG anchor " + LoginServer.registerAnchor(phone))
        val activity = Robolectric.buildActivity(LoginPhoneLoginActivity::class.java).setup().get()
        val vm = ViewModelProvider(activity).get(LoginPhoneLoginViewModel::class.java)
        activity.findViewById<EditText>(R.id.login_phone_et).setText(phone)
        println("DBG vm phone " + vm.mPhoneNumber.get())
        var got: Any? = null
        vm.checkPhone(phone).observeForever { got = it; println("DBG check " + it) }
        try { LoginServer.waitFor { got != null } } catch (e: Exception) { println("DBG timeout") }
        println("DBG tip " + LoginServer.lastTip())
    }
}
