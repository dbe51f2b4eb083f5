/*
 * Builds the two-page home screen: a ViewPager holding MainFragment and MineFragment, with a tab
 * bar for a home tab and a mine tab. linkTo ties the two together, so choosing a tab turns the
 * page and swiping a page moves the tab highlight. TabEntity supplies the title and icon pair each
 * tab needs. dataList turns a server answer's data array into typed objects through Gson.
 */
package com.cyrano.tvlauncher.phone

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.izpetb.owx.R
import com.ixdano.mzm.databinding.PhoneActivityMainBinding
import com.cyrano.tvlauncher.phone.base.BaseDbActivity
import com.cyrano.tvlauncher.phone.base.BaseViewModel
import com.cyrano.tvlauncher.phone.fragment.MainFragment
import com.cyrano.tvlauncher.phone.fragment.MineFragment
import org.json.JSONObject

/**
 * The ViewModel type is BaseViewModel, which BaseDbActivity reads back from this declaration's
 * type arguments.
 */
class MainActivity : BaseDbActivity<BaseViewModel, PhoneActivityMainBinding>(PhoneActivityMainBinding::inflate) {

    override fun initView(savedInstanceState: Bundle?) {
        // Page order must match tab order, since linkTo pairs tab i with page i: home is index 0
        // and mine is index 1.
        mDataBind.viewpage.adapter = PagesAdapter(supportFragmentManager, listOf(MainFragment(), MineFragment()))
        mDataBind.tlTabs.linkTo(
            mDataBind.viewpage,
            TabEntity("首页", R.drawable.ic_tab_home_on, R.drawable.ic_tab_home),
            TabEntity("我的", R.drawable.ic_tab_mine_on, R.drawable.ic_tab_mine)
        )
    }
}

class TabEntity(private val title: String, private val selectedIcon: Int = 0, private val unselectedIcon: Int = 0) :
    CustomTabEntity {
    override fun getTabTitle() = title
    override fun getTabSelectedIcon() = selectedIcon
    override fun getTabUnselectedIcon() = unselectedIcon
}

/**
 * Only the shown page is resumed, so a page's onResume runs each time it is shown.
 */
class PagesAdapter(fm: FragmentManager, private val pages: List<Fragment>) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount() = pages.size
    override fun getItem(position: Int) = pages[position]
}

/**
 * Shows [tabs] and keeps the selected tab and [pager]'s page in step both ways.
 */
fun CommonTabLayout.linkTo(pager: ViewPager, vararg tabs: CustomTabEntity) {
    setTabData(arrayListOf(*tabs))
    setOnTabSelectListener(object : OnTabSelectListener {
        override fun onTabSelect(position: Int) {
            // Changing currentItem fires onPageSelected below, which sets currentTab to the same
            // position.
            pager.currentItem = position
        }

        // Tapping the tab already shown does nothing.
        override fun onTabReselect(position: Int) {}
    })
    pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            currentTab = position
        }
    })
}

/**
 * The server's "data" array as a list of [T]; empty when it is missing.
 */
inline fun <reified T> JSONObject?.dataList(): MutableList<T> =
    Gson().fromJson(this?.optJSONArray("data")?.toString() ?: "[]", object : TypeToken<MutableList<T>>() {}.type)
