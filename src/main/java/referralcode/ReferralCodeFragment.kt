package referralcode

import androidx.fragment.app.Fragment

/**
 * Added without a view when the home screen opens with a referral link; holds the link's
 * referral code for the referral flow.
 */
class ReferralCodeFragment(val referralCode: String?) : Fragment()
