/*
 * Builds a dialog that shows who sent a group session invitation, using the inviter's avatar and
 * name from the event given to setSessionEvent. The event must be set before the dialog is
 * created, since the views are filled only in onCreateContent. Without an event, the layout shows
 * unfilled.
 */
package com.zaldemex.intercom.dialog.impl;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zaldemex.intercom.R;
import com.zaldemex.intercom.dialog.base.BaseQMUIDialogBuilder;
import com.zaldemex.library.imageloder.ImageLoader;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogView;
import com.ixlanex.et.model.User;
import com.ixlanex.et.notice.event.GroupSessionEvent;

/**
 * 会话邀请对话框
 */
public class SessionInviteDialogBuilder extends BaseQMUIDialogBuilder<SessionInviteDialogBuilder> {

    private GroupSessionEvent sessionEvent;

    public SessionInviteDialogBuilder(Context context) {
        super(context);
    }

    public SessionInviteDialogBuilder setSessionEvent(GroupSessionEvent sessionEvent) {
        this.sessionEvent = sessionEvent;
        return this;
    }

    @Override
    protected View onCreateContent(QMUIDialog dialog, QMUIDialogView parent, Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_session_invite, parent, false);
        QMUIRadiusImageView avatarImage = view.findViewById(R.id.iv_avatar);
        TextView nameText = view.findViewById(R.id.inviter_name);

        if (sessionEvent != null) {
            User inviter = sessionEvent.getInviter();
            // The base context is cast to Activity, so this builder must be constructed with an
            // Activity context.
            ImageLoader.loadAvatar((Activity) getBaseContext(), avatarImage, inviter.getAvatar());
            nameText.setText(inviter.getName());
        }
        return view;
    }
}
