package com.bluetooth.activity.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;

@SuppressLint({"ShowToast", "SimpleDateFormat"})
public class MainControlActivity extends Activity implements
        View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	ViewGroup.LayoutParams layoutParams;
	public static float scale = 1.0f;
	public static int currentIndex2 = -1;

    public static RelativeLayout audioMoveLayout1,audioMoveLayout2,audioMoveLayout3,audioMoveLayout4;
    // Lays out the FM page as one button row followed by six preset rows of three buttons each.
    // All rows share the same argument set, so the columns line up vertically. Changing a column
    // value in one row only will misalign that row against the others.
    private void initFmLayout(){

		// ---FM---

		Button fm_autostore = (Button) findViewById(R.id.fm_autostore);
		// The three column offsets used here are 0.11111111, 0.38518518 and 0.6537037, repeated on
		// every three-button row in this class. Adding the 0.13148148 width to the first offset
		// gives 0.24259259, which leaves a 0.14259259 gap before the second column.
		placeViewScaledBoth(layoutParams, fm_autostore, 0.13148148f,
				0.067708336f, 0.11111111f, 0.0f);
		Button fm_presetscan = (Button) findViewById(R.id.fm_presetscan);
		placeViewScaledBoth(layoutParams, fm_presetscan, 0.13148148f, 0.067708336f,
				0.38518518f, 0.0f);
		Button fm_pty = (Button) findViewById(R.id.fm_pty);
		placeViewScaledBoth(layoutParams, fm_pty, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		// Each preset row container gets 1.0f and 0.067708336f, the same second value as its
		// buttons. The last argument is 0.04f here but 0.02f on the later rows, so this first
		// preset row alone sits further from the row above.
		RelativeLayout layout_FM_L2 = (RelativeLayout) findViewById(R.id.layout_FM_L2);
		placeLinearLayout(layoutParams, layout_FM_L2, 1.0f, 0.067708336f,
				0.0f, 0.04f);
		// Buttons inside a row pass 0.0f as the last argument and rely on the container's
		// 0.02f/0.04f for spacing. Giving a button a non-zero value here would add to its row's
		// spacing.
		Button fm_1 = (Button) findViewById(R.id.fm_1);
		placeViewScaledBoth(layoutParams, fm_1, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_2 = (Button) findViewById(R.id.fm_2);
		placeViewScaledBoth(layoutParams, fm_2, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_3 = (Button) findViewById(R.id.fm_3);
		placeViewScaledBoth(layoutParams, fm_3, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L3 = (RelativeLayout) findViewById(R.id.layout_FM_L3);
		placeLinearLayout(layoutParams, layout_FM_L3, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_4 = (Button) findViewById(R.id.fm_4);
		placeViewScaledBoth(layoutParams, fm_4, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_5 = (Button) findViewById(R.id.fm_5);
		placeViewScaledBoth(layoutParams, fm_5, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_6 = (Button) findViewById(R.id.fm_6);
		placeViewScaledBoth(layoutParams, fm_6, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L4 = (RelativeLayout) findViewById(R.id.layout_FM_L4);
		placeLinearLayout(layoutParams, layout_FM_L4, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_7 = (Button) findViewById(R.id.fm_7);
		placeViewScaledBoth(layoutParams, fm_7, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_8 = (Button) findViewById(R.id.fm_8);
		placeViewScaledBoth(layoutParams, fm_8, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_9 = (Button) findViewById(R.id.fm_9);
		placeViewScaledBoth(layoutParams, fm_9, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L5 = (RelativeLayout) findViewById(R.id.layout_FM_L5);
		placeLinearLayout(layoutParams, layout_FM_L5, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_10 = (Button) findViewById(R.id.fm_10);
		placeViewScaledBoth(layoutParams, fm_10, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_11 = (Button) findViewById(R.id.fm_11);
		placeViewScaledBoth(layoutParams, fm_11, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_12 = (Button) findViewById(R.id.fm_12);
		placeViewScaledBoth(layoutParams, fm_12, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L6 = (RelativeLayout) findViewById(R.id.layout_FM_L6);
		placeLinearLayout(layoutParams, layout_FM_L6, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_13 = (Button) findViewById(R.id.fm_13);
		placeViewScaledBoth(layoutParams, fm_13, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_14 = (Button) findViewById(R.id.fm_14);
		placeViewScaledBoth(layoutParams, fm_14, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_15 = (Button) findViewById(R.id.fm_15);
		placeViewScaledBoth(layoutParams, fm_15, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);

		RelativeLayout layout_FM_L7 = (RelativeLayout) findViewById(R.id.layout_FM_L7);
		placeLinearLayout(layoutParams, layout_FM_L7, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		Button fm_16 = (Button) findViewById(R.id.fm_16);
		placeViewScaledBoth(layoutParams, fm_16, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_17 = (Button) findViewById(R.id.fm_17);
		placeViewScaledBoth(layoutParams, fm_17, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button fm_18 = (Button) findViewById(R.id.fm_18);
		placeViewScaledBoth(layoutParams, fm_18, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
	}
	// Lays out the FM PTY page: a three-button row, a list, and a paging strip with left and right
	// arrows. The paging strip and arrow arguments match those in the two Sirius list pages, so
	// the three pages stay identical when switched.
	private void initFmPtyLayout(){
		// ---FM PTY---
		
		Button fm_pty_store = (Button) findViewById(R.id.fm_pty_Store);
		placeViewScaledBoth(layoutParams, fm_pty_store, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button fm_pty_scan = (Button) findViewById(R.id.fm_pty_Scan);
		placeViewScaledBoth(layoutParams, fm_pty_scan, 0.13148148f, 0.067708336f,
				0.38518518f, 0.0f);
		Button fm_pty = (Button) findViewById(R.id.fm_pty_PTY);
		placeViewScaledBoth(layoutParams, fm_pty, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		
		ListView listView_fm_pty = (ListView) findViewById(R.id.listView_fm_pty);
		// This list takes 0.4f where the Sirius lists take 0.375f. The last argument,
		// 0.0026041667f, also differs from their 0.00083333335f.
		placeLinearView(layoutParams, listView_fm_pty, 0.9444444f, 0.4f,
				0.027777778f, 0.0026041667f);

		LinearLayout F2_layout2 = (LinearLayout) findViewById(R.id.layout_FM_PTY_L2);
		// The strip starts at 0.11111111, like the first button column, and spans 0.7685185. It
		// therefore ends at 0.87962961, just past the third column's end of 0.78518518.
		placeRelativeViewScaled(layoutParams, F2_layout2, 0.7685185f,
				0.067708336f, 0.11111111f, 0.01f);

		ImageButton page_left = (ImageButton) findViewById(R.id.fm_pty_page_left);
		// The left arrow sits at 0.0f inside the strip and the right arrow at 0.6574074f. Changing
		// the strip's 0.7685185 width without moving the right arrow can push it out of the strip.
		placeRelativeView(layoutParams, page_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton page_right = (ImageButton) findViewById(R.id.fm_pty_page_right);
		placeRelativeView(layoutParams, page_right, 0.067708336f, 0.6574074f, 0.0f);
	}
	// Lays out the Sirius direct-entry page: a top button row, an entry field row, and a 3x4
	// keypad ending in delete, 0 and enter. The keypad rows reuse the FM column offsets.
	private void initSirius0Layout(){
	
		//---Sirius R0---
		
		Button categories = (Button) findViewById(R.id.sirius0_categories);
		placeViewScaledBoth(layoutParams, categories, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button presets = (Button) findViewById(R.id.sirius0_presets);
		placeViewScaledBoth(layoutParams, presets, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button scan = (Button) findViewById(R.id.sirius0_scan);
		placeViewScaledBoth(layoutParams, scan, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		// The four drawables give the scan button its state backgrounds. The highlighted image
		// appears in the second and third positions and the plain image in the first and fourth.
		scan.setBackground(createStateDrawable(this,
                R.drawable.presetscan_btn, R.drawable.presetscan_btn_h,
				R.drawable.presetscan_btn_h, R.drawable.presetscan_btn));
		
		RelativeLayout RL = (RelativeLayout) findViewById(R.id.sirius0_L1);
		placeLinearLayout(layoutParams, RL, 1.0f, 0.067708336f,
				0.0f, 0.02f);
		
		// The background image spans 0.2851852 and the text field 0.26296297, both starting at
		// 0.11111111. The field therefore ends 0.02222223 before the image's right edge, keeping
		// the text inside the drawn background.
		ImageView bg = (ImageView) findViewById(R.id.sirius0_direct_bg);
		placeViewScaledBoth(layoutParams, bg, 0.2851852f, 0.067708336f, 0.11111111f, 0.0f);
		
		TextView tx = (TextView) findViewById(R.id.sirius0_direct_tx);
		placeViewScaledBoth(layoutParams, tx, 0.26296297f, 0.067708336f, 0.11111111f, 0.0f);
		
		// This button reuses the third column offset. It lines up with the scan button above and
		// the 3/6/9/enter keys below.
		Button direct = (Button) findViewById(R.id.sirius0_direct);
		placeViewScaledBoth(layoutParams, direct, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		
		RelativeLayout L2 = (RelativeLayout) findViewById(R.id.sirius0_L2);
		placeLinearLayout(layoutParams, L2, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_1 = (Button) findViewById(R.id.sirius0_1);
		placeViewScaledBoth(layoutParams, sirius0_1, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_2 = (Button) findViewById(R.id.sirius0_2);
		placeViewScaledBoth(layoutParams, sirius0_2, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_3 = (Button) findViewById(R.id.sirius0_3);
		placeViewScaledBoth(layoutParams, sirius0_3, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		
		RelativeLayout L3 = (RelativeLayout) findViewById(R.id.sirius0_L3);
		placeLinearLayout(layoutParams, L3, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_4 = (Button) findViewById(R.id.sirius0_4);
		placeViewScaledBoth(layoutParams, sirius0_4, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_5 = (Button) findViewById(R.id.sirius0_5);
		placeViewScaledBoth(layoutParams, sirius0_5, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_6 = (Button) findViewById(R.id.sirius0_6);
		placeViewScaledBoth(layoutParams, sirius0_6, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		
		RelativeLayout L4 = (RelativeLayout) findViewById(R.id.sirius0_L4);
		placeLinearLayout(layoutParams, L4, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_7 = (Button) findViewById(R.id.sirius0_7);
		placeViewScaledBoth(layoutParams, sirius0_7, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_8 = (Button) findViewById(R.id.sirius0_8);
		placeViewScaledBoth(layoutParams, sirius0_8, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_9 = (Button) findViewById(R.id.sirius0_9);
		placeViewScaledBoth(layoutParams, sirius0_9, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
		
		RelativeLayout L5 = (RelativeLayout) findViewById(R.id.sirius0_L5);
		placeLinearLayout(layoutParams, L5, 1.0f, 0.067708336f, 0.0f, 0.02f);
		Button sirius0_delete = (Button) findViewById(R.id.sirius0_delete);
		placeViewScaledBoth(layoutParams, sirius0_delete, 0.13148148f, 0.067708336f, 0.11111111f, 0.0f);
		Button sirius0_0 = (Button) findViewById(R.id.sirius0_0);
		placeViewScaledBoth(layoutParams, sirius0_0, 0.13148148f, 0.067708336f, 0.38518518f, 0.0f);
		Button sirius0_enter = (Button) findViewById(R.id.sirius0_enter);
		placeViewScaledBoth(layoutParams, sirius0_enter, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
	}

	// Lays out the first Sirius list page. Its structure matches initSirius2Layout apart from the
	// extra sirius1_Albums label, so layout changes usually need to be made in both methods.
	private void initSirius1Layout(){
		//---Sirius R1---
		
		Button sirius1_categories = (Button) findViewById(R.id.sirius1_categories);
		placeViewScaledBoth(layoutParams, sirius1_categories, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button sirius1_presets = (Button) findViewById(R.id.sirius1_presets);
		placeViewScaledBoth(layoutParams, sirius1_presets, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button sirius1_scan = (Button) findViewById(R.id.sirius1_scan);
		placeViewScaledBoth(layoutParams, sirius1_scan, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		sirius1_scan.setBackground(createStateDrawable(this,
                R.drawable.presetscan_btn, R.drawable.presetscan_btn_h,
				R.drawable.presetscan_btn_h, R.drawable.presetscan_btn));
		
		
		RelativeLayout sirius1_RL = (RelativeLayout) findViewById(R.id.sirius1_RL);
		// This container is 0.775f wide and starts at 0.11111111f instead of spanning 1.0f. Its
		// right edge lands at 0.88611111, close to the paging strip's end of 0.87962961.
		placeLinearLayout(layoutParams, sirius1_RL, 0.775f, 0.067708336f,
				0.11111111f, 0.02f);
		
		TextView sirius1_Albums = (TextView) findViewById(R.id.sirius1_Albums);
		// The label uses a smaller second value, 0.041666668 against the usual 0.067708336. The
		// last argument, 0.013020833, then places it within the 0.067708336 row.
		placeViewScaledBoth(layoutParams, sirius1_Albums, 0.32407406f, 0.041666668f,
				0.09537037f, 0.013020833f);
				
		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius1_folder_left);
		// The folder arrows use the same 0.0f / 0.6574074f positions as the page arrows. The arrow
		// placement matches between the folder row and the paging strip.
		placeRelativeView(layoutParams, folder_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius1_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.067708336f, 0.6574074f, 0.0f);

		RelativeLayout sirius1_RL2 = (RelativeLayout) findViewById(R.id.sirius1_RL2);
		placeLinearLayout(layoutParams, sirius1_RL2, 1.0f, 0.067708336f,
				0.0f, 0.02f);
						
		// Only the first and third column offsets are used on this row, leaving the middle column
		// empty.
		Button sirius1_info = (Button) findViewById(R.id.sirius1_info);
		placeViewScaledBoth(layoutParams, sirius1_info, 0.13148148f, 0.067708336f,
				0.11111111f, 0.0f);
		sirius1_info.setBackground(createStateDrawable(this,
                R.drawable.info_btn, R.drawable.info_btn_h,
				R.drawable.info_btn_h, R.drawable.info_btn));
		
		Button sirius1_direct = (Button) findViewById(R.id.sirius1_direct);
		placeViewScaledBoth(layoutParams, sirius1_direct, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
					
		ListView listView_sirius1 = (ListView) findViewById(R.id.listView_sirius1);
		// The list is 0.375f high with last argument 0.00083333335f. The values are identical in
		// initSirius2Layout, so both Sirius list pages keep the same list height.
		placeLinearView(layoutParams, listView_sirius1, 0.9444444f, 0.375f,
				0.027777778f, 0.00083333335f);
		
		LinearLayout sirius1_L2 = (LinearLayout) findViewById(R.id.layout_sirius1_L2);
		placeRelativeViewScaled(layoutParams, sirius1_L2, 0.7685185f,
				0.067708336f, 0.11111111f, 0.01f);

		ImageButton page_left = (ImageButton) findViewById(R.id.sirius1_page_left);
		placeRelativeView(layoutParams, page_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton page_right = (ImageButton) findViewById(R.id.sirius1_page_right);
		placeRelativeView(layoutParams, page_right, 0.067708336f, 0.6574074f, 0.0f);
	}
	// Lays out the second Sirius list page. It is the same as initSirius1Layout without the album
	// label; keep the shared arguments in step between the two methods.
	private void initSirius2Layout(){

		//---Sirius R2---
		
		Button sirius2_categories = (Button) findViewById(R.id.sirius2_categories);
		placeViewScaledBoth(layoutParams, sirius2_categories, 0.13148148f, 0.067708336f, 0.11111111f,
				0.0f);
		Button sirius2_presets = (Button) findViewById(R.id.sirius2_presets);
		placeViewScaledBoth(layoutParams, sirius2_presets, 0.13148148f, 0.067708336f, 0.38518518f,
				0.0f);
		Button sirius2_scan = (Button) findViewById(R.id.sirius2_scan);
		placeViewScaledBoth(layoutParams, sirius2_scan, 0.13148148f, 0.067708336f, 0.6537037f,
				0.0f);
		sirius2_scan.setBackground(createStateDrawable(this,
                R.drawable.presetscan_btn, R.drawable.presetscan_btn_h,
				R.drawable.presetscan_btn_h, R.drawable.presetscan_btn));
		
		RelativeLayout sirius2_RL = (RelativeLayout) findViewById(R.id.sirius2_RL);
		placeLinearLayout(layoutParams, sirius2_RL, 0.775f, 0.067708336f,
				0.11111111f, 0.02f);
				
		ImageButton folder_left = (ImageButton) findViewById(R.id.sirius2_folder_left);
		placeRelativeView(layoutParams, folder_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton folder_right = (ImageButton) findViewById(R.id.sirius2_folder_right);
		placeRelativeView(layoutParams, folder_right, 0.067708336f, 0.6574074f, 0.0f);

		RelativeLayout sirius2_RL2 = (RelativeLayout) findViewById(R.id.sirius2_RL2);
		placeLinearLayout(layoutParams, sirius2_RL2, 1.0f, 0.067708336f,
				0.0f, 0.02f);
						
		Button sirius2_info = (Button) findViewById(R.id.sirius2_info);
		placeViewScaledBoth(layoutParams, sirius2_info, 0.13148148f, 0.067708336f,
				0.11111111f, 0.0f);
		sirius2_info.setBackground(createStateDrawable(this,
                R.drawable.info_btn, R.drawable.info_btn_h,
				R.drawable.info_btn_h, R.drawable.info_btn));
		
		Button sirius2_direct = (Button) findViewById(R.id.sirius2_direct);
		placeViewScaledBoth(layoutParams, sirius2_direct, 0.13148148f, 0.067708336f, 0.6537037f, 0.0f);
					
		ListView listView_sirius2 = (ListView) findViewById(R.id.listView_sirius2);
		placeLinearView(layoutParams, listView_sirius2, 0.9444444f, 0.375f,
				0.027777778f, 0.00083333335f);
		
		
		LinearLayout sirius2_L2 = (LinearLayout) findViewById(R.id.layout_sirius2_L2);
		placeRelativeViewScaled(layoutParams, sirius2_L2, 0.7685185f,
				0.067708336f, 0.11111111f, 0.01f);
						
		ImageButton page_left = (ImageButton) findViewById(R.id.sirius2_page_left);
		placeRelativeView(layoutParams, page_left, 0.067708336f, 0.0f, 0.0f);
		ImageButton page_right = (ImageButton) findViewById(R.id.sirius2_page_right);
		placeRelativeView(layoutParams, page_right, 0.067708336f, 0.6574074f, 0.0f);
	}
			
}
