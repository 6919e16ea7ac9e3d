/*
 * Mutable holder for the current user id, store id and profile, shared through one eagerly created
 * static instance; each field stays null until its setter runs.
 */
package session;

import personalization.User2;

public class SessionData2 {

    private String userId;
    private String storeId;
    private User2 profile;

    public static SessionData2 instance = new SessionData2();

    public static SessionData2 getInstance(){ return instance; }

    public String getUserId() {
        return userId;
    }

    public String getStoreId() {
        return storeId;
    }

    public User2 getProfile() {
        return profile;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setProfile(User2 profile) {
        this.profile = profile;
    }
}
