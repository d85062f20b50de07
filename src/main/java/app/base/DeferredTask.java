/*
 * Bundles many unrelated deferred jobs into one Runnable. The constructor stores an integer kind
 * and a target object, and run() switches on kind, casts target to the type that case expects, and
 * does that job. The jobs cover a database invalidation poll, worker execution and delegation,
 * list auto-scrolling, bottom-sheet settling, ad and analytics notifications, app-set-id expiry,
 * and a card game's per-seat card layout, round scoring and screen changes. run() calls the helper
 * a() only from the invalidation case, while that case holds its read lock. An instance keeps no
 * state beyond kind and target, so the auto-scroll case can re-post the same task every frame.
 */
package app.base;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.j_2;
import androidx.activity.o_2;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.a2_2;
import androidx.appcompat.widget.m_2;
import androidx.lifecycle.z_2;
import androidx.work.Worker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.Playing;
import com.selnozo.pusoy.Privatetable;
import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Spinner;
import com.selnozo.pusoy.Splash;
import com.selnozo.pusoy.Winner;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzew;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.internal.ads.z2_2;
import com.google.android.gms.internal.ads.zu;
import com.google.android.gms.internal.measurement.m3_2;
import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.o3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.FirebaseAuth;
import com.utils.Preference;

import adloading.AdListenerHolder;

import analytics.AppMeasurementBridge;
import analytics.AppMeasurementImpl;
import analytics.BackgroundEvent;
import analytics.EventDispatcher;
import analytics.EventLogger;
import analytics.LifecycleListener;
import analytics.MeasurementApp;

import anim.AnimationGroup;
import anim.AnimationNode;
import anim.BaseAnimation;
import anim.FloatValueHolder;
import anim.NodeDependency;
import anim.PropertyAnimation;
import anim.ValueHolder;

import appset.AppSetIdProvider;

import collection.ObserverIterator;
import constraints.ConstraintsTracker;
import drag.DragHelper;
import drawable.AnimatedDrawable;
import future.WorkFuture;

import app.state.Card;
import app.state.GameHelper;
import app.state.UserDatabase;

import model.WorkEntry;
import property.AnimatedProperty;

import resources.ReleasableResource;
import resources.ResourceHolder;

import runtime.WorkRuntime;

import scroll.AutoScroller;
import scroll.ListScroller;
import scroll.ScrollerState;

import sheet.BottomSheetStateTask;
import sqlite.DatabaseWrapper;
import threading.ThreadLocalHolder;

import tracking.TrackedObserver;
import tracking.TrackerHolder;

import viewcompat.ViewAnimationSupport;
import viewcompat.ViewCompatState;

import worker.RetryResult;
import worker.WorkLogger;
import worker.WorkResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.WeakHashMap;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several deferred tasks, selected by {@code kind}, on the object
 * {@code target}.
 */
public final class DeferredTask implements Runnable {
    /**
     * Selects the case in run(). It must be paired with a target of the type that case casts to;
     * for example, 24 goes with an AppSetIdProvider.
     */
    public final int kind;
    /**
     * Declared as Object, so only the selected case knows its real type. Depending on kind, it can
     * be a view, an activity, a database tracker, a worker, an ad loader or another holder.
     */
    public final Object target;

    /**
     * Nothing here ties kind to target. The pairing is fixed only by whoever constructs the task.
     */
    public DeferredTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Collects the ids of the tables marked as invalidated in the modification log. */
    public final HashSet a() {
        // The set collects the integer in column 0 of every row whose invalidated flag is 1. When
        // no row matches it is returned empty, never null.
        HashSet set = new HashSet<>();
        // The target must be a TrackerHolder. The query runs straight on its database, so any lock
        // or transaction around it comes from the caller; case 7 supplies both.
        Cursor cursor = ((TrackerHolder) target).database.query(new n3_2("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        // The cursor is closed in finally, so an exception while stepping through rows does not
        // leave it open.
        try {
            while (cursor.moveToNext()) {
                set.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        // The cleanup statement runs only when at least one id was found, so a poll that finds
        // nothing writes nothing. The ids are already in the set before it runs, so the update
        // cannot lose them.
        if (!set.isEmpty()) {
            ((TrackerHolder) target).cleanupStatement.executeUpdateDelete();
        }
        return set;
    }

    /**
     * Several cases touch Android views, which must be done on the main thread. Those kinds must
     * therefore be posted to a main-thread Handler or animation callback.
     */
    @Override
    public final void run() {
        // Each case casts target to the type it expects, so a kind paired with the wrong target
        // fails with ClassCastException. Any kind outside 0–28 falls to the default case.
        int kind = this.kind;
        // finished is used only by the auto-scroll case, as the "true" result of its inline
        // finished test.
        int finished = 1;
        switch (kind) {
            // Calls the static q on the host and treats two known failures as no-ops. An
            // IllegalStateException or NullPointerException is swallowed only when its message
            // matches the quoted text exactly. Any other message is rethrown, including a null
            // message, because TextUtils.equals of null and a non-null string is false.
            case 0:
                o_2 host = (o_2) this.target;
                try {
                    o_2.q(host);
                    return;
                } catch (IllegalStateException stateException) {
                    if (!TextUtils.equals(stateException.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw stateException;
                    }
                    return;
                } catch (NullPointerException nullPointerException) {
                    if (!TextUtils.equals(nullPointerException.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw nullPointerException;
                    }
                    return;
                }
            // The drawable is switched into its animating state first and then invalidated, so the
            // next draw sees the new state.
            case 1:
                AnimatedDrawable animatedDrawable = (AnimatedDrawable) this.target;
                animatedDrawable.setAnimating(true);
                animatedDrawable.invalidateSelf();
                return;
            case 2:
                // E is set to null before drawableStateChanged, so the state refresh runs with
                // that field already cleared.
                a2_2 tintedView = (a2_2) this.target;
                tintedView.E = null;
                tintedView.drawableStateChanged();
                return;
            case 3:
                // Either link can be null: the toolbar's menu view, or that view's M. A null at
                // either step makes the case a no-op instead of a NullPointerException.
                ActionMenuView actionMenuView = ((Toolbar) this.target).t;
                if (actionMenuView != null) {
                    m_2 menuPresenter = actionMenuView.M;
                    if (menuPresenter != null) {
                        menuPresenter.l();
                        return;
                    }
                    return;
                }
                return;
            case 4:
                // Runs once per animation frame while running is set. It restarts the scroller if
                // a reset was requested. It stops once the ramp-down has elapsed or shouldAnimate
                // refuses. Otherwise it scrolls the list by a time-scaled step and re-posts
                // itself.
                AutoScroller autoScroller = (AutoScroller) this.target;
                if (autoScroller.running) {
                    // needsReset is cleared before the restart, so the restart happens once per
                    // request. stopTime −1 means no stop is requested. deltaTime equals startTime,
                    // so the first step measures from the restart.
                    if (autoScroller.needsReset) {
                        autoScroller.needsReset = false;
                        ScrollerState resetScroller = autoScroller.scroller;
                        resetScroller.getClass();
                        long resetTime = AnimationUtils.currentAnimationTimeMillis();
                        resetScroller.startTime = resetTime;
                        resetScroller.stopTime = -1L;
                        resetScroller.deltaTime = resetTime;
                        resetScroller.stopValue = 0.5f;
                    }
                    ScrollerState activeScroller = autoScroller.scroller;
                    // The ternary yields finished (1) only when a stop time is set (stopTime > 0)
                    // and now is past stopTime plus rampDownDuration; otherwise it yields 0, so
                    // scrolling continues through the ramp-down. Example: stopTime 1000 and
                    // rampDownDuration 500. At now 1400 it yields 0 and keeps going; at now 1600
                    // it yields 1, so running is cleared.
                    if ((activeScroller.stopTime <= 0 || AnimationUtils.currentAnimationTimeMillis() <= activeScroller.stopTime + activeScroller.rampDownDuration ? 0 : finished) == 0
                            && autoScroller.shouldAnimate()) {
                        // needsCancel is cleared before sending, so the ACTION_CANCEL event
                        // (action 3) at 0,0 reaches the target view at most once per request. The
                        // obtained event is recycled straight after use.
                        if (autoScroller.needsCancel) {
                            autoScroller.needsCancel = false;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            autoScroller.target.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        // A deltaTime of 0 means the scroller was never started. Measuring from it
                        // would give a huge elapsed time, so the case throws instead of scrolling.
                        if (activeScroller.deltaTime == 0) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        float scrollValue = activeScroller.getValueAt(currentAnimationTimeMillis);
                        // The step is elapsed ms × 4v(1−v) × targetVelocity, where v is the
                        // scroller value. The factor is 0 at v = 0 or 1 and peaks at 1 when v =
                        // 0.5. Example: 16 ms, v 0.5 and targetVelocity 0.5 give 8, so the list
                        // scrolls 8 px. The cast to int truncates toward zero, so a step below 1
                        // px scrolls nothing.
                        long elapsedSinceDelta = currentAnimationTimeMillis - activeScroller.deltaTime;
                        // deltaTime is moved to now before scrolling, so the next frame measures
                        // only its own elapsed time.
                        activeScroller.deltaTime = currentAnimationTimeMillis;
                        float scrollDelta = (elapsedSinceDelta * ((((-4.0f) * scrollValue) * scrollValue) + (4.0f * scrollValue))) * activeScroller.targetVelocity;
                        ListScroller.scrollListBy(autoScroller.listView, (int) scrollDelta);
                        View targetView = autoScroller.target;
                        WeakHashMap viewTags = ViewCompatState.viewTags;
                        // Re-posting this same task for the next frame is what forms the loop. The
                        // loop ends only through the else branch below, or when running is cleared
                        // elsewhere.
                        ViewAnimationSupport.postOnAnimation(targetView, this);
                    } else {
                        // Once running is false, any frame already posted returns at the first
                        // check without scrolling.
                        autoScroller.running = false;
                    }
                }
                return;
            case 5:
                ((DragHelper) this.target).setDragState(0);
                return;
            case 6:
                Object pendingValue;
                // The pending value is read and replaced with z_2.k while holding the lock a, so
                // other code that synchronizes on a sees the reset. j is then called after the
                // lock is released, so it does not run while holding a.
                synchronized (((z_2) this.target).a) {
                    pendingValue = ((z_2) this.target).f;
                    ((z_2) this.target).f = z_2.k;
                }
                ((z_2) this.target).j(pendingValue);
                return;
            case 7:
                // Only the read side of the database's close lock is held. Refreshes therefore
                // exclude whoever holds the write side, not each other. The finally below unlocks
                // on every exit, including the three early returns.
                Lock closeLock = ((TrackerHolder) this.target).database.closeLock.readLock();
                Set invalidatedIds = null;
                try {
                    closeLock.lock();
                    TrackerHolder trackerHolder = (TrackerHolder) this.target;
                    if (!trackerHolder.isReady()) {
                        return;
                    }
                    // compareAndSet consumes the refresh request atomically. Of several tasks
                    // queued for one request, only the first goes on; a request made after this
                    // point sets the flag again for a later run.
                    if (!((TrackerHolder) this.target).pendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // An open transaction on the writable database skips this run. pendingRefresh
                    // has already been cleared, so the poll waits for the next request.
                    if (((DatabaseWrapper) ((TrackerHolder) this.target).database.openHelper.getWritableDatabase()).delegate.inTransaction()) {
                        return;
                    }
                    Object trackerObject = this.target;
                    // In multi-instance mode, the read and the cleanup in a() share one
                    // transaction and commit together. setTransactionSuccessful is reached only if
                    // a() returns normally; otherwise endTransaction ends the transaction without
                    // it being marked successful.
                    if (((TrackerHolder) trackerObject).database.multiInstance) {
                        DatabaseWrapper writableDatabase = (DatabaseWrapper) ((TrackerHolder) trackerObject).database.openHelper.getWritableDatabase();
                        writableDatabase.beginTransaction();
                        try {
                            invalidatedIds = a();
                            writableDatabase.setTransactionSuccessful();
                        } finally {
                            writableDatabase.endTransaction();
                        }
                    } else {
                        invalidatedIds = a();
                    }
                } catch (IllegalStateException | SQLiteException trackerError) {
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", trackerError);
                } finally {
                    closeLock.unlock();
                }
                // A closed or failing database is logged by the catch above and not thrown.
                // invalidatedIds then stays null, and the case returns here without visiting
                // observers.
                if (invalidatedIds == null || invalidatedIds.isEmpty()) {
                    return;
                }
                synchronized (((TrackerHolder) this.target).observers) {
                    ObserverIterator observerIterator = (ObserverIterator) ((TrackerHolder) this.target).observers.iterator();
                    if (observerIterator.hasNext()) {
                        ((TrackedObserver) ((Map.Entry) observerIterator.next()).getValue()).getClass();
                        throw null;
                    }
                }
                return;
            case 8:
                // Any Throwable from doWork is caught here, Errors included, and reported through
                // j instead of escaping run(). A normal result goes to i.
                Worker worker = (Worker) this.target;
                try {
                    WorkResult workResult = worker.doWork();
                    worker.y.i(workResult);
                    return;
                } catch (Throwable workError) {
                    worker.y.j(workError);
                    return;
                }
            case 9:
                ConstraintTrackingWorker trackingWorker = (ConstraintTrackingWorker) this.target;
                // The delegate class name comes from the input data. A value that is not a String
                // counts as absent, and both null and an empty string take the no-delegate path.
                Object classNameValue = trackingWorker.getInputData().a.get("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME");
                String className = classNameValue instanceof String ? (String) classNameValue : null;
                if (TextUtils.isEmpty(className)) {
                    WorkLogger.get().logError(ConstraintTrackingWorker.D, "No worker to delegate to.");
                    trackingWorker.a();
                    return;
                }
                // The factory can return null for a class it cannot build. That takes the same
                // no-delegate path, but is logged at debug level rather than as an error.
                trackingWorker.C = trackingWorker.getWorkerFactory().a(trackingWorker.getApplicationContext(), className, trackingWorker.y);
                if (trackingWorker.C == null) {
                    WorkLogger.get().logDebug(ConstraintTrackingWorker.D, "No worker to delegate to.");
                    trackingWorker.a();
                    return;
                }
                // The work spec is looked up by this worker's id. A missing spec ends the case
                // through a() without any log.
                WorkEntry workSpec = WorkRuntime.getInstance(trackingWorker.getApplicationContext()).database.workSpecDao().getWorkSpec(trackingWorker.getId().toString());
                if (workSpec == null) {
                    trackingWorker.a();
                    return;
                }
                // The tracker is loaded with exactly this one spec, so areAllConstraintsMet checks
                // only this worker's constraints, as they stand at this moment.
                ConstraintsTracker constraintsTracker = new ConstraintsTracker(trackingWorker.getApplicationContext(), trackingWorker.getTaskExecutor(), trackingWorker);
                constraintsTracker.replace((Collection) Collections.singletonList(workSpec));
                if (!constraintsTracker.areAllConstraintsMet(trackingWorker.getId().toString())) {
                    WorkLogger.get().logDebug(ConstraintTrackingWorker.D, String.format("Constraints not met for delegate %s. Requesting retry.", className));
                    // When constraints are unmet, B receives a RetryResult and the delegate is
                    // never started.
                    trackingWorker.B.i(new RetryResult());
                    return;
                }
                WorkLogger.get().logDebug(ConstraintTrackingWorker.D, String.format("Constraints met for delegate %s", className));
                try {
                    // The listener on the delegate's future runs on the background executor. run()
                    // returns at once without waiting for the delegate to finish.
                    WorkFuture startWork = trackingWorker.C.startWork();
                    startWork.addListener(new androidx.appcompat.widget.j_2(trackingWorker, 10, startWork), trackingWorker.getBackgroundExecutor());
                    return;
                } catch (Throwable startWorkError) {
                    WorkLogger.get().logDebug(ConstraintTrackingWorker.D, String.format("Delegated worker %s threw exception in startWork.", className), startWorkError);
                    // After startWork throws, A is read under the lock z. When it is set, the work
                    // is retried; otherwise the case ends through a().
                    synchronized (trackingWorker.z) {
                        if (trackingWorker.A) {
                            WorkLogger.get().logDebug(ConstraintTrackingWorker.D, "Constraints were unmet, Retrying.");
                            trackingWorker.B.i(new RetryResult());
                        } else {
                            trackingWorker.a();
                        }
                        return;
                    }
                }
            case 10:
                try {
                    // The MessageDispatcher's own target must be a Dashboard. The cast sits inside
                    // the try, so a wrong type is printed and ignored like any other Exception.
                    Dashboard dashboard = (Dashboard) ((MessageDispatcher) this.target).target;
                    UserDatabase userDataSync = Dashboard.userDataSync;
                    dashboard.showOutOfChipsDialog();
                    return;
                } catch (Exception dashboardError) {
                    dashboardError.printStackTrace();
                    return;
                }
            case 11:
                // Rebuilds the right seat's row of thrown cards. The back images and the new-throw
                // layout are hidden (GONE) and both rows are emptied. One ImageView is then sized
                // and added per card in rightThrownCards, before the seat's count and visibility
                // are updated.
                AnimationEndCallback rightCallback = (AnimationEndCallback) this.target;
                rightCallback.playing.rightBackImage.setVisibility(8);
                rightCallback.playing.rightBackImage2.setVisibility(8);
                rightCallback.playing.rightThrowsNewLayout.setVisibility(8);
                int rightIndex = 0;
                Playing rightPlaying = rightCallback.playing;
                rightPlaying.rightThrowsLayout.removeAllViews();
                rightPlaying.rightThrowsNewLayout.removeAllViews();
                while (true) {
                    if (rightIndex < rightPlaying.rightThrownCards.size()) {
                        // rightCardViews needs a slot for every card in rightThrownCards; a
                        // shorter array throws ArrayIndexOutOfBoundsException here.
                        rightPlaying.rightCardViews[rightIndex] = new ImageView(rightPlaying.getApplicationContext());
                        GameHelper rightConfig = Playing.gameConfig;
                        int rightScreenHeight = rightConfig.screenHeight;
                        // Card size scales with screen height from a 70 × 90 base at height 1280,
                        // using integer division. Example: height 1920 gives width 105 and height
                        // 105 × 90 / 70 = 135.
                        int rightCardWidth = (rightScreenHeight * 70) / 1280;
                        int rightCardHeight = (rightCardWidth * 90) / 70;
                        if (rightIndex == 0) {
                            LinearLayout.LayoutParams rightFirstParams = new LinearLayout.LayoutParams(rightCardWidth, rightCardHeight);
                            rightPlaying.rightCardViews[rightIndex].setLayoutParams(rightFirstParams);
                        } else {
                            LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(rightCardWidth, rightCardHeight);
                            // Every card after the first gets a negative left margin so the cards
                            // overlap. At height 1920 the margin is −60, leaving 45 px of each
                            // card showing.
                            rightParams.leftMargin = -((rightScreenHeight * 40) / 1280);
                            rightPlaying.rightCardViews[rightIndex].setLayoutParams(rightParams);
                        }
                        int rightKeyIndex = 0;
                        while (true) {
                            // cardKeys and cardDrawables are parallel arrays: the index of the
                            // matching key picks the drawable. A card whose key is not listed is
                            // never added. A key listed twice would add the same view again, and a
                            // view that already has a parent cannot be added twice.
                            if (rightKeyIndex >= rightPlaying.cardKeys.length) {
                                break;
                            }
                            if (((Card) rightPlaying.rightThrownCards.get(rightIndex)).getKey().equals(rightPlaying.cardKeys[rightKeyIndex])) {
                                rightPlaying.rightCardViews[rightIndex].setBackgroundResource(rightPlaying.cardDrawables[rightKeyIndex]);
                                rightPlaying.rightThrowsLayout.addView(rightPlaying.rightCardViews[rightIndex]);
                            }
                            rightKeyIndex++;
                        }
                        rightIndex++;
                    } else {
                        rightPlaying.rightPointTextView.setText("" + rightPlaying.seat2Hand.size());
                        // rightHandSize feeds the right seat's score in the table-reset task.
                        rightPlaying.rightHandSize = rightPlaying.seat2Hand.size();
                        // The turn indicator is hidden (GONE), while the rebuilt row and the
                        // seat's side card are shown (VISIBLE).
                        rightPlaying.rightCardTurn.setVisibility(8);
                        rightPlaying.rightThrowsLayout.setVisibility(0);
                        rightPlaying.rightCardRight.setVisibility(0);
                        // An empty hand means this seat has played all its cards, so
                        // scheduleDelayedUpdate is called. Otherwise showSeatResult gets this
                        // seat's code 3 and the card frame is redrawn.
                        if (rightPlaying.seat2Hand.size() <= 0) {
                            rightPlaying.scheduleDelayedUpdate();
                            return;
                        } else {
                            rightPlaying.showSeatResult(3);
                            rightPlaying.cardFrame.invalidate();
                            return;
                        }
                    }
                }
            case 12:
                // Same rebuild for the top seat, using the seat3 lists and pileCardViews. Unlike
                // the right and left cases, seat3CardsLayout is itself hidden first and shown
                // again only after it has been refilled.
                DelayedAnimationCallback topCallback = (DelayedAnimationCallback) this.target;
                topCallback.playing.topBackImage.setVisibility(8);
                topCallback.playing.topBackImage2.setVisibility(8);
                topCallback.playing.topThrowsNewLayout.setVisibility(8);
                topCallback.playing.seat3CardsLayout.setVisibility(8);
                int topIndex = 0;
                Playing topPlaying = topCallback.playing;
                topPlaying.seat3CardsLayout.removeAllViews();
                topPlaying.topThrowsNewLayout.removeAllViews();
                while (true) {
                    if (topIndex < topPlaying.seat3ThrownCards.size()) {
                        // pileCardViews needs a slot for every card in seat3ThrownCards.
                        topPlaying.pileCardViews[topIndex] = new ImageView(topPlaying.getApplicationContext());
                        GameHelper topConfig = Playing.gameConfig;
                        int topScreenHeight = topConfig.screenHeight;
                        // Uses the same 70 × 90 sizing and −40/1280 overlap as the right seat. At
                        // height 1280 that gives 70 × 90 cards overlapping by 40 px.
                        int topCardWidth = (topScreenHeight * 70) / 1280;
                        int topCardHeight = (topCardWidth * 90) / 70;
                        if (topIndex == 0) {
                            LinearLayout.LayoutParams topFirstParams = new LinearLayout.LayoutParams(topCardWidth, topCardHeight);
                            topPlaying.pileCardViews[topIndex].setLayoutParams(topFirstParams);
                        } else {
                            LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(topCardWidth, topCardHeight);
                            topParams.leftMargin = -((topScreenHeight * 40) / 1280);
                            topPlaying.pileCardViews[topIndex].setLayoutParams(topParams);
                        }
                        int topKeyIndex = 0;
                        while (true) {
                            if (topKeyIndex >= topPlaying.cardKeys.length) {
                                break;
                            }
                            if (topPlaying.seat3ThrownCards.get(topIndex).getKey().equals(topPlaying.cardKeys[topKeyIndex])) {
                                topPlaying.pileCardViews[topIndex].setBackgroundResource(topPlaying.cardDrawables[topKeyIndex]);
                                topPlaying.seat3CardsLayout.addView(topPlaying.pileCardViews[topIndex]);
                            }
                            topKeyIndex++;
                        }
                        topIndex++;
                    } else {
                        topPlaying.topPointTextView.setText("" + topPlaying.seat3Hand.size());
                        // topHandSize feeds the top seat's score in the table-reset task.
                        topPlaying.topHandSize = topPlaying.seat3Hand.size();
                        topPlaying.topCardTurn.setVisibility(8);
                        topPlaying.seat3CardsLayout.setVisibility(0);
                        topPlaying.topCardTop.setVisibility(0);
                        // The top seat passes result code 4 when its hand is not empty.
                        if (topPlaying.seat3Hand.size() <= 0) {
                            topPlaying.scheduleDelayedUpdate();
                            return;
                        } else {
                            topPlaying.showSeatResult(4);
                            topPlaying.cardFrame.invalidate();
                            return;
                        }
                    }
                }
            case 13:
                // Left-seat version of the same rebuild. It differs by also showing buttonRow when
                // the hand is not empty, and it passes result code 1.
                DelayedAnimationCallback leftCallback = (DelayedAnimationCallback) this.target;
                leftCallback.playing.leftBackImage.setVisibility(8);
                leftCallback.playing.leftBackImage2.setVisibility(8);
                leftCallback.playing.leftThrowsNewLayout.setVisibility(8);
                int leftIndex = 0;
                Playing leftPlaying = leftCallback.playing;
                leftPlaying.leftThrowsLayout.removeAllViews();
                leftPlaying.leftThrowsNewLayout.removeAllViews();
                while (true) {
                    if (leftIndex < leftPlaying.leftThrownCards.size()) {
                        // leftCardViews needs a slot for every card in leftThrownCards.
                        leftPlaying.leftCardViews[leftIndex] = new ImageView(leftPlaying.getApplicationContext());
                        GameHelper leftConfig = Playing.gameConfig;
                        int leftScreenHeight = leftConfig.screenHeight;
                        int leftCardWidth = (leftScreenHeight * 70) / 1280;
                        int leftCardHeight = (leftCardWidth * 90) / 70;
                        if (leftIndex == 0) {
                            LinearLayout.LayoutParams leftFirstParams = new LinearLayout.LayoutParams(leftCardWidth, leftCardHeight);
                            leftPlaying.leftCardViews[leftIndex].setLayoutParams(leftFirstParams);
                        } else {
                            LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(leftCardWidth, leftCardHeight);
                            leftParams.leftMargin = -((leftScreenHeight * 40) / 1280);
                            leftPlaying.leftCardViews[leftIndex].setLayoutParams(leftParams);
                        }
                        int leftKeyIndex = 0;
                        while (true) {
                            if (leftKeyIndex >= leftPlaying.cardKeys.length) {
                                break;
                            }
                            if (((Card) leftPlaying.leftThrownCards.get(leftIndex)).getKey().equals(leftPlaying.cardKeys[leftKeyIndex])) {
                                leftPlaying.leftCardViews[leftIndex].setBackgroundResource(leftPlaying.cardDrawables[leftKeyIndex]);
                                leftPlaying.leftThrowsLayout.addView(leftPlaying.leftCardViews[leftIndex]);
                            }
                            leftKeyIndex++;
                        }
                        leftIndex++;
                    } else {
                        leftPlaying.leftPointTextView.setText("" + leftPlaying.seat4Hand.size());
                        // leftHandSize feeds the left seat's score in the table-reset task.
                        leftPlaying.leftHandSize = leftPlaying.seat4Hand.size();
                        leftPlaying.leftCardTurn.setVisibility(8);
                        leftPlaying.leftThrowsLayout.setVisibility(0);
                        leftPlaying.leftCardLeft.setVisibility(0);
                        if (leftPlaying.seat4Hand.size() <= 0) {
                            leftPlaying.scheduleDelayedUpdate();
                            return;
                        } else {
                            leftPlaying.showSeatResult(1);
                            leftPlaying.buttonRow.setVisibility(0);
                            leftPlaying.cardFrame.invalidate();
                            return;
                        }
                    }
                }
            case 14:
                // Ends the round. It marks the game started and hides all four turn highlights
                // (INVISIBLE, which keeps their space). It then builds one JSON entry per seat
                // with its cards, points and coins, updates the saved coins and counters according
                // to which hand is empty, and opens the Winner screen with the entries.
                TableResetTask tableResetTask = (TableResetTask) this.target;
                Playing resetPlaying = tableResetTask.playing;
                resetPlaying.getClass();
                GameHelper roundConfig = Playing.gameConfig;
                // gameStarted is set to true here and is later sent as the playingisroundend
                // extra, so the Winner screen always gets true from this path.
                Playing.gameStarted = true;
                resetPlaying.bottomUserTurnBg.setVisibility(4);
                resetPlaying.rightUserTurnBg.setVisibility(4);
                resetPlaying.leftUserTurnBg.setVisibility(4);
                resetPlaying.topUserTurnBg.setVisibility(4);
                new JSONObject();
                // players stays empty unless some seat's hand is empty. With no such seat, the
                // Winner screen receives "[]" and no saved value changes.
                JSONArray players = new JSONArray();
                // Scores every seat, then settles the round for the local player.
                try {
                    JSONObject bottomEntry = new JSONObject();
                    JSONArray bottomCards = new JSONArray();
                    JSONArray bottomSequence = new JSONArray();
                    // Entry keys: pp is the avatar index (0 for the local player), un the display
                    // name, si the seat index (bottom 0, left 1, top 2, right 3), point the score,
                    // and cards and cardsequence the remaining cards and result groups.
                    bottomEntry.put("pp", 0);
                    bottomEntry.put("un", tableResetTask.playing.bottomUserName.getText().toString());
                    // The placeholder 1 under scratchcoinstore is overwritten by the computed
                    // coins below, because JSONObject.put replaces an existing key.
                    bottomEntry.put("scratchcoinstore", 1);
                    bottomEntry.put("si", 0);
                    int bottomPoints = 0;
                    long bottomCoins = 0L;
                    // Only a seat still holding cards scores. A seat with an empty hand keeps 0
                    // points and 0 coins, and its cards and cardsequence arrays stay empty.
                    if (tableResetTask.playing.handCards.size() > 0) {
                        for (int position = 0; position < tableResetTask.playing.handCards.size(); position++) {
                            bottomCards.put(tableResetTask.playing.handCards.get(position));
                        }
                        // Points start at 10 per card counted in bottomHandSize, which was
                        // recorded when the turn ended. They then multiply: ×2 for 7 or more
                        // cards, ×2 per rank-2 card, ×3 per card keyed F-3, ×2 when hasTwoKing is
                        // set, and ×4 per result group after the first. Example: 5 cards, one of
                        // them rank 2, no F-3, hasTwoKing false, 3 groups: 50 → 100 → 100 × 4 × 4
                        // = 1600.
                        bottomPoints = tableResetTask.playing.bottomHandSize * 10;
                        if (tableResetTask.playing.handCards.size() >= 7) {
                            bottomPoints *= 2;
                        }
                        for (int position = 0; position < tableResetTask.playing.handCards.size(); position++) {
                            if (((Card) tableResetTask.playing.handCards.get(position)).rank == 2) {
                                bottomPoints *= 2;
                            }
                        }
                        for (int position = 0; position < tableResetTask.playing.handCards.size(); position++) {
                            if (((Card) tableResetTask.playing.handCards.get(position)).getKey().equals("F-3")) {
                                bottomPoints *= 3;
                            }
                        }
                        if (tableResetTask.playing.hasTwoKing) {
                            bottomPoints *= 2;
                        }
                        ArrayList bottomResultList = tableResetTask.playing.bottomResult;
                        if (bottomResultList.size() > 0) {
                            // This loop runs size − 1 times, so one group adds no multiplier and
                            // two groups multiply by 4.
                            for (int position = 0; position < bottomResultList.size() - 1; position++) {
                                bottomPoints *= 4;
                            }
                            for (int position = 0; position < bottomResultList.size(); position++) {
                                bottomSequence.put(bottomResultList.get(position));
                            }
                        }
                        // Coins are the round multiplier times points. With multiplier 10 and 1600
                        // points, this seat's coins are 16000.
                        bottomCoins = roundConfig.multiplier * bottomPoints;
                    }
                    bottomEntry.put("point", bottomPoints);
                    bottomEntry.put("scratchcoinstore", bottomCoins);
                    bottomEntry.put("cards", bottomCards);
                    bottomEntry.put("cardsequence", bottomSequence);
                    JSONObject leftEntry = new JSONObject();
                    JSONArray leftCards = new JSONArray();
                    JSONArray leftSequence = new JSONArray();
                    // The bots' avatar indexes are also indexes into playerNames,
                    // so each must be within that array's bounds.
                    leftEntry.put("pp", tableResetTask.playing.leftAvatarIndex);
                    leftEntry.put("un", GameHelper.playerNames[tableResetTask.playing.leftAvatarIndex]);
                    leftEntry.put("scratchcoinstore", 1);
                    leftEntry.put("si", 1);
                    // The left seat scores with the same rules as the bottom seat, using
                    // seat4Hand, leftHandSize and groupsA.
                    int leftPoints = 0;
                    long leftCoins = 0L;
                    if (tableResetTask.playing.seat4Hand.size() > 0) {
                        for (int position = 0; position < tableResetTask.playing.seat4Hand.size(); position++) {
                            leftCards.put(tableResetTask.playing.seat4Hand.get(position));
                        }
                        leftPoints = tableResetTask.playing.leftHandSize * 10;
                        if (tableResetTask.playing.seat4Hand.size() >= 7) {
                            leftPoints *= 2;
                        }
                        for (int position = 0; position < tableResetTask.playing.seat4Hand.size(); position++) {
                            if (((Card) tableResetTask.playing.seat4Hand.get(position)).rank == 2) {
                                leftPoints *= 2;
                            }
                        }
                        for (int position = 0; position < tableResetTask.playing.seat4Hand.size(); position++) {
                            if (((Card) tableResetTask.playing.seat4Hand.get(position)).getKey().equals("F-3")) {
                                leftPoints *= 3;
                            }
                        }
                        if (tableResetTask.playing.hasTwoKing) {
                            leftPoints *= 2;
                        }
                        ArrayList leftResultList = tableResetTask.playing.groupsA;
                        if (leftResultList.size() > 0) {
                            for (int position = 0; position < leftResultList.size() - 1; position++) {
                                leftPoints *= 4;
                            }
                            for (int position = 0; position < leftResultList.size(); position++) {
                                leftSequence.put(leftResultList.get(position));
                            }
                        }
                        leftCoins = roundConfig.multiplier * leftPoints;
                    }
                    leftEntry.put("point", leftPoints);
                    leftEntry.put("scratchcoinstore", leftCoins);
                    leftEntry.put("cards", leftCards);
                    leftEntry.put("cardsequence", leftSequence);
                    JSONObject topEntry = new JSONObject();
                    JSONArray topCards = new JSONArray();
                    JSONArray topSequence = new JSONArray();
                    // The top seat scores from seat3Hand, topHandSize and groupsB with the same
                    // multipliers.
                    topEntry.put("pp", tableResetTask.playing.topAvatarIndex);
                    topEntry.put("un", GameHelper.playerNames[tableResetTask.playing.topAvatarIndex]);
                    topEntry.put("scratchcoinstore", 1);
                    topEntry.put("si", 2);
                    int topPoints = 0;
                    long topCoins = 0L;
                    if (tableResetTask.playing.seat3Hand.size() > 0) {
                        for (int position = 0; position < tableResetTask.playing.seat3Hand.size(); position++) {
                            topCards.put(tableResetTask.playing.seat3Hand.get(position));
                        }
                        topPoints = tableResetTask.playing.topHandSize * 10;
                        if (tableResetTask.playing.seat3Hand.size() >= 7) {
                            topPoints *= 2;
                        }
                        for (int position = 0; position < tableResetTask.playing.seat3Hand.size(); position++) {
                            if (((Card) tableResetTask.playing.seat3Hand.get(position)).rank == 2) {
                                topPoints *= 2;
                            }
                        }
                        for (int position = 0; position < tableResetTask.playing.seat3Hand.size(); position++) {
                            if (((Card) tableResetTask.playing.seat3Hand.get(position)).getKey().equals("F-3")) {
                                topPoints *= 3;
                            }
                        }
                        if (tableResetTask.playing.hasTwoKing) {
                            topPoints *= 2;
                        }
                        ArrayList topResultList = tableResetTask.playing.groupsB;
                        if (topResultList.size() > 0) {
                            for (int position = 0; position < topResultList.size() - 1; position++) {
                                topPoints *= 4;
                            }
                            for (int position = 0; position < topResultList.size(); position++) {
                                topSequence.put(topResultList.get(position));
                            }
                        }
                        topCoins = roundConfig.multiplier * topPoints;
                    }
                    topEntry.put("point", topPoints);
                    topEntry.put("scratchcoinstore", topCoins);
                    topEntry.put("cards", topCards);
                    topEntry.put("cardsequence", topSequence);
                    JSONObject rightEntry = new JSONObject();
                    JSONArray rightCards = new JSONArray();
                    JSONArray rightSequence = new JSONArray();
                    // The right seat scores from seat2Hand, rightHandSize and seat2Groups with the
                    // same multipliers.
                    rightEntry.put("pp", tableResetTask.playing.rightAvatarIndex);
                    rightEntry.put("un", GameHelper.playerNames[tableResetTask.playing.rightAvatarIndex]);
                    rightEntry.put("scratchcoinstore", 1);
                    rightEntry.put("si", 3);
                    int rightPoints = 0;
                    long rightCoins = 0L;
                    if (tableResetTask.playing.seat2Hand.size() > 0) {
                        for (int position = 0; position < tableResetTask.playing.seat2Hand.size(); position++) {
                            rightCards.put(tableResetTask.playing.seat2Hand.get(position));
                        }
                        rightPoints = tableResetTask.playing.rightHandSize * 10;
                        if (tableResetTask.playing.seat2Hand.size() >= 7) {
                            rightPoints *= 2;
                        }
                        for (int position = 0; position < tableResetTask.playing.seat2Hand.size(); position++) {
                            if (((Card) tableResetTask.playing.seat2Hand.get(position)).rank == 2) {
                                rightPoints *= 2;
                            }
                        }
                        for (int position = 0; position < tableResetTask.playing.seat2Hand.size(); position++) {
                            if (((Card) tableResetTask.playing.seat2Hand.get(position)).getKey().equals("F-3")) {
                                rightPoints *= 3;
                            }
                        }
                        if (tableResetTask.playing.hasTwoKing) {
                            rightPoints *= 2;
                        }
                        ArrayList rightResultList = tableResetTask.playing.seat2Groups;
                        if (rightResultList.size() > 0) {
                            for (int position = 0; position < rightResultList.size() - 1; position++) {
                                rightPoints *= 4;
                            }
                            for (int position = 0; position < rightResultList.size(); position++) {
                                rightSequence.put(rightResultList.get(position));
                            }
                        }
                        rightCoins = rightPoints * roundConfig.multiplier;
                    }
                    rightEntry.put("point", rightPoints);
                    rightEntry.put("scratchcoinstore", rightCoins);
                    rightEntry.put("cards", rightCards);
                    rightEntry.put("cardsequence", rightSequence);
                    // The local player's empty hand is tested first, so it takes precedence if
                    // another seat is also empty; the others are tested in the order right, top,
                    // left. The winner's entry gets totalP and totalC as the sums of the other
                    // three seats. players lists the seats from the winner onward in the cycle
                    // bottom, right, top, left.
                    if (tableResetTask.playing.handCards.size() <= 0) {
                        bottomEntry.put("totalP", leftPoints + rightPoints + topPoints);
                        // Example: right, left and top have 300, 500 and 0 coins, so wonCoins is
                        // 800 and that amount is added to the saved coin balance.
                        long wonCoins = rightCoins + leftCoins + topCoins;
                        bottomEntry.put("totalC", wonCoins);
                        players.put(bottomEntry);
                        players.put(rightEntry);
                        players.put(topEntry);
                        players.put(leftEntry);
                        // A local win adds the coins won from the others, resets the loss count to
                        // 0, and raises winStreak by one.
                        Preference.setAppDataCoins(Preference.getAppDataCoins() + wonCoins);
                        // A win also adds one to the saved GameWonCount. The streak lives only in
                        // roundConfig, while the coin, loss and win counts go through Preference.
                        Preference.setLossCount(0L);
                        int winStreak = roundConfig.winStreak + 1;
                        roundConfig.winStreak = winStreak;
                        long wonCount = Preference.prefs.getLong("GameWonCount", 0L) + 1L;
                        Preference.prefs.edit().putLong("GameWonCount", wonCount).apply();
                        Preference.getAppDataCoins();
                        // showRatePopup becomes true only when winStreak reaches exactly 2 on this
                        // win and RateUs is still unset. Any loss resets both.
                        roundConfig.showRatePopup = winStreak == 2 && !Preference.prefs.getBoolean("RateUs", false);
                    } else if (tableResetTask.playing.seat2Hand.size() <= 0) {
                        // Right seat wins. As in the top and left branches, the local player loses
                        // only their own bottomCoins, not the winner's total.
                        rightEntry.put("totalP", leftPoints + bottomPoints + topPoints);
                        rightEntry.put("totalC", bottomCoins + leftCoins + topCoins);
                        players.put(rightEntry);
                        players.put(topEntry);
                        players.put(leftEntry);
                        players.put(bottomEntry);
                        // On another seat's win, the streak goes to 0, the saved loss count
                        // becomes GameLosCount + 1, and the rate prompt is switched off.
                        roundConfig.winStreak = 0;
                        Preference.setAppDataCoins(Preference.getAppDataCoins() - bottomCoins);
                        Preference.setLossCount(Preference.prefs.getLong("GameLosCount", 0L) + 1L);
                        roundConfig.showRatePopup = false;
                    } else if (tableResetTask.playing.seat3Hand.size() <= 0) {
                        // Top seat wins; the list starts at top and continues left, bottom, right.
                        topEntry.put("totalP", leftPoints + bottomPoints + rightPoints);
                        topEntry.put("totalC", bottomCoins + leftCoins + rightCoins);
                        players.put(topEntry);
                        players.put(leftEntry);
                        players.put(bottomEntry);
                        players.put(rightEntry);
                        roundConfig.winStreak = 0;
                        Preference.setAppDataCoins(Preference.getAppDataCoins() - bottomCoins);
                        Preference.setLossCount(Preference.prefs.getLong("GameLosCount", 0L) + 1L);
                        roundConfig.showRatePopup = false;
                    } else if (tableResetTask.playing.seat4Hand.size() <= 0) {
                        // Left seat wins; the list starts at left and continues bottom, right,
                        // top.
                        leftEntry.put("totalP", rightPoints + bottomPoints + topPoints);
                        leftEntry.put("totalC", bottomCoins + rightCoins + topCoins);
                        players.put(leftEntry);
                        players.put(bottomEntry);
                        players.put(rightEntry);
                        players.put(topEntry);
                        roundConfig.winStreak = 0;
                        Preference.setAppDataCoins(Preference.getAppDataCoins() - bottomCoins);
                        Preference.setLossCount(Preference.prefs.getLong("GameLosCount", 0L) + 1L);
                        roundConfig.showRatePopup = false;
                    }
                } catch (JSONException ignored) {
                }
                // A JSONException in the scoring above skips the rest of scoring and the saved
                // updates, but this screen change still happens with whatever entries were added.
                // winnerData wraps the round multiplier as data.boot.bootvalue.
                JSONObject winnerData = new JSONObject();
                Intent intent = new Intent(tableResetTask.playing, Winner.class);
                try {
                    JSONObject bootEntry = new JSONObject();
                    bootEntry.put("bootvalue", roundConfig.multiplier);
                    JSONObject bootData = new JSONObject();
                    bootData.put("boot", bootEntry);
                    winnerData.put("data", bootData);
                } catch (JSONException ignoredBoot) {
                }
                // jobj carries winnerData as a string, usernew the players array, and IsFromWiFi
                // is always false on this path.
                intent.putExtra("jobj", String.valueOf(winnerData));
                intent.putExtra("usernew", players.toString());
                intent.putExtra("IsFromWiFi", false);
                intent.putExtra("playingisroundend", Playing.gameStarted);
                tableResetTask.playing.startActivity(intent);
                return;
            case 15:
                DealCountdownTask countdownTask = (DealCountdownTask) this.target;
                // The case acts only once delayMillis has reached 0 or less; any run before then
                // does nothing.
                if (countdownTask.playing.delayMillis <= 0) {
                    // The timer is cancelled and cleared before dealing. The null check lets a run
                    // that finds it already cleared go straight to dealCards.
                    Timer timer = countdownTask.playing.countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                        countdownTask.playing.countdownTimer = null;
                    }
                    countdownTask.playing.dealCards();
                    return;
                }
                return;
            case 16:
                // Bottom-seat rebuild. It uses larger cards (an 80 × 100 base at height 1280)
                // built with the activity as context. Once the row is rebuilt, the end-of-turn
                // block runs only while isRoundActive is set, and a TableResetTask is posted in
                // both branches.
                AnimationEndCallback bottomCallback = (AnimationEndCallback) this.target;
                bottomCallback.playing.bottomBackImage.setVisibility(8);
                bottomCallback.playing.bottomBackImage2.setVisibility(8);
                bottomCallback.playing.bottomThrowsNewLayout.setVisibility(8);
                int bottomIndex = 0;
                Playing bottomPlaying = bottomCallback.playing;
                bottomPlaying.bottomThrowsLayout.removeAllViews();
                bottomPlaying.bottomThrowsNewLayout.removeAllViews();
                while (true) {
                    if (bottomIndex < bottomPlaying.bottomThrownCards.size()) {
                        bottomPlaying.cardViews[bottomIndex] = new ImageView(bottomPlaying);
                        GameHelper bottomConfig = Playing.gameConfig;
                        int bottomScreenHeight = bottomConfig.screenHeight;
                        // Example: height 1920 gives width 120, height 150 and an overlap margin
                        // of −60, leaving 60 px of each card visible.
                        int bottomCardWidth = (bottomScreenHeight * 80) / 1280;
                        int bottomCardHeight = (bottomCardWidth * 100) / 80;
                        if (bottomIndex == 0) {
                            LinearLayout.LayoutParams bottomFirstParams = new LinearLayout.LayoutParams(bottomCardWidth, bottomCardHeight);
                            bottomPlaying.cardViews[bottomIndex].setLayoutParams(bottomFirstParams);
                        } else {
                            LinearLayout.LayoutParams bottomParams = new LinearLayout.LayoutParams(bottomCardWidth, bottomCardHeight);
                            bottomParams.leftMargin = -((bottomScreenHeight * 40) / 1280);
                            bottomPlaying.cardViews[bottomIndex].setLayoutParams(bottomParams);
                        }
                        int bottomKeyIndex = 0;
                        while (true) {
                            if (bottomKeyIndex >= bottomPlaying.cardKeys.length) {
                                break;
                            }
                            if (((Card) bottomPlaying.bottomThrownCards.get(bottomIndex)).getKey().equals(bottomPlaying.cardKeys[bottomKeyIndex])) {
                                bottomPlaying.cardViews[bottomIndex].setBackgroundResource(bottomPlaying.cardDrawables[bottomKeyIndex]);
                                bottomPlaying.bottomThrowsLayout.addView(bottomPlaying.cardViews[bottomIndex]);
                            }
                            bottomKeyIndex++;
                        }
                        bottomIndex++;
                    } else if (bottomPlaying.isRoundActive) {
                        // isRoundActive is cleared first, so the end-of-turn block runs at most
                        // once per turn even if this callback fires again.
                        bottomPlaying.isRoundActive = false;
                        bottomPlaying.canHint = false;
                        bottomPlaying.bottomThrowsLayout.setVisibility(0);
                        bottomPlaying.bottomThrowsLayout.bringToFront();
                        bottomPlaying.buttonRow.setVisibility(8);
                        bottomPlaying.actionLayout2.setVisibility(8);
                        // A failure while showing the count is printed and the turn still ends.
                        // bottomHandSize then keeps its old value for scoring.
                        try {
                            bottomPlaying.bottomPointText.setText("" + bottomPlaying.handCards.size());
                            bottomPlaying.bottomHandSize = bottomPlaying.handCards.size();
                        } catch (Exception countError) {
                            countError.printStackTrace();
                        }
                        // Every card still in hand is tinted with dimColor and disabled, so
                        // cardViews2 needs a slot for each card in handCards.
                        for (int handPosition = 0; handPosition < bottomPlaying.handCards.size(); handPosition++) {
                            bottomPlaying.cardViews2[handPosition].setColorFilter(bottomPlaying.dimColor);
                            bottomPlaying.cardViews2[handPosition].setEnabled(false);
                            bottomPlaying.cardViews2[handPosition].setClickable(false);
                        }
                        bottomPlaying.layoutCards();
                        bottomPlaying.cardFrame.invalidate();
                        System.out.println("_My turn ends......");
                        // An empty hand calls scheduleDelayedUpdate; otherwise result code 2 marks
                        // the bottom seat.
                        if (bottomPlaying.handCards.size() <= 0) {
                            bottomPlaying.scheduleDelayedUpdate();
                        } else {
                            bottomPlaying.showSeatResult(2);
                        }
                        // new Handler() binds to the calling thread's Looper, so this case must
                        // run on a thread that has one. The reset fires after 90% of
                        // animationDelay using integer division: 1000 gives 1000 − 100 = 900 ms.
                        new Handler().postDelayed(new TableResetTask(bottomPlaying, 5), bottomPlaying.animationDelay - (bottomPlaying.animationDelay / 10));
                        return;
                    } else {
                        new Handler().postDelayed(new TableResetTask(bottomPlaying, 5), bottomPlaying.animationDelay - (bottomPlaying.animationDelay / 10));
                        return;
                    }
                }
            case 17:
                // Makes the title label visible, then slides it down into place while fading it
                // in.
                Privatetable privatetable = (Privatetable) this.target;
                privatetable.titleLabel.setVisibility(0);
                AnimationGroup animationGroup = new AnimationGroup();
                BaseAnimation[] animations = new BaseAnimation[2];
                TextView slideLabel = privatetable.titleLabel;
                // The start offset is −(screenHeight × 150 / 1280), computed in integers before it
                // becomes a float. Height 1920 gives −225, and the slide ends at 0.
                float[] slideValues = {-((privatetable.gameData.screenHeight * 150) / 1280), 0.0f};
                PropertyAnimation slideAnimation = new PropertyAnimation("translationY", slideLabel);
                ValueHolder[] slideHolders = slideAnimation.values;
                // Both animations get their values the same way. The first existing holder is
                // reused when there is one; otherwise a single FloatValueHolder is built from the
                // property object if set, or else from the property name. initialized is cleared
                // only on the reuse path.
                if (slideHolders != null && slideHolders.length != 0) {
                    if (slideHolders.length == 0) {
                        ValueHolder[] replacementHolders = new ValueHolder[1];
                        com.google.android.gms.internal.ads.p evaluator = ValueHolder.defaultEvaluator;
                        replacementHolders[0] = new FloatValueHolder("", slideValues);
                        slideAnimation.setValues(replacementHolders);
                    } else {
                        slideHolders[0].setFloatValues(slideValues);
                    }
                    slideAnimation.initialized = false;
                } else {
                    AnimatedProperty slideProperty = slideAnimation.property;
                    if (slideProperty != null) {
                        ValueHolder[] replacementHolders = new ValueHolder[1];
                        com.google.android.gms.internal.ads.p evaluator = ValueHolder.defaultEvaluator;
                        replacementHolders[0] = new FloatValueHolder(slideProperty, slideValues);
                        slideAnimation.setValues(replacementHolders);
                    } else {
                        ValueHolder[] replacementHolders = new ValueHolder[1];
                        String slidePropertyName = slideAnimation.propertyName;
                        com.google.android.gms.internal.ads.p evaluator = ValueHolder.defaultEvaluator;
                        replacementHolders[0] = new FloatValueHolder(slidePropertyName, slideValues);
                        slideAnimation.setValues(replacementHolders);
                    }
                }
                animations[0] = slideAnimation;
                TextView fadeLabel = privatetable.titleLabel;
                // Alpha has three keyframes: 0, 0.65 and 1.
                float[] fadeValues = {0.0f, 0.65f, 1.0f};
                PropertyAnimation fadeAnimation = new PropertyAnimation("alpha", fadeLabel);
                ValueHolder[] fadeHolders = fadeAnimation.values;
                if (fadeHolders != null && fadeHolders.length != 0) {
                    if (fadeHolders.length == 0) {
                        ValueHolder[] replacementHolders = new ValueHolder[1];
                        com.google.android.gms.internal.ads.p evaluator = ValueHolder.defaultEvaluator;
                        replacementHolders[0] = new FloatValueHolder("", fadeValues);
                        fadeAnimation.setValues(replacementHolders);
                    } else {
                        fadeHolders[0].setFloatValues(fadeValues);
                    }
                    fadeAnimation.initialized = false;
                } else {
                    AnimatedProperty fadeProperty = fadeAnimation.property;
                    if (fadeProperty != null) {
                        ValueHolder[] replacementHolders = new ValueHolder[1];
                        com.google.android.gms.internal.ads.p evaluator = ValueHolder.defaultEvaluator;
                        replacementHolders[0] = new FloatValueHolder(fadeProperty, fadeValues);
                        fadeAnimation.setValues(replacementHolders);
                    } else {
                        ValueHolder[] replacementHolders = new ValueHolder[1];
                        String fadePropertyName = fadeAnimation.propertyName;
                        com.google.android.gms.internal.ads.p evaluator = ValueHolder.defaultEvaluator;
                        replacementHolders[0] = new FloatValueHolder(fadePropertyName, fadeValues);
                        fadeAnimation.setValues(replacementHolders);
                    }
                }
                animations[1] = fadeAnimation;
                // Both animations run together: the second one depends on the first node.
                animationGroup.needsSort = true;
                // play registers the first animation. The second is looked up in the group's
                // nodeMap and created only when absent, so one animation never gets two nodes. It
                // then gets a dependency on the first node, of kind 0.
                m3_2 builder = animationGroup.play(animations[0]);
                BaseAnimation withAnimation = animations[1];
                AnimationNode withNode = (AnimationNode) ((AnimationGroup) builder.v).nodeMap.get(withAnimation);
                if (withNode == null) {
                    withNode = new AnimationNode(withAnimation);
                    ((AnimationGroup) builder.v).nodeMap.put(withAnimation, withNode);
                    ((AnimationGroup) builder.v).nodes.add(withNode);
                }
                withNode.addDependency(new NodeDependency((AnimationNode) builder.u, 0));
                // prepare is called only after both nodes and the dependency are in place, and
                // before start.
                animationGroup.prepare();
                animationGroup.start();
                return;
            case 18:
                Spinner spinner = (Spinner) this.target;
                // Picks slice 0 to 11 at random, so sliceAngles needs at least 12 entries.
                Random random = new Random();
                spinner.selectedSlice = random.nextInt(12);
                Spinner spinnerView = (Spinner) this.target;
                // The end angle is the slice's angle plus 2160 degrees (6 × 360), so the wheel
                // makes six full turns before it lands. Pivot type 1 (RELATIVE_TO_SELF) at 0.5,
                // 0.5 turns it about its own centre. Example: a slice angle of 90 gives 2250
                // degrees.
                RotateAnimation rotateAnimation = new RotateAnimation(0.0f, spinnerView.sliceAngles[spinnerView.selectedSlice] + 2160, 1, 0.5f, 1, 0.5f);
                rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
                rotateAnimation.setRepeatMode(0);
                // fillAfter keeps the final rotation when the 7000 ms run ends, so the wheel stays
                // on the chosen slice. The accelerate-decelerate interpolator starts and ends the
                // spin slowly.
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setDuration(7000);
                ((Spinner) this.target).spinnerImage.startAnimation(rotateAnimation);
                rotateAnimation.setAnimationListener(new SpinnerAnimationListener((Spinner) this.target));
                return;
            case 19:
                // Opens the dashboard and finishes the splash so it leaves the back stack. The
                // transition animations then apply to this switch.
                Splash splash = (Splash) this.target;
                splash.startActivity(new Intent(splash, Dashboard.class));
                splash.finish();
                splash.overridePendingTransition(R.anim.none, R.anim.lefttoright);
                return;
            case 20:
                // An Exception from the wrapped Runnable is logged and does not escape run().
                // Errors are not caught and still propagate.
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Exception backgroundError) {
                    o3_2.f("Executor", "Background execution failure.", backgroundError);
                    return;
                }
            case 21:
                // Reports a load failure with code 1 to the loader's listener when one is set. A
                // RemoteException from that call is logged; with no listener, nothing happens.
                AdListenerHolder adListenerHolder = (AdListenerHolder) this.target;
                zzbh failedLoadListener = adListenerHolder.loader.t;
                if (failedLoadListener != null) {
                    try {
                        failedLoadListener.zze(1);
                        return;
                    } catch (RemoteException notifyError) {
                        zu.zzk("Could not notify onAdFailedToLoad event.", notifyError);
                        return;
                    }
                } else {
                    return;
                }
            case 22:
                // Same failure report as the previous case, but the listener is read straight from
                // the target.
                zzew adLoaderHolder = (zzew) this.target;
                zzbh loaderListener = adLoaderHolder.t;
                if (loaderListener != null) {
                    try {
                        loaderListener.zze(1);
                        return;
                    } catch (RemoteException loaderNotifyError) {
                        zu.zzk("Could not notify onAdFailedToLoad event.", loaderNotifyError);
                        return;
                    }
                } else {
                    return;
                }
            case 23:
                zzb adsWorker = (zzb) this.target;
                Thread.currentThread();
                adsWorker.getClass();
                adsWorker.zza();
                return;
            case 24:
                AppSetIdProvider appSetIdProvider = (AppSetIdProvider) this.target;
                // A missing timestamp reads as −1, meaning no use has been recorded. In that case
                // expiryTime stays −1 and nothing is cleared.
                long lastUsedTime = appSetIdProvider.context.getSharedPreferences("app_set_id_storage", 0).getLong("app_set_id_last_used_time", -1L);
                long expiryTime = -1L;
                if (lastUsedTime != -1L) {
                    // The ID expires a fixed 33,696,000,000 ms after its last use. It is cleared
                    // only when the current time is strictly past that point.
                    expiryTime = lastUsedTime + 33696000000L;
                }
                if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
                    Context appContext = appSetIdProvider.context;
                    // Each key is removed with commit, which writes synchronously and reports
                    // success. A failed removal is logged with the package name, and the second
                    // key is still tried when the first fails.
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String generatedIdPackage = String.valueOf(appContext.getPackageName());
                        // An empty package name falls back to the message with no suffix.
                        Log.e("AppSet", generatedIdPackage.length() != 0 ? "Failed to clear app set ID generated for App ".concat(generatedIdPackage) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String lastUsedPackage = String.valueOf(appContext.getPackageName());
                        Log.e("AppSet", lastUsedPackage.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(lastUsedPackage) : new String("Failed to clear app set ID last used time for App "));
                        return;
                    }
                    return;
                }
                return;
            case 25:
                // Handles the app moving to the background. After checking that it runs on the
                // worker thread, it logs, sets the lifecycle listener's backgroundFlag, may update
                // session timing, and logs the _ab event with origin auto and an empty bundle at
                // the event's timestamp.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.target;
                m3_2 eventOwner = backgroundEvent.owner;
                long eventTime = backgroundEvent.timestamp;
                ((AppMeasurementImpl) eventOwner.v).checkOnWorkerThread();
                EventLogger eventLogger = ((MeasurementApp) ((AppMeasurementImpl) eventOwner.v).app).logger;
                MeasurementApp.requireLogger(eventLogger);
                eventLogger.infoLog.log("Application going to the background");
                LifecycleListener lifecycleListener = ((MeasurementApp) ((AppMeasurementImpl) eventOwner.v).app).lifecycleListener;
                MeasurementApp.requireLifecycleListener(lifecycleListener);
                lifecycleListener.backgroundFlag.set(true);
                Bundle bundle = new Bundle();
                // Session timing gets elapsedTime only when the feature check is false. When the
                // check is true, this step is skipped and only the event below is logged.
                if (!((MeasurementApp) ((AppMeasurementImpl) eventOwner.v).app).config.isFeatureEnabled()) {
                    z2_2 sessionTracker = ((AppMeasurementImpl) eventOwner.v).sessionTracker;
                    long elapsedTime = backgroundEvent.elapsedTime;
                    ((AppMeasurementBridge) sessionTracker.v).verifyThread();
                    ((AppMeasurementImpl) eventOwner.v).sessionTracker.f(elapsedTime, false, false);
                }
                EventDispatcher eventDispatcher = ((MeasurementApp) ((AppMeasurementImpl) eventOwner.v).app).eventDispatcher;
                MeasurementApp.requireEventDispatcher(eventDispatcher);
                // The event time is the timestamp stored when the event was created, not the time
                // this task runs.
                eventDispatcher.logEvent(eventTime, bundle, "auto", "_ab");
                return;
            case 26:
                ResourceHolder resourceHolder = (ResourceHolder) this.target;
                // release happens while holding the holder's lock, so it cannot interleave with
                // other code that synchronizes on that lock. A null resource makes this a no-op.
                synchronized (resourceHolder.lock) {
                    ReleasableResource resource = (ReleasableResource) resourceHolder.resource;
                    if (resource != null) {
                        resource.release();
                    }
                }
                return;
            case 27:
                BottomSheetStateTask stateTask = (BottomSheetStateTask) this.target;
                // posted is cleared before anything else, so it is already false when settle or E
                // runs below.
                stateTask.posted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) stateTask.behavior).M;
                // While the drag helper reports more settling to do, settle is called again with
                // the same targetState. Once settling stops, or when there is no helper,
                // targetState is passed to E only when L equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    stateTask.settle(stateTask.targetState);
                    return;
                } else {
                    BottomSheetBehavior sheetBehavior = (BottomSheetBehavior) stateTask.behavior;
                    if (sheetBehavior.L == 2) {
                        sheetBehavior.E(stateTask.targetState);
                        return;
                    }
                    return;
                }
            case 28:
                Iterator listeners = ((FirebaseAuth) this.target).d.iterator();
                if (!listeners.hasNext()) {
                    return;
                }
                j_2.y(listeners.next());
                throw null;
            // Sets the running thread's value of the holder's ThreadLocal to TRUE. Other threads'
            // values of that ThreadLocal are unaffected.
            default:
                ((ThreadLocal) ((ThreadLocalHolder) this.target).threadFlag).set(Boolean.TRUE);
                return;
        }
    }

    /**
     * Shortcut for new DeferredTask(24, provider), which makes run() do the app-set-id expiry
     * check.
     */
    public DeferredTask(AppSetIdProvider provider) {
        kind = 24;
        target = provider;
    }
}
