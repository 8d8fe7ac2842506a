/*
 * Shows a list of device names, passed in the "BLUE" string-list extra, as a full-screen picker.
 * Tapping a row makes the row listeners broadcast "BLUE_POSITION". The BlueValueReceiver
 * registered in onCreate turns that broadcast into a "com.connect.MY_ACTION" broadcast and
 * finishes this activity. onDestroy unregisters the receiver again.
 */
package com.bluetooth;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;
import com.bluetooth.activity.ui.MainControlActivity;
import com.bluetooth.adapter.BlueListAdapter;

import java.util.ArrayList;

public class BluetoothList extends Activity {
    private ListView listView;
    private BlueListAdapter adapter;
    private final String connectAction = "com.connect.MY_ACTION";
    public ArrayList<String> devices = new ArrayList<String>();
    private BroadcastReceiver receiver = null;

    /**
     * API 12 to 18 gets fullscreen with the navigation bar hidden. API 19 and later also gets
     * immersive-sticky, so the bars hide again after a swipe reveals them. API 11 and earlier is
     * left unchanged.
     */
    protected void hideSystemUi() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Resources rs = super.getResources();
        // Resets the resources to a default Configuration before setContentView, so the layout is
        // inflated under default values such as a font scale of 1 rather than the device's
        // settings.
        Configuration config = new Configuration();
        config.setToDefaults();
        rs.updateConfiguration(config, rs.getDisplayMetrics());
        setContentView(R.layout.bluetoothlist);
        hideSystemUi();

        listView = (ListView) findViewById(R.id.bluetooth_list);
        // The divider scales with the design height; a designHeight of 1920 gives 1920 / 80 = 24
        // px.
        int divHeight = (int) (MainControlActivity.designHeight / 80.0f);
        listView.setDividerHeight(divHeight);
        listView.setSelector(R.drawable.selecter);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The list takes half the design width, and its top margin is designHeight / 132, which is
        // 14 px for 1920 after truncation.
        lp.width = MainControlActivity.designWidth / 2;
        int m = (int) (MainControlActivity.designHeight / 132.0f);
        lp.setMargins(0, m, 0, 0);
        listView.setLayoutParams(lp);

        Typeface customFont = Typeface.createFromAsset(getBaseContext().getAssets(),
                "fonts/helveticamedium.ttf");
        TextView title = (TextView) findViewById(R.id.blue_textTitle);
        title.setTypeface(customFont);
        title.setTextSize(BluetoothConfig.textSize);

        // Replaces the empty initial list with the intent's list; the adapter holds this same list
        // object.
        devices = getIntent().getStringArrayListExtra("BLUE");
        adapter = new BlueListAdapter(this, devices, customFont);

        listView.setAdapter(adapter);

        // Without this registration, row taps broadcast "BLUE_POSITION" with nothing to act on
        // them, and the activity never closes itself.
        receiver = new BlueValueReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("BLUE_POSITION");
        registerReceiver(receiver, filter);

        listView.setOnItemClickListener(new ListItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered, so the exception is caught
        // and only printed.
        try {
            if (receiver != null)
                unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
