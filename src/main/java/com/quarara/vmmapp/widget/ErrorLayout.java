/*
 * Builds an error panel by inflating a layout into itself. The message text and the action button
 * are kept in public fields, and the button gets the semi-bold face. Callers show a message
 * through setErrorMsg and choose whether the button appears. Any click handling is attached by
 * whoever holds btnError.
 */
package com.quarara.vmmapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarara.vmmapp.R;
import com.quarara.vmmapp.utils.FontFace;

public class ErrorLayout extends RelativeLayout {

    public TextView txtErrorMsg;
    public Button btnError;
    public ErrorLayout(Context context) {
        super(context);
        initViews(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(final Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With this as the root and attach set to true, the inflated views become children of this
        // layout, and the returned view is this layout itself. The two lookups that follow
        // therefore search those children.
        View view = inflater.inflate(R.layout.layout_error_handler, this, true);
        txtErrorMsg = (TextView) view.findViewById(R.id.txtError);
        btnError = (Button) view.findViewById(R.id.btnError);
        btnError.setTypeface(FontFace.getFontFace(context).getFaceSemiBold());
    }

    /**
     * buttomVisibility goes straight to setVisibility, so it should be View.VISIBLE,
     * View.INVISIBLE or View.GONE. The message text is always made visible, whatever that value
     * is.
     */
    public void setErrorMsg(String errorMsg, int buttomVisibility){
        btnError.setVisibility(buttomVisibility);
        txtErrorMsg.setVisibility(View.VISIBLE);
        txtErrorMsg.setText(errorMsg);
    }
}
