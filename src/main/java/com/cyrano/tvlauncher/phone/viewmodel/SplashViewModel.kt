/*
 * Holds only the splash picture url in LiveData for observers.
 */
package com.cyrano.tvlauncher.phone.viewmodel

import androidx.lifecycle.MutableLiveData
import com.cyrano.tvlauncher.phone.base.BaseViewModel

class SplashViewModel : BaseViewModel() {
    /** The splash picture's url. */
    val splashPathLiveData = MutableLiveData<String>()
}
