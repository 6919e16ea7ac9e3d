/*
 * Two-state enum, Opened or Closed, with no other members.
 */
package com.teldatec.identity.ui.registration

enum class Keyboard { Opened, Closed }
