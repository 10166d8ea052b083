/*
 * Empty view model for the anchor message-submission login screen, adding nothing to
 * BaseViewModel.
 */
package com.tencent.qshareanchor.login.viewmodel;

import com.tencent.qshareanchor.base.viewmodel.BaseViewModel;

public final class LoginAnchorSubmitMessageViewModel extends BaseViewModel {
}
