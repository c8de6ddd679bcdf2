/*
 * Builds a promo dialog from a fixed layout and looks up its title, content and button areas once,
 * at construction. Callers fill it with setTitle, setMessage or setContentView and the button
 * setters, then call show. show picks button backgrounds and dividers from which buttons are
 * visible and stretches the window to the screen width. The content setters work on an inner
 * container rather than the dialog's whole content view. Each button click reports the button's
 * view id to the listener before the dialog dismisses.
 */
package com.lw.internalmarkiting.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lw.internalmarkiting.BindingIds;
import com.lw.internalmarkiting.DrawableIds;
import com.lw.internalmarkiting.StyleIds;
import com.lw.internalmarkiting.ViewIds;

public class PromoDialog extends Dialog implements DialogInterface {

    private LinearLayout contentContainer;
    private Button buttonOne;
    private Button buttonTwo;
    private Button buttonThree;
    private LinearLayout titleContainer;
    private LinearLayout buttonContainer;
    private TextView titleView;
    private ImageView iconView;
    private Context context;

    /**
     * This calls Dialog's own setContentView with the layout id, because this class's override
     * would use contentContainer, which is still null here. The views can only be bound after that
     * layout is set.
     */
    public PromoDialog(Context context) {
        super(context, StyleIds.PROMO_DIALOG_THEME);
        super.setContentView(BindingIds.DIALOG_LAYOUT);
        this.context = context;
        bindViewElements();
    }

    private void bindViewElements() {
        titleContainer = findViewById(ViewIds.TITLE_CONTAINER);
        buttonContainer = findViewById(ViewIds.BUTTON_CONTAINER);
        titleView = findViewById(ViewIds.TITLE_TEXT);
        iconView = findViewById(ViewIds.ICON_IMAGE);
        contentContainer = findViewById(ViewIds.CONTENT_CONTAINER);
        buttonOne = findViewById(ViewIds.BUTTON_ONE);
        buttonTwo = findViewById(ViewIds.BUTTON_TWO);
        buttonThree = findViewById(ViewIds.BUTTON_THREE);
    }

    /**
     * This appends rather than replaces, so repeated calls, or setMessage followed by this, stack
     * views in the container.
     */
    @Override
    public void setContentView(View view) {
        contentContainer.addView(view);
    }


    /**
     * Showing the title container is what reveals the title; without a setTitle call the container
     * keeps the visibility the layout gives it.
     */
    @Override
    public void setTitle(int strId) {
        titleView.setText(strId);
        titleContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The message layout is inflated with no parent, so its root must be a TextView or the cast
     * throws ClassCastException. Wrap_content params are set here because inflating without a
     * parent drops the root's own layout params.
     */
    public void setMessage(CharSequence message) {
        TextView textview = (TextView) LayoutInflater.from(context).inflate(BindingIds.DIALOG_MESSAGE_LAYOUT, null);
        textview.setText(message);
        textview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(textview);
    }


    /**
     * Each button setter shows the shared button container as well as the button. The listener may
     * be null, and the dialog is dismissed after every click either way. Calling the setter again
     * replaces the text and the click handler.
     */
    public void setButtonTwo(String text, final OnClickListener listener) {
        buttonContainer.setVisibility(View.VISIBLE);
        buttonTwo.setVisibility(View.VISIBLE);
        buttonTwo.setText(text);
        buttonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(PromoDialog.this, buttonTwo.getId());
                dismiss();
            }
        });
    }


    public void setButtonOne(String text, final OnClickListener listener) {
        buttonContainer.setVisibility(View.VISIBLE);
        buttonOne.setVisibility(View.VISIBLE);
        buttonOne.setText(text);
        buttonOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onClick(PromoDialog.this, buttonOne.getId());
                dismiss();
            }
        });
    }

    /**
     * Unlike setContentView(View), this clears the container first, so it replaces any earlier
     * content.
     */
    @Override
    public void setContentView(int layoutResID) {
        contentContainer.removeAllViewsInLayout();
        contentContainer.addView(LayoutInflater.from(context).inflate(layoutResID, null));
    }

    /**
     * Button visibility must be settled before show, because the backgrounds are picked here. With
     * all three buttons visible they get the first, middle and last backgrounds and both dividers
     * show. With only buttons one and two, button one gets the last background, button two the
     * middle one, and only the first divider shows. A lone button gets the single background.
     * Button three gets a background only when all three are visible.
     */
    @Override
    public void show() {
        // Button backgrounds and dividers depend on which buttons are visible
        if (buttonOne.getVisibility() == View.VISIBLE &&
                buttonTwo.getVisibility() == View.VISIBLE &&
                buttonThree.getVisibility() == View.VISIBLE) {
            buttonOne.setBackgroundResource(DrawableIds.PROMO_BUTTON_FIRST);
            buttonTwo.setBackgroundResource(DrawableIds.PROMO_BUTTON_MIDDLE);
            findViewById(ViewIds.BUTTON_DIVIDER_ONE).setVisibility(View.VISIBLE);
            buttonThree.setBackgroundResource(DrawableIds.PROMO_BUTTON_LAST);
            findViewById(ViewIds.BUTTON_DIVIDER_TWO).setVisibility(View.VISIBLE);
        } else if (buttonOne.getVisibility() == View.VISIBLE &&
                buttonTwo.getVisibility() == View.VISIBLE) {
            buttonOne.setBackgroundResource(DrawableIds.PROMO_BUTTON_LAST);
            buttonTwo.setBackgroundResource(DrawableIds.PROMO_BUTTON_MIDDLE);
            findViewById(ViewIds.BUTTON_DIVIDER_ONE).setVisibility(View.VISIBLE);
        } else if (buttonOne.getVisibility() == View.VISIBLE) {
            buttonOne.setBackgroundResource(DrawableIds.PROMO_BUTTON_SINGLE);
        } else if (buttonTwo.getVisibility() == View.VISIBLE) {
            buttonTwo.setBackgroundResource(DrawableIds.PROMO_BUTTON_SINGLE);
        }
        // The window background is made transparent. The width is set to the full screen width in
        // pixels from the system display metrics. super.show runs last so that these settings are
        // in place when the dialog appears.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = Resources.getSystem().getDisplayMetrics().widthPixels;
        window.setAttributes(layoutParams);
        super.show();
    }
}
