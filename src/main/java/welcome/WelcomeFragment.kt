package welcome

import androidx.fragment.app.Fragment

/** Added without a view when the home screen opens with the "welcome_flag" extra (a first sign-up). */
class WelcomeFragment : Fragment()
