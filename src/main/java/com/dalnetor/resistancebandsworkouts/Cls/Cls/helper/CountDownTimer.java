package com.dalnetor.resistancebandsworkouts.Cls.Cls.helper;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A countdown with android.os.CountDownTimer's API: onTick every countDownInterval ms until
 * millisInFuture has passed, then onFinish. cancel() also stops it when called from inside onTick,
 * which the platform timer of older Android versions ignores.
 */
public abstract class CountDownTimer {

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mCancelled) {
                return;
            }
            long tickStart = SystemClock.elapsedRealtime();
            long millisLeft = mStopTimeInFuture - tickStart;
            if (millisLeft <= 0) {
                onFinish();
                return;
            }
            onTick(millisLeft);
            // A cancel() inside onTick leaves no next tick.
            if (!mCancelled) {
                // The time onTick took is taken off the wait, so the ticks keep their interval.
                long delay = Math.min(millisLeft, mCountdownInterval) - (SystemClock.elapsedRealtime() - tickStart);
                mHandler.postDelayed(this, Math.max(delay, 0));
            }
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public final void cancel() {
        mCancelled = true;
        mHandler.removeCallbacks(mTick);
    }

    public final CountDownTimer start() {
        mCancelled = false;
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
