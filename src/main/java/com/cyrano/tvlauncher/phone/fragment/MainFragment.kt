/*
 * Builds the home screen. A search bar opens SearchActivity with an empty keyword. A pager holds a
 * recommendation page and the MOVIE and TV category pages, and the tab strip is linked to that
 * pager.
 */
package com.cyrano.tvlauncher.phone.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdano.mzm.databinding.PhoneFragmentMainBinding
import com.cyrano.tvlauncher.phone.PagesAdapter
import com.cyrano.tvlauncher.phone.SearchActivity
import com.cyrano.tvlauncher.phone.TabEntity
import com.cyrano.tvlauncher.phone.linkTo

/**
 * Home page: the search entry and the pages 推荐, 电影 and 电视剧.
 */
class MainFragment : Fragment() {
    /**
     * Public because MainRecFragment switches pages through binding.vpMain.
     */
    lateinit var binding: PhoneFragmentMainBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PhoneFragmentMainBinding.inflate(inflater, container, false)
        binding.tvSearch.setOnClickListener { SearchActivity.startLaunch(requireContext(), "") }
        // With three pages, a limit of 2 keeps both other pages alive from any position, so none
        // is recreated when swiping.
        binding.vpMain.offscreenPageLimit = 2
        binding.vpMain.adapter = PagesAdapter(
            childFragmentManager,
            listOf(MainRecFragment(), MainTypeFragment.newInstance("MOVIE"), MainTypeFragment.newInstance("TV"))
        )
        // The tab titles are given in the same order as the pages in the list above.
        binding.tlType.linkTo(binding.vpMain, TabEntity("推荐"), TabEntity("电影"), TabEntity("电视剧"))
        return binding.root
    }
}
