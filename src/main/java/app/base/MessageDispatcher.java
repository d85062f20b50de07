/*
 * Routes Handler messages by the kind fixed at construction: 0 drives the Dashboard, 1 Playing, 3
 * Profile and 4 Store, while 5 manages a ClientSupervisor's service connections. Every other kind
 * except 2 treats the target as a RequestQueue. Within each kind the message's what code picks the
 * action, and codes with no branch are ignored. Kinds 0 through 4 always return false, so the
 * owning Handler's own handleMessage still runs afterwards. Kind 5 and the queue path return true
 * only for the what codes they consume.
 */
package app.base;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import app.connection.ClientSupervisor;
import app.connection.ConnectionKey;
import app.connection.ConnectionState;
import app.state.UserDatabase;
import com.selnozo.pusoy.Dashboard;
import com.selnozo.pusoy.Playing;
import com.selnozo.pusoy.Profile;
import com.selnozo.pusoy.R;
import com.selnozo.pusoy.Store;
import com.google.android.gms.internal.firebase_auth_api.x4_2;
import com.utils.Preference;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MessageDispatcher implements Handler.Callback {

    /**
     * Decides both which branch runs and what target is cast to, so a kind that does not match the
     * target's type throws ClassCastException on the first message.
     */
    public final int kind;
    public final Object target;

    public MessageDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Convenience form for kind 5, the service-connection supervisor.
     */
    public MessageDispatcher(ClientSupervisor clientSupervisor) {
        this.kind = 5;
        this.target = clientSupervisor;
    }

    /**
     * Completes a request with status 2 when a what-0 message names it, as long as it is still the
     * queue's current or pending request. A request that was already replaced or finished is left
     * alone.
     */
    private boolean handleConnectionMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        app.queue.RequestQueue queue = (app.queue.RequestQueue) this.target;
        app.queue.PendingRequest request = (app.queue.PendingRequest) message.obj;
        synchronized (queue.lock) {
            // The identity check and the completion both happen under the queue's lock, so current
            // and pending cannot change between them.
            if (queue.current == request || queue.pending == request) {
                queue.completeRequest(request, 2);
            }
        }
        return true;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                Dashboard dashboard = (Dashboard) this.target;
                switch (message.what) {
                    // 1022 carries a login response as JSON text. When err is false, the user
                    // name, id, coin balance and the sound and push settings are saved to
                    // preferences, and a new Dashboard activity is started with a slide-in
                    // transition. A response with err true does nothing.
                    case 1022:
                        try {
                          String loginResponse = message.obj.toString();

                            // A parse error or missing key is caught and printed, and any
                            // preference edits already applied stay in place.
                            JSONObject jsonObject = new JSONObject(loginResponse);
                            if (jsonObject.getBoolean("err")) {
                            } else {
                                JSONObject dataObj = jsonObject.getJSONObject("data");
                                String userName = dataObj.getString("un");
                                Preference.prefs.edit().putString("USER_NAME", userName).apply();
                                String userId = dataObj.getString("_id");
                                Preference.prefs.edit().putString("uid", userId).apply();
                                long scratchcoinstore = dataObj.getLong("scratchcoinstore");
                                Preference.setAppDataCoins(scratchcoinstore);
                                // A value of 1 turns the setting on; any other value stores false.
                                int sound = dataObj.getInt("su");
                                if (sound == 1) {
                                    Preference.prefs.edit().putBoolean("SOUND", true).apply();
                                } else {
                                    Preference.prefs.edit().putBoolean("SOUND", false).apply();
                                }
                                int noti = dataObj.getInt("noti");
                                if (noti == 1) {
                                    Preference.prefs.edit().putBoolean("PUSH_NOTI", true).apply();
                                } else {
                                    Preference.prefs.edit().putBoolean("PUSH_NOTI", false).apply();
                                }
                                Intent intent = new android.content.Intent(dashboard.getApplicationContext(), com.selnozo.pusoy.Dashboard.class);
                                dashboard.startActivity(intent);
                                dashboard.overridePendingTransition(R.anim.righttoleft, R.anim.none);
                            }
                        } catch (java.lang.Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    // 1023 opens the user's own Profile and passes the message payload text as
                    // DATA.
                    case 1023:
                        Intent intent2 = new android.content.Intent(dashboard.getApplicationContext(), com.selnozo.pusoy.Profile.class);
                        intent2.putExtra("DATA", message.obj.toString());
                        intent2.putExtra("MyProfile", true);
                        intent2.putExtra("FromWhere", false);
                        dashboard.startActivity(intent2);
                        dashboard.overridePendingTransition(R.anim.righttoleft, R.anim.none);
                        return false;
                    // 1053 refreshes both balance buttons from the stored coin counts.
                    case 1053:
                        dashboard.coinStoreButton.setText("" + Preference.formatCount(Preference.getAppDataCoins()));
                        dashboard.convertChipsButton.setText("" + Preference.formatCount(Preference.getCoins()));
                        return false;
                    // Only an arg1 of 2 acts, posting a DeferredTask with code 10 to the UI
                    // thread.
                    case 2009:
                        if (message.arg1 == 2) {
                            dashboard.runOnUiThread(new DeferredTask(10, this));
                        }
                        return false;
                    case 2316:
                        return false;
                    // Any exception thrown while showing the out-of-chips dialog is printed and
                    // otherwise ignored.
                    case 3051:
                        try {
                            UserDatabase userDataSync = Dashboard.userDataSync;
                            dashboard.showOutOfChipsDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    // Counts exits toward a rate prompt. For example, a stored 3 becomes 4, so the
                    // prompt opens and the count goes back to 0. Once RateUs is true the count
                    // keeps climbing past 4 and the prompt never opens again.
                    case 6018:
                        try {
                            int exitPromptShown = Preference.prefs.getInt("RateUsExit", 0) + 1;
                            Preference.prefs.edit().putInt("RateUsExit", exitPromptShown).apply();
                            boolean hasRated = Preference.prefs.getBoolean("RateUs", false);
                            if (exitPromptShown == 4 && !hasRated) {
                                Preference.prefs.edit().putInt("RateUsExit", 0).apply();
                                com.selnozo.pusoy.Dashboard.promptRateApp(dashboard);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    default:
                        return false;
                }
            case 1:
                Playing playing = (Playing) this.target;
                int what = message.what;
                // 1017 advances to the next turn before resetting the game.
                if (what == 1017) {
                    // Cycles through 1..4.
                    if (++playing.turnIndex == 5) {
                        playing.turnIndex = 1;
                    }
                    playing.resetGame();
                }

                // 3001 clears the selected cards, shows the current multiplier as the bet and
                // resets the game.
                if (message.what == 3001) {
                    ArrayList selectedCards = playing.selectedCards2;
                    if (selectedCards != null) {
                        selectedCards.clear();
                    }

                    playing.betAmountCounter.setText("" + Playing.gameConfig.multiplier);
                    playing.resetGame();
                }

                // 2020 leaves the game. It marks the shared config ready, asks the Dashboard
                // through its static handler to count an exit toward the rate prompt, stops the
                // countdown, releases resources and closes the screen.
                if (message.what == 2020) {
                    Playing.gameConfig.isReady = true;
                    Message messageToDashboard = new Message();
                    messageToDashboard.what = 6018;
                    Handler dashUiHandler = com.selnozo.pusoy.Dashboard.uiHandler;
                    if (dashUiHandler != null) {
                        dashUiHandler.sendMessage(messageToDashboard);
                    }

                    // The timer is cancelled and nulled before finish so that no tick reaches the
                    // closing activity.
                    if (playing.countdownTimer != null) {
                        playing.countdownTimer.cancel();
                        playing.countdownTimer = null;
                    }

                    Playing.releaseResources(playing);
                    playing.finish();
                    playing.overridePendingTransition(R.anim.none, R.anim.lefttoright);
                }

                return false;
            // Kind 2 has no handling and falls through to return false.
            case 2:
                break;
            case 3:
                Profile profileActivity = (Profile) this.target;

                switch (message.what) {
                    case 1053:
                        profileActivity.coinAmountText.setText("" + Preference.formatCount(Preference.getAppDataCoins()));
                        break;

                    // 2009 drops every pending callback and message on Profile's static handler
                    // and clears it before finishing, so nothing queued runs against the closed
                    // activity.
                    case 2009:
                        Handler uiHandler = Profile.uiHandler;
                        if (uiHandler != null) {
                            uiHandler.removeCallbacksAndMessages(null);
                        }

                        Profile.uiHandler = null;
                        profileActivity.finish();
                        profileActivity.overridePendingTransition(R.anim.none, R.anim.lefttoright);
                        break;

                    // 2908 reloads the avatar from the stored profile picture.
                    case 2908:
                        profileActivity.avatarImage.setImageResource(Preference.getProfilePic());
                        break;
                }

                return false;
            case 4:
                // The isFinishing check turns a repeated 2009 into a no-op, so the billing helper
                // is released only once.
                if (message.what == 2009) {
                    Store store = (Store) this.target;
                    if (!store.isFinishing()) {
                        store.finish();
                        store.overridePendingTransition(R.anim.none, R.anim.lefttoright);
                        store.billingHelper.release();
                    }
                }

                return false;
            // Both what codes look up the ConnectionState for the ConnectionKey in message.obj
            // while holding the connection table's lock. What 0 removes an entry that has no
            // services left, and what 1 handles a bind that never got its callback.
            case 5:
                int messageWhat = message.what;
                Object obj = this.target;
                if (messageWhat == 0) {
                    synchronized (((ClientSupervisor) obj).connections) {
                        ConnectionKey connectionKey = (ConnectionKey) message.obj;
                        ConnectionState connectionState = (ConnectionState) ((ClientSupervisor) this.target).connections.get(connectionKey);
                        // If a service was attached after this message was sent, the entry is
                        // kept. A bound entry first has pending what-1 messages for its key
                        // removed, is unbound and is marked state 2 before it leaves the table.
                        if (connectionState != null && connectionState.services.isEmpty()) {
                            if (connectionState.bound) {
                                connectionState.supervisor.handler.removeMessages(1, connectionState.key);
                                ClientSupervisor supervisor = connectionState.supervisor;
                                supervisor.connector.unbindService(supervisor.context, connectionState);
                                connectionState.bound = false;
                                connectionState.state = 2;
                            }
                            ((ClientSupervisor) this.target).connections.remove(connectionKey);
                        }
                    }
                    return true;
                }
                if (messageWhat != 1) {
                    return false;
                }
                synchronized (((ClientSupervisor) obj).connections) {
                    ConnectionKey connectionKey2 = (ConnectionKey) message.obj;
                    ConnectionState connectionState2 = (ConnectionState) ((ClientSupervisor) this.target).connections.get(connectionKey2);
                    // Only an entry still in state 3 counts as timed out. The timeout is handled
                    // as a disconnect, using the recorded component or, if none was recorded, a
                    // component named "unknown" in the key's package.
                    if (connectionState2 != null && connectionState2.state == 3) {
                        Log.e("GmsClientSupervisor", "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(connectionKey2)), new Exception());
                        ComponentName componentName = connectionState2.componentName;
                        if (componentName == null) {
                            String packageName = connectionKey2.packageName;
                            x4_2.n(packageName);
                            componentName = new ComponentName(packageName, "unknown");
                        }
                        connectionState2.onServiceDisconnected(componentName);
                    }
                }
                return true;
            default:
                // Any kind not listed above goes to the request-queue handler.
                return handleConnectionMessage(message);
        }
        return false;
    }
}
