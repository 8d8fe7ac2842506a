/*
 * Builds and shows a custom dialog from an inflated layout that holds a title, a message, link
 * text and up to two buttons. build() must be called first, because it inflates the layout and
 * assigns every view field that the setters write to. After that, calls to setTitle, setMessage,
 * setLinkText and setPositiveButton can be chained, and show() comes last. Each setter records a
 * has-flag, and show() turns those flags into which views appear and which background each button
 * gets. Button clicks go through DialogClickListener or DismissClickListener, and both dismiss the
 * shared dialog field.
 */
package com.bluetooth.activity.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.asaelectronics.maapp.phone.R;

public class AlertDialogBuilder {
	/**
	 * Package-visible so that the click listeners in this package can dismiss the dialog; it is
	 * null until build() runs.
	 */
	Dialog dialog;
	private TextView titleView;
	private TextView messageView;
	private TextView linkView;
	private Button posButton;
	private Button negButton;
	private LinearLayout bgLayout;
	private ImageView lineView;

	private Display display;
	private boolean hasTitle = false;
	private boolean hasMessage = false;
	private boolean hasPositive = false;
	private boolean hasNegative = false;
	private Context context;

	public AlertDialogBuilder(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		this.display = windowManager.getDefaultDisplay();
	}

	/**
	 * Runs from show(), so the flags reflect every setter called after build(). Every view starts
	 * out GONE in build(), so each branch here only turns views on. With no title and no message,
	 * the title shows a fixed fallback text instead.
	 */
	private void applyVisibility() {
		if(!hasTitle&&!hasMessage){
			titleView.setText("Note");
			titleView.setVisibility(View.VISIBLE);
		}
		if (hasTitle) {
			titleView.setVisibility(View.VISIBLE);
		}
		if (hasMessage) {
			messageView.setVisibility(View.VISIBLE);
	        // The link view shares hasMessage with the message view, so calling either setMessage
	        // or setLinkText makes both of them visible.
	        linkView.setVisibility(View.VISIBLE);
		}
		// When no button was set, the positive button gets a fixed default label, the
		// single-button background and a listener that only closes the dialog.
		if (!hasPositive && !hasNegative){
			posButton.setText("确定");
			posButton.setVisibility(View.VISIBLE);
			posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
			posButton.setOnClickListener(new DismissClickListener(this));
		}
		// With two buttons, each gets a left or right background and the divider image between
		// them is shown.
		if (hasPositive && hasNegative) {
			posButton.setVisibility(View.VISIBLE);
			posButton.setBackgroundResource(R.drawable.alertdialog_right_selector);
			negButton.setVisibility(View.VISIBLE);
			negButton.setBackgroundResource(R.drawable.alertdialog_left_selector);
			lineView.setVisibility(View.VISIBLE);
		}
		if (hasPositive && !hasNegative) {
			posButton.setVisibility(View.VISIBLE);
			posButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}

		if (!hasPositive && hasNegative) {
			negButton.setVisibility(View.VISIBLE);
			negButton.setBackgroundResource(R.drawable.alertdialog_single_selector);
		}
	}

	/**
	 * Inflates the layout, hides every optional view and creates the Dialog. A second call
	 * replaces all views and the dialog, which drops earlier setter text while the has-flags stay
	 * set.
	 */
	public AlertDialogBuilder build() {
		// 获取自定义Dialog布局
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_alertdialog, null);

		bgLayout = (LinearLayout) view.findViewById(R.id.lLayout_bg);

		titleView = (TextView) view.findViewById(R.id.txt_title);
		titleView.setVisibility(View.GONE);

		messageView = (TextView) view.findViewById(R.id.txt_msg);
		messageView.setVisibility(View.GONE);

		linkView = (TextView) view.findViewById(R.id.txt_link);
		linkView.setVisibility(View.GONE);

        // Lets clickable spans in the link text respond to taps.
        linkView.setMovementMethod(LinkMovementMethod.getInstance());

		negButton = (Button) view.findViewById(R.id.btn_neg);
		negButton.setVisibility(View.GONE);

		posButton = (Button) view.findViewById(R.id.btn_pos);
		posButton.setVisibility(View.GONE);

		lineView = (ImageView) view.findViewById(R.id.img_line);
		lineView.setVisibility(View.GONE);



		// 定义Dialog布局和参数
		dialog = new Dialog(context, R.style.AlertDialogStyle);
		dialog.setContentView(view);

		return this;

	}


	public AlertDialogBuilder setLinkText(Spanned msg) {
		hasMessage = true;
		if ("".equals(msg)) {
			linkView.setText("");
		} else {
			linkView.setText(msg);
		}
		return this;
	}
	public AlertDialogBuilder setMessage(String msg) {
		hasMessage = true;
		if ("".equals(msg)) {
			messageView.setText("");
		} else {
			messageView.setText(msg);
		}
		return this;
	}

	public AlertDialogBuilder setPositiveButton(String text,
			final View.OnClickListener listener) {
		hasPositive = true;
		// An empty label falls back to "ok".
		if ("".equals(text)) {
			posButton.setText("ok");
		} else {
			posButton.setText(text);
		}
		// Wraps the caller's listener so that the dialog is dismissed after the listener runs.
		posButton.setOnClickListener(new DialogClickListener(this, listener));
		return this;
	}

	public AlertDialogBuilder setTitle(String title) {
		hasTitle = true;
		if ("".equals(title)) {
			titleView.setText("");
		} else {
			titleView.setText(title);
		}
		return this;
	}

	public void show() {
		// Visibility is applied only here, so setters must be called before show() for their views
		// to appear.
		applyVisibility();
		dialog.show();
	}

	 
}
