/*
 * Enumerates the repository names that the app's business view models can report.
 */
package com.base.arch.mvi

import libx.arch.mvi.RepoName

enum class AppBizRepoName : RepoName {
    SharedData,
    RoomShare,
    RocketShareData,
}
