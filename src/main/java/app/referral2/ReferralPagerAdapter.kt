/*
 * Supplies one ReferralPageFragment per onboarding image to a ViewPager2, using the image list
 * from CountryConfigManager.
 */
package app.referral2

import androidx.fragment.app.Fragment
import app.country.CountryConfigManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import referral.ui.ReferralPageFragment

class ReferralPagerAdapter(fr: Fragment) : FragmentStateAdapter(fr) {
    override fun createFragment(position: Int): Fragment {

        return ReferralPageFragment(
            position,
            CountryConfigManager.getReferralOnboardingImages()
        )
    }

    /**
     * A null image list gives zero pages, and the list is read again on each call.
     */
    override fun getItemCount(): Int = CountryConfigManager.getReferralOnboardingImages()?.size ?: 0
}
