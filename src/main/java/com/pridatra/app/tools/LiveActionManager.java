/*
 * Throttles join and praise actions per user id by remembering when each user last acted, in one
 * lazily created shared instance. A check returns true when the user has no record or the record
 * is older than its window.
 */
package com.pridatra.app.tools;

import java.util.HashMap;
import java.util.Map;

public class LiveActionManager {

    private static LiveActionManager instance;
    private Map<Long, Long> joinMap;
    private Map<Long, Long> praiseMap;

    public LiveActionManager(){
        joinMap = new HashMap<>();
        praiseMap = new HashMap<>();
    }

    public static LiveActionManager getInstance(){
        if(instance==null)
            instance = new LiveActionManager();
        return instance;
    }

    public void clean(){
        joinMap.clear();
        praiseMap.clear();
    }

    public boolean isJoinOverTime(long userId){
        if(!joinMap.containsKey(userId))
            return true;

        // More than 60,000 ms must pass; checking exactly 60,000 ms after setJoinData still gives
        // false.
        return (System.currentTimeMillis()-joinMap.get(userId))>1000*60;
    }

    public boolean isPraiseOverTime(long userId){
        if(!praiseMap.containsKey(userId))
            return true;

        // Same rule with a 30,000 ms window.
        return (System.currentTimeMillis()-praiseMap.get(userId))>1000*30;
    }

    public void setJoinData(long userId){
        joinMap.put(userId,System.currentTimeMillis());
    }

    public void setPraiseData(long userId){
        praiseMap.put(userId,System.currentTimeMillis());
    }
}
