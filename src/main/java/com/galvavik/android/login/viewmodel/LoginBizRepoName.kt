/*
 * Declares one RepoName key, Login, for the libx MVI layer.
 */
package com.galvavik.android.login.viewmodel

import libx.arch.mvi.RepoName

enum class LoginBizRepoName : RepoName {
    Login
}
