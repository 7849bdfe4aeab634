/*
 * Shows a modal dialog whose body can be a title, plain or linked text, or an HTML web view, with
 * either a left/right button pair or a single button. Callers fill it through the setters,
 * register optional click listeners, then call show, which animates the inner panel in. Every
 * button click runs its listener, if one is set, and then dismisses. Dismissal takes two passes:
 * the first dismiss call plays an exit animation, and only the end of that animation reaches the
 * real Dialog dismissal, through the dismissed flag.
 */
package com.android.bbx.driver.view.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.bbxpc_gwc_driver.R;

public class MyAlertDailog extends Dialog implements View.OnClickListener
{

    private Context context;

    private LinearLayout doubleButtonLayout;

    private Button cancelButton; // 左边按钮

    private Button confirmButton; // 右边按钮

    private TextView titleView;

    private TextView contentView;

    private TextView contentTextView;

    private Button singleButton;

    private WebView contentWebView;

    /**
     * Hidden by setNoBtn with INVISIBLE rather than GONE, so it still takes up its space in the
     * layout.
     */
    private View messageView;

    /**
     * Inner panel that the entry and exit animations run on; it starts GONE and becomes visible
     * only in show.
     */
    public LinearLayout layout_dailog;

    public onClickLeftListener monClickLeftListener;

    public onClickRightListener monClickRightListener;

    public onClickSingleListener mOnClickSingleListener;

    /**
     * Mirrors the Dialog's cancelable setting so the tap handler on the root view can check it;
     * the constructor calls setCancelable(false), so this initial true is overwritten during
     * construction.
     */
    private boolean cancelable = true;
    /**
     * Set only when the exit animation ends, telling dismiss to skip the animation and close for
     * real; show clears it so the next dismiss animates again.
     */
    private boolean dismissed = false;

    public interface onClickLeftListener
    {
        void onClickLeft();
    }

    public interface onClickRightListener
    {
        void onClickRight();
    }

    public interface onClickSingleListener
    {
        void onClickSingle();
    }

    public MyAlertDailog(Context context)
    {
        super(context, R.style.Dialog_bocop);

        this.context = context;

        initViews();
    }

    private void initViews()
    {
        // This local contentView is the inflated root and shadows the contentView field, which is
        // assigned separately from tv_content.
        final View contentView = View.inflate(getContext(),
                R.layout.dailog_alert, null);
        setContentView(contentView);

        messageView = (View) findViewById(R.id.msView);

        // The title and panel ids come from the com.dranevo.api resource class and the rest from
        // this app's R; any id missing from dailog_alert gives null here and a failure on first
        // use.
        titleView = (TextView) findViewById(com.dranevo.api.R.id.tv_title);
        this.contentView = (TextView) findViewById(R.id.tv_content);
        contentTextView = (TextView) findViewById(R.id.tv_contentT);

        contentWebView = (WebView) findViewById(R.id.wv_contentT);
        cancelButton = (Button) findViewById(R.id.btn_cencel);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        doubleButtonLayout = (LinearLayout) findViewById(R.id.layout_double);

        layout_dailog = (LinearLayout) findViewById(com.dranevo.api.R.id.layout_dailog);
        singleButton = (Button) findViewById(R.id.btn_single);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        singleButton.setOnClickListener(this);

        layout_dailog.setVisibility(View.GONE);

        // Turns off back-button cancel and, through the override, also turns off tap-to-dismiss on
        // the root view until a caller enables it.
        setCancelable(false);

        // A tap on the root that no child consumes closes the dialog, but only while cancelable is
        // true.
        contentView.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (cancelable)
                {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void show()
    {
        // The window is shown first, and the panel only becomes visible as its entry animation
        // starts.
        super.show();

        Animation mAnimation = AnimationUtils.loadAnimation(context,
                com.dranevo.api.R.anim.dialog_in);

        layout_dailog.startAnimation(mAnimation);

        layout_dailog.setVisibility(View.VISIBLE);

        this.dismissed = false;
    }

    @SuppressLint("NewApi")
    @Override
    public void dismiss()
    {
        // Second pass, reached from onAnimationEnd: the exit animation has already played, so the
        // window closes directly.
        if (this.dismissed)
        {
            super.dismiss();
            return;
        }
        Animation mAnimation = AnimationUtils.loadAnimation(context,
                com.dranevo.api.R.anim.dialog_out);

        layout_dailog.startAnimation(mAnimation);

        mAnimation.setAnimationListener(new Animation.AnimationListener()
        {

            @Override
            public void onAnimationStart(Animation arg0)
            {

            }

            @Override
            public void onAnimationRepeat(Animation arg0)
            {

            }

            @Override
            public void onAnimationEnd(Animation arg0)
            {

                // Marks the animation as finished, so the recursive dismiss call takes the direct
                // branch instead of animating again.
                dismissed = true;
                dismiss();

            }

        });
    }

    /**
     * Switches to one-button mode; clicks on btn_single go to the single listener.
     */
    public void setSingle(String str)
    {
        doubleButtonLayout.setVisibility(View.GONE);
        singleButton.setVisibility(View.VISIBLE);
        singleButton.setText(str);
    }

    public void setNoBtn()
    {
        doubleButtonLayout.setVisibility(View.GONE);
        messageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setCancelable(boolean cancelable)
    {
        this.cancelable = cancelable;

        super.setCancelable(cancelable);
    }

    public void setTitle(String titleStr)
    {
        if (titleStr == null)
        {
            titleView.setVisibility(View.GONE);
        }
        else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleStr);
        }
    }

    public void setContent1(String contentStr)
    {
        if (contentStr == null)
        {
            contentView.setVisibility(View.GONE);
        }
        else
        {
            contentView.setVisibility(View.VISIBLE);
            contentView.setText(contentStr);
        }
    }

    /**
     * The text goes into the title view, not tv_content, which this method always hides; null
     * hides the title as well.
     */
    public void setContent(String contentStr)
    {
        contentView.setVisibility(View.GONE);
        if (contentStr == null)
        {
            titleView.setVisibility(View.GONE);
        }
        else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(contentStr);
        }
    }

    /**
     * Like the String overload, but it keeps the spans and enables LinkMovementMethod so links in
     * the text respond to taps.
     */
    public void setContent(Spanned contentStr)
    {
        contentView.setVisibility(View.GONE);
        if (contentStr == null)
        {
            titleView.setVisibility(View.GONE);
        }
        else
        {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(contentStr);
            titleView.setClickable(true);
            titleView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public void setContentT(String contentStr)
    {
        if (contentStr == null)
        {
            contentTextView.setVisibility(View.GONE);
        }
        else
        {
            contentTextView.setVisibility(View.VISIBLE);
            contentTextView.setText(contentStr);
        }
    }

    /**
     * Hides all three text areas and renders contentStr as HTML in the web view, using a
     * single-column layout.
     */
    public void setContentWV(String contentStr)
    {
        contentView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        contentTextView.setVisibility(View.GONE);
        contentWebView.setVisibility(View.VISIBLE);
        contentWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        contentWebView.getSettings().setDefaultTextEncodingName("UTF -8");
        contentWebView.loadData(contentStr, "text/html; charset=UTF-8", null);
    }

    public void setLeftButtonText(String btnText)
    {
        cancelButton.setText(btnText);
    }

    public void setRightButtonText(String btnText)
    {
        confirmButton.setText(btnText);
    }

    public void setOnClickLeftListener(onClickLeftListener listener)
    {
        this.monClickLeftListener = listener;
    }

    public void setOnClickRightListener(onClickRightListener listener)
    {
        this.monClickRightListener = listener;
    }

    public void setOnClickSingleListener(onClickSingleListener listener)
    {
        this.mOnClickSingleListener = listener;
    }

    /**
     * Each button reports to its own listener if one is set, then starts the animated dismiss;
     * clicks on views with any other id do nothing.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_cencel://左边按钮
                if (monClickLeftListener != null)
                {
                    monClickLeftListener.onClickLeft();
                }
                dismiss();
                break;
            case R.id.btn_confirm://右边按钮
                if (monClickRightListener != null)
                {
                    monClickRightListener.onClickRight();
                }
                dismiss();
                break;
            case R.id.btn_single://单个按钮
                if (mOnClickSingleListener != null)
                {
                    mOnClickSingleListener.onClickSingle();
                }
                dismiss();
                break;
        }
    }
}
