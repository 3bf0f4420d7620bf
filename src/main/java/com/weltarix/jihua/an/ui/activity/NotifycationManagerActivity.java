/*
 * Shows whether the app may post notifications and, from Android 8, one row per notification
 * channel with its on or off state. refreshState rebuilds both from the system and runs in every
 * onResume, so returning from a system settings page shows new values. channelIds and channelRows
 * are filled in step, so index i of both is the same channel, and a tap on row i opens that
 * channel's page by its id. openSettings launches each system intent and swallows launch failures.
 */
package com.weltarix.jihua.an.ui.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bonree.sdk.agent.engine.external.ActivityInfo;
import com.bonree.sdk.agent.engine.external.Instrumented;
import com.weltarix.jihua.an.R;
import com.weltarix.jihua.an.base.BaseActivity;
import com.weltarix.jihua.an.utils.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Notification settings: whether the system lets the app notify (the row opens the system page)
 * and, from Android 8, the app's notification channels with their state (a row opens that
 * channel's system page). The state is read again on every resume.
 */
@Instrumented
public class NotifycationManagerActivity extends BaseActivity {

    @BindView(R.id.activity_settings_auto)
    TextView activitySettingsAuto;
    @BindView(R.id.activity_settings_switch_container)
    LinearLayout activitySettingsSwitchContainer;
    @BindView(R.id.SettingsActivity_notify_set)
    TextView SettingsActivityNotifySet;
    @BindView(R.id.SettingsActivity_notify_list)
    ListView SettingsActivity_notify_list;

    private final List<String> channelIds = new ArrayList<>();
    private final List<String> channelRows = new ArrayList<>();
    private ArrayAdapter<String> channelAdapter;

    @Override
    public int initContentView() {
        showTitleBar = true;
        titleResId = R.string.notify_manager_title;
        return R.layout.activity_notifycation_manager;
    }

    @Override
    public void initView() {
        // The adapter is backed by channelRows itself; refreshState changes that list and then
        // notifies.
        channelAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, channelRows);
        SettingsActivity_notify_list.setAdapter(channelAdapter);
        SettingsActivity_notify_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Channel rows only exist from O, so taps below O cannot occur; the check also
                // guards the channel constants.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelIds.get(position));
                    openSettings(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    private void refreshState() {
        // This is the app-wide switch, read for every device version.
        boolean enabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        SettingsActivityNotifySet.setText(LanguageUtil.getString(this, enabled ? R.string.notify_manager_on : R.string.notify_manager_off));
        channelIds.clear();
        channelRows.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                for (NotificationChannel channel : manager.getNotificationChannels()) {
                    // A channel shows on only when the app switch is on and its importance is not
                    // NONE. For example, an enabled app with an IMPORTANCE_NONE channel shows off,
                    // and a disabled app with an IMPORTANCE_HIGH channel also shows off.
                    boolean on = enabled && channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
                    channelIds.add(channel.getId());
                    // Row text is the channel name, two spaces, then the localized state.
                    channelRows.add(channel.getName() + "  " + LanguageUtil.getString(this, on ? R.string.notify_manager_on : R.string.notify_manager_off));
                }
            }
        }
        channelAdapter.notifyDataSetChanged();
        // With no channels, such as below O, the list is hidden entirely.
        SettingsActivity_notify_list.setVisibility(channelRows.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.activity_settings_switch_container)
    public void onViewClicked() {
        Intent intent;
        // From O the app's notification page is opened; earlier versions fall back to the app
        // details page, addressed by a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getPackageName(), null));
        }
        openSettings(intent);
    }

    private void openSettings(Intent intent) {
        // startActivity throws when no activity handles the intent; catching it keeps this screen
        // open and unchanged.
        try {
            startActivity(intent);
        } catch (Exception e) {
            // no settings page on this device
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        ActivityInfo.resumeActivity(NotifycationManagerActivity.class.getName());
        super.onResume();
        // Reading on each resume picks up changes made in the system pages opened from here.
        refreshState();
        ActivityInfo.endResumeTrace(NotifycationManagerActivity.class.getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startTraceActivity(NotifycationManagerActivity.class.getName());
        // The trace calls wrap super.onCreate, so the base class setup is inside the traced span.
        super.onCreate(savedInstanceState);
        ActivityInfo.endTraceActivity(NotifycationManagerActivity.class.getName());
    }

    @Override
    public void finish() {
        super.finish();
        ActivityInfo.finishActivity(NotifycationManagerActivity.class.getName());
    }
}
