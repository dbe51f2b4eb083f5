/*
 * Base for the app's screens. onCreate inflates the subclass's binding and makes it the content,
 * creates the ViewModel and binds RetryService, and only then calls initView, so subclasses can
 * use mDataBind and mViewModel there. onDestroy unbinds the service before the activity goes.
 */
package com.cyrano.tvlauncher.phone.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding>(private val inflate: (LayoutInflater) -> DB) :
    AppCompatActivity() {

    lateinit var mDataBind: DB
    lateinit var mViewModel: VM
    val TAG: String = javaClass.simpleName
    val mServiceConnection = RetryServiceConnection()

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDataBind = inflate(layoutInflater)
        setContentView(mDataBind.root)
        // VM is the first type argument of the subclass's BaseDbActivity<VM, DB>.
        @Suppress("UNCHECKED_CAST")
        val vmClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        // The cast above works only when the subclass extends BaseDbActivity directly with a
        // concrete class as VM. For a deeper subclass, genericSuperclass is not this type.
        mViewModel = ViewModelProvider(this).get(vmClass)
        bindService(Intent(this, RetryService::class.java), mServiceConnection, Context.BIND_AUTO_CREATE)
        initView(savedInstanceState)
    }

    override fun onDestroy() {
        unbindService(mServiceConnection)
        super.onDestroy()
    }
}
