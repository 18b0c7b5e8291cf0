// Stand-in for the maker's game-service SDK (com.taldalor.rqgame), which is not in this repo: a
// player id made once, sent events kept as "name value" for a test to read, and the play time
// recorded between restartRecordTime and stopRecordTime.
package com.taldalor.rqgame;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RqGame {
    public static RqGame instance = new RqGame();

    public interface Event {
        void cb(String pId);
    }

    public enum SendEventName { rewardvediofinish, rewardvediounfinish, inter, intervedio, target, maxlevel }

    public final List<String> events = new ArrayList<>();
    public boolean recording;
    public long playTime;
    private long startTime;
    private String pid;

    public void getPid(Event event) {
        if (pid == null) pid = UUID.randomUUID().toString();
        event.cb(pid);
    }

    public void sendEvent(SendEventName name, String value) {
        events.add(name + " " + value);
    }

    public void restartRecordTime() {
        recording = true;
        startTime = SystemClock.elapsedRealtime();
    }

    public void stopRecordTime() {
        if (!recording) return;
        recording = false;
        playTime += SystemClock.elapsedRealtime() - startTime;
    }
}
