/*
 * Builds and shows an AppSnackbar from any view inside a layout. It first climbs the parent chain
 * to find a host ViewGroup, then inflates one of two content layouts depending on whether the
 * theme resolves the style attributes. It fills in the message and optional action, then computes
 * an effective timeout. The request goes to the RequestQueue singleton under its lock, either
 * refreshing the request already on screen or replacing the queued next one.
 */
package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import snackbar.PendingRequest;
import snackbar.RequestQueue;
import snackbar.AppSnackbar;
import snackbar.SnackbarCallback;
import snackbar.SnackbarToken;

import app.base.RateAndSnackbarClickListener;

public class SnackbarUtils
{
    public static void show(View view, String text, int duration, String actionText, View.OnClickListener listener, SnackbarCallback callback)
    {
        AppSnackbar snackbar;
        int[] styleAttrs = AppSnackbar.styleAttrs;
        ViewGroup viewGroup = null;
        View thisView = view;

        // The walk stops at the first CoordinatorLayout or the content FrameLayout. Otherwise each
        // FrameLayout passed overwrites viewGroup, so the fallback ends up as the outermost
        // FrameLayout met before the root.
        do
        {
            if ((thisView instanceof CoordinatorLayout) || ((thisView instanceof FrameLayout) && thisView.getId() == android.R.id.content))
            {
                viewGroup = (ViewGroup) thisView;
                break;
            }
            else if (thisView instanceof FrameLayout)
            {
                // Remember the closest frame layout as a fallback parent
                viewGroup = (ViewGroup) thisView;
            }

            if (thisView != null)
            {
                ViewParent parent = thisView.getParent();
                thisView = parent instanceof View ? (View) parent : null;
            }

            if (thisView == null) break;
        }
        while (true);

        // Reached only when neither the view itself nor any ancestor is a FrameLayout or
        // CoordinatorLayout.
        if (viewGroup == null) throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");

        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray styledAttributes = context.obtainStyledAttributes(AppSnackbar.styleAttrs);
        // Both attributes must resolve to a resource, or getResourceId returns -1 and the older
        // design layout is inflated below instead of the material one.
        int actionSnackMinWidth = styledAttributes.getResourceId(0, -1);
        int minWidthId = styledAttributes.getResourceId(1, -1);
        styledAttributes.recycle();

        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate(actionSnackMinWidth == -1 || minWidthId == -1 ? R.layout.design_layout_snackbar_include : R.layout.mtrl_layout_snackbar_include, viewGroup, false);
        snackbar = new AppSnackbar(context, viewGroup, layout, layout);
        ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(text);
        snackbar.duration = duration;

        // When actionText or listener is null, the action button is left as inflated and hasAction
        // keeps its default. An empty string hides the button and clears its listener.
        if (actionText != null && listener != null)
        {
            Button actionButton = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionText))
            {
                snackbar.hasAction = true;
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(actionText);
                actionButton.setOnClickListener(new RateAndSnackbarClickListener(snackbar, 2, listener));
            }
            else
            {
                actionButton.setVisibility(View.GONE);
                actionButton.setOnClickListener(null);
                snackbar.hasAction = false;
            }
        }

        RequestQueue instance = RequestQueue.getInstance();
        int duration2 = snackbar.duration;
        // Example below API 29: a duration of 3000 without an action stays 3000, but with an
        // action while touch exploration is on it becomes -2. From API 29 the accessibility
        // manager picks the timeout, with the icon and text flags always set and the controls flag
        // only when an action exists; -2 passes through unchanged.
        if (duration2 != -2)
        {
            duration2 = Build.VERSION.SDK_INT >= 29 ?
                    snackbar.accessibilityManager.getRecommendedTimeoutMillis(snackbar.duration, ((snackbar.hasAction ? 4 : 0) | 1) | 2) : !snackbar.hasAction || !snackbar.accessibilityManager.isTouchExplorationEnabled() ? snackbar.duration : -2;
        }
        else
        {
            duration2 = -2;
        }

        SnackbarToken token = snackbar.token;
        synchronized (instance.lock)
        {
            // Showing the same token again updates its duration, drops the handler messages queued
            // for it and shows it again.
            if (instance.isCurrent(token))
            {
                PendingRequest r = instance.current;
                r.duration = duration2;

                instance.handler.removeCallbacksAndMessages(r);
                instance.showRequest(instance.current);
            }
            else         /* if the request is not current, queue it as the next one */
            {
                // Only one request waits as next; a repeat of the same token just updates its
                // duration, while any other token replaces it.
                boolean contains = instance.next != null && token != null && instance.next.tokenRef.get() == token;
                if (contains)
                {
                    instance.next.duration = duration2;
                }
                else instance.next = new PendingRequest(duration2, token);
                PendingRequest current = instance.current;

                // When nothing is current, or cancelRequest(current, 4) returns false, the queue
                // advances at once; otherwise next waits behind the current request.
                if (current == null || !instance.cancelRequest(current, 4))
                {
                    instance.current = null;
                    instance.showNext();
                }
            }
        }
    }
}
