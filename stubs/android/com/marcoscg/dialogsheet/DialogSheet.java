/*
 * Stand-in for DialogSheet (com.marcoscg:dialogsheet), which is not served here: a bottom sheet
 * dialog (material BottomSheetDialog) with a title, a message, an optional custom view and an
 * optional positive button, set up through a builder-style chain and shown with show().
 */
package com.marcoscg.dialogsheet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogSheet {

    public interface OnPositiveClickListener {
        void onClick(View v);
    }

    private final Context context;
    private final BottomSheetDialog dialog;
    private CharSequence title;
    private CharSequence message;
    private View view;
    private CharSequence positiveText;
    private OnPositiveClickListener positiveListener;
    private int buttonsColor;

    public DialogSheet(Context context) {
        this.context = context;
        this.dialog = new BottomSheetDialog(context);
    }

    public DialogSheet setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public DialogSheet setMessage(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogSheet setView(View view) {
        this.view = view;
        return this;
    }

    public DialogSheet setView(int layoutRes) {
        this.view = LayoutInflater.from(context).inflate(layoutRes, null);
        return this;
    }

    /** The custom view given to setView, inflated when a layout id was given. */
    public View getInflatedView() {
        return view;
    }

    public DialogSheet setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public DialogSheet setPositiveButton(int textRes, OnPositiveClickListener listener) {
        this.positiveText = context.getText(textRes);
        this.positiveListener = listener;
        return this;
    }

    public DialogSheet setButtonsColorRes(int colorRes) {
        this.buttonsColor = ContextCompat.getColor(context, colorRes);
        return this;
    }

    public void show() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(20);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(0, pad / 2, 0, 0);
            root.addView(messageView);
        }
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            root.addView(view);
        }
        if (positiveText != null) {
            Button button = new Button(context);
            button.setText(positiveText);
            if (buttonsColor != 0) {
                button.setTextColor(buttonsColor);
            }
            // A tap only passes the click to the listener and leaves the sheet open, unlike
            // DialogSheet, whose positive button closes the sheet by default.
            button.setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.END;
            root.addView(button, params);
        }
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
