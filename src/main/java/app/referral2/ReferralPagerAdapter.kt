package app.referral2

import androidx.fragment.app.Fragment
import app.country.CountryConfigManager
import pager.BasePagerAdapter
import referral.ui.ReferralPageFragment

class ReferralPagerAdapter(fr: Fragment) : BasePagerAdapter(fr) {
    override fun createPageFragment(position: Int): Fragment {

        return ReferralPageFragment(
            position,
            CountryConfigManager.getReferralOnboardingImages()
        )
    }

    /**
     * With no onboarding images, the pager has zero pages.
     */
    override fun getItemCount(): Int = CountryConfigManager.getReferralOnboardingImages()?.size ?: 0
}
