/*
 * An empty ViewModel base that SearchViewModel and SplashViewModel extend.
 */
package com.cyrano.tvlauncher.phone.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
