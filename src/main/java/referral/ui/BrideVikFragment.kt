/*
 * Shows the referral pages in a ViewPager2, with a worm dots indicator and a skip button that pops
 * the back stack. A page-change callback switches the button label to the done string on the last
 * page and back to skip on any other page.
 */
package referral.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.impression.getFragmentString
import app.referral2.ReferralPagerAdapter
import com.cysanex.base.presentation.DataBindingFragment
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import bridevik.databinding.BrideVikBinding

class BrideVikFragment : DataBindingFragment<BrideVikBinding>() {

    companion object FACTORY {
        fun newInstance(): BrideVikFragment {
            return BrideVikFragment()
        }
    }

    override fun getLayout(): Int {
        return com.jalladex.bridevik.R.layout.fragment_referal_program
    }

    override fun initiView() {
        val viewPagerAdapter = ReferralPagerAdapter(this)
        val indicator: WormDotsIndicator = binding.wormDotsIndicator
        binding.viewPager.adapter = viewPagerAdapter
        // The indicator is attached after the adapter is set, so the pager it links to already has
        // its adapter.
        indicator.setViewPager2(binding.viewPager)
        binding.skipButton.setOnClickListener { onBackClicked(it) }
        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With no adapter the count is 0 and the last index is -1, so no position matches
                // and the label stays skip. With 3 pages, position 2 shows done and positions 0
                // and 1 show skip.
                val itemCount = binding.viewPager.adapter?.itemCount ?: 0
                if (position == itemCount - 1) {
                    binding.skipButton.text = getFragmentString(com.jalladex.bridevik.R.string.referral_done)
                } else {
                    binding.skipButton.text = getFragmentString(com.jalladex.bridevik.R.string.skip)
                }
            }
        })

    }

    /**
     * When the fragment has no activity, the safe calls make this do nothing.
     */
    private fun onBackClicked(view: View) {
        activity?.supportFragmentManager?.popBackStack()
    }
}
