package com.jalladex.carrefouruae.feature.privacypolicy.view

import androidx.appcompat.app.AppCompatActivity

/**
 * The privacy policy screen the registration terms, the profile and the more menu open. Smallest
 * compiling piece (login2) until its owner (generated-R-and-binder-maps) writes the screen.
 */
class PrivacyPolicyActivity : AppCompatActivity()
