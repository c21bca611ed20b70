/*
 * Shows a robot retry message: its rich-text content plus a reconnect button that is greyed out
 * and disabled once the attachment is marked retried. A tap reconnects through the adapter's
 * connection handler, marks the attachment as retried and stores the updated message, so the
 * button stays disabled the next time the row is bound.
 */
package com.qiyukf.unicorn.ui.robot;

import android.view.View;

import com.qiyukf.basesdk.util.widget.ScreenUtil;
import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.protocol.attachment.inbound.RobotRetryAttachment;
import com.qiyukf.unicorn.util.RichTextUtils;

public class RobotRetryHolder extends RobotButtonHolderBase {

	@Override
	protected void bindContentView() {
		super.bindContentView();

		final RobotRetryAttachment attachment = (RobotRetryAttachment) message.getAttachment();
		// The content is laid out at a 202dp width for this conversation's session.
		RichTextUtils.setRichText(contentContainer, attachment.getContent(), ScreenUtil.dpToPx(202.0f), message.getSessionId());
		if (attachment.isRetried()) {
			actionButton.setEnabled(false);
			actionButton.setTextColor(context.getResources().getColor(R.color.ysf_grey_999999));
		} else {
			actionButton.setEnabled(true);
			actionButton.setTextColor(context.getResources().getColor(R.color.ysf_grey_666666));
		}
		actionButton.setText(R.string.ysf_retry_connect);
		actionButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Without a connection handler the tap does nothing, and the attachment stays
				// unmarked.
				if (getAdapter().getConnectionHandler() != null) {
					getAdapter().getConnectionHandler().reconnect();
					attachment.markRetried();
					NIMClient.getService(MsgService.class).updateMessage(message, true);
				}
			}
		});
	}
}
