package com.almefen.broadcastassistant.ui.rule.replace

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.almefen.broadcastassistant.base.BaseActivity
import com.almefen.broadcastassistant.base.rule.fragment.BaseRuleFragment
import com.almefen.broadcastassistant.databinding.ActivityReplaceRuleBinding
import com.almefen.broadcastassistant.ui.rule.recommend.RecommendRegexFragment
import com.caller.reading.R

/**
 * The rule lists: one page each for the replace rules, the black list and the white list, then
 * the recommended rules (extra "index" picks the first page shown). The menu adds a rule to the
 * current list, imports rules from the clipboard, or searches the rules by name.
 */
class ReplaceRuleActivity : BaseActivity<ActivityReplaceRuleBinding>(false) {

    private val titles = intArrayOf(R.string.replace_rule, R.string.black_list, R.string.white_list, R.string.rule_recommend)

    override fun inflateBinding() = ActivityReplaceRuleBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = titles.size
            override fun createFragment(position: Int): Fragment =
                if (position == 3) RecommendRegexFragment.newInstance(position) else BaseRuleFragment.newInstance(position)
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.titleBar.setTitle(titles[position])
            }
        })
        binding.viewPager.setCurrentItem(intent.getIntExtra("index", 0), false)
        setResult(RESULT_OK)
    }

    /** The page now shown; ViewPager2's FragmentStateAdapter tags it "f" + its position. */
    private fun currentFragment(): BaseRuleFragment? =
        supportFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem) as? BaseRuleFragment

    override fun onCompatCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.replace_rule, menu)
        (menu.findItem(R.id.menu_search)?.actionView as? SearchView)?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?) = false
                override fun onQueryTextChange(newText: String?): Boolean {
                    currentFragment()?.loadData(newText)
                    return false
                }
            })
        return super.onCompatCreateOptionsMenu(menu)
    }

    override fun onCompatOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add -> currentFragment()?.addRule()
            R.id.menu_import_clipboard -> currentFragment()?.importFromClipboard()
        }
        return super.onCompatOptionsItemSelected(item)
    }
}
