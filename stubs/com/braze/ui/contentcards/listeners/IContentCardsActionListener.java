// Stand-in for Braze's IContentCardsActionListener (Braze Android SDK).
package com.braze.ui.contentcards.listeners;

public interface IContentCardsActionListener {
}
