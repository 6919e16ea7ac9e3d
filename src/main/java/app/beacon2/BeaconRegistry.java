/*
 * Keeps a singleton counter of register calls: register() increments and logs the count, then
 * unregister() decrements it, so the count ends where it began.
 */
package app.beacon2;

import android.content.Context;

import app.logging.Logger2;

public class BeaconRegistry {

    private static BeaconRegistry instance;

    private Context context;

    int registerCount = 0;

    private BeaconRegistry(Context context){
        this.context = context;
    }

    /**
     * Synchronized creation; only the first call's Context is stored, and the Context passed on
     * later calls is ignored.
     */
    public static synchronized BeaconRegistry getInstance(Context context){

        if(instance == null){
            instance = new BeaconRegistry(context);
        }
        return instance;
    }

    public void register(){
        registerCount++;
        Logger2.log("BeaconLocalBroadcastProcessor", "Register calls: global="+registerCount);
        // the registration is released right away
        unregister();
    }

    public void unregister(){
        registerCount--;
    }
}
