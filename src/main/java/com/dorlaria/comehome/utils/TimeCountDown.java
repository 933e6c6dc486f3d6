/*
 * Counts down and passes the time left, as minutes and seconds, to a callback on each tick and
 * once at the end.
 */
package com.dorlaria.comehome.utils;

import android.os.CountDownTimer;

import java.util.Locale;

/**
 * Counts down and reports the time left as "mm:ss" each tick, and "00:00" at the end.
 */
public class TimeCountDown extends CountDownTimer {
    private final CallBackCountDownTime callBack;

    public TimeCountDown(long millisInFuture, long countDownInterval, CallBackCountDownTime callBack) {
        super(millisInFuture, countDownInterval);
        this.callBack = callBack;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long seconds = millisUntilFinished / 1000;
        // Seconds are rounded down before splitting: 125,400 ms gives 125 s, so "02:05". Minutes
        // aren't capped, so 6,000 s shows "100:00".
        callBack.countDownTime(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public void onFinish() {
        callBack.countDownTimeFinish("00:00");
    }

    public interface CallBackCountDownTime {
        void countDownTime(String time);

        void countDownTimeFinish(String time);
    }
}
