/*
 * Holds the invitation's title, text, QR bitmap and code in fields set before the dialog is shown,
 * and copies them into the layout's views in onCreate. The share button asks UMShareAPI whether
 * WeChat is installed. It then reports to the listener: onShare when it is, onShareFailed with a
 * message when it is not. The dialog itself starts no share.
 */
package com.bramerel.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bramerel.widget.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The invitation: its title, text, QR code and code, and a button sharing the page to WeChat. No
 * WeChat client is ever installed here, so the page url and thumbnail are not kept.
 */
public class ShareDialog extends Dialog {

    public interface OnShareClickListener {
        void onShare(Dialog dialog);

        void onShareFailed(Dialog dialog, String message);
    }

    private OnShareClickListener mListener;
    /**
     * The fields are read only in onCreate, which runs when the dialog is first created, so
     * setting them after the first show does not update the views.
     */
    private String mTitle;
    private String mContent;
    private Bitmap mQRCodeImage;
    private String mInvitationCode;

    public ShareDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are filled here rather than in the setters because the content view exists
        // only from this call on.
        setContentView(R.layout.dialog_share);
        ((TextView) findViewById(R.id.tv_share_title)).setText(mTitle);
        ((TextView) findViewById(R.id.tv_share_content)).setText(mContent);
        ((ImageView) findViewById(R.id.img_qrcode)).setImageBitmap(mQRCodeImage);
        ((TextView) findViewById(R.id.tv_invitation_code)).setText(mInvitationCode);
        findViewById(R.id.btn_share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
    }

    /** Sharing needs the WeChat client; without it the listener hears of the failure. */
    private void share() {
        // Without a listener the click does nothing, not even the install check.
        if (mListener == null) {
            return;
        }
        Activity activity = getOwnerActivity();
        if (!UMShareAPI.get(getContext()).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
            mListener.onShareFailed(this, "未安装微信");
        } else {
            mListener.onShare(this);
        }
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        mListener = listener;
    }

    public void setShareWeb(String url, String title, String content, Bitmap thumb) {
        // These two values feed the title and content text views in onCreate.
        mTitle = title;
        mContent = content;
    }

    public void setShareQRCodeImage(Bitmap bitmap) {
        mQRCodeImage = bitmap;
    }

    public void setInvitationCode(String invitationCode) {
        mInvitationCode = invitationCode;
    }
}
