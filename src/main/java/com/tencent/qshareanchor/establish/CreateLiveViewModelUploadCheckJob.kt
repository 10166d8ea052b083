/*
 * Takes an upload-and-check pair and writes its string into cover and its flag into isPass on the
 * wrapped CoverInfo.
 */
package com.tencent.qshareanchor.establish

internal class CreateLiveViewModelUploadCheckJob(
    private val info: CreateLiveViewModel.CoverInfo
) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(it: Pair<String, Boolean>) {
        info.cover = it.first
        info.isPass = it.second
    }

}
