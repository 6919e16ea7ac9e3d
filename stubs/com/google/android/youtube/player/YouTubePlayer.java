// Stand-in for the YouTube Android Player API's YouTubePlayer.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void loadVideo(String videoId);

    void cueVideo(String videoId);

    void setFullscreen(boolean fullscreen);

    void setShowFullscreenButton(boolean show);

    void setPlayerStyle(PlayerStyle style);

    void setManageAudioFocus(boolean manage);

    enum PlayerStyle { DEFAULT, MINIMAL, CHROMELESS }

    /**
     * Declares no initialize method here, unlike the YouTube API's Provider.
     */
    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }
}
